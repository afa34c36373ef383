package com.ap.sand;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stands in for Play services' fused location, which can't run under Robolectric (there are no
 * Play services to connect to): the client answers with the platform LocationManager's last known
 * GPS fix, which a test sets through Robolectric's ShadowLocationManager. Other calls succeed at
 * once and do nothing. The settings check passes while the GPS provider is on.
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

    /** The location settings check finds the settings satisfied when the GPS provider is on. */
    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> method.getName().equals("checkLocationSettings")
                        && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        ? Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
                        : Tasks.forResult(null));
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class)
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                                ? System.identityHashCode(proxy) : "FusedLocationProviderClient(LocationManager)";
                    if (method.getName().equals("getLastLocation") || method.getName().equals("getCurrentLocation"))
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    return Tasks.forResult(null);
                });
    }
}
