/*
 * Stand-in for Play services' fused location and location-settings check (a device service: there
 * are no Play services to connect to here). The client answers with the platform LocationManager's
 * last known GPS fix, which a run or test sets through Robolectric's ShadowLocationManager; other
 * calls succeed at once and do nothing. The settings check passes while location is on, and
 * otherwise fails with the resolution that asks the user to turn it on.
 */
package stubs.shadows;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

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

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("checkLocationSettings"))
                        throw new UnsupportedOperationException(method.getName());
                    // Only the device's location switch decides here and the passed settings
                    // request is ignored, unlike Play services, which checks the request's needs.
                    if (manager.isLocationEnabled())
                        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                                new LocationSettingsStates(true, true, false, true, true, false))));
                    PendingIntent turnOn = PendingIntent.getActivity(activity, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            PendingIntent.FLAG_IMMUTABLE);
                    return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                            "Location is off", turnOn)));
                });
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class)
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                                ? System.identityHashCode(proxy) : "FusedLocationProviderClient(LocationManager)";
                    // getCurrentLocation answers with the last known GPS fix, which may be null,
                    // unlike Play services, which obtains a fresh fix.
                    if (method.getName().equals("getLastLocation") || method.getName().equals("getCurrentLocation"))
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    // Every other call, requestLocationUpdates included, succeeds with null and
                    // never reports a location, unlike Play services, which delivers updates to
                    // the given callback.
                    return Tasks.forResult(null);
                });
    }
}
