package com.ap.sand;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;

/**
 * Test shadow: the fused location client of play-services-location needs Google Play services,
 * which Robolectric has not, so its locations come from the device's LocationManager instead
 * (ShadowLocationManager: set one with simulateLocation). Use with
 * {@code @Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")}.
 * Serves getLastLocation, requestLocationUpdates (LocationCallback, one update at once) and
 * removeLocationUpdates.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    switch (method.getName()) {
                        case "getLastLocation":
                            return Tasks.forResult(last);
                        case "requestLocationUpdates":
                            if (last != null && args[1] instanceof LocationCallback)
                                new android.os.Handler(args.length > 2 && args[2] != null ? (Looper) args[2] : Looper.getMainLooper())
                                        .post(() -> ((LocationCallback) args[1]).onLocationResult(LocationResult.create(Collections.singletonList(last))));
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            return Tasks.forResult(null);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
