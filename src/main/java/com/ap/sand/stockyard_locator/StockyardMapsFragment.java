/*
 * Shows the device's position and nearby stockyards on a Google map inside a tab of
 * StockyardLocationActivity, and opens a details dialog with a directions button for a chosen
 * stockyard. onActivityCreated starts a fused-location lookup that fills deviceLatLng. Once that
 * location is known, the next time the tab becomes visible setUserVisibleHint builds a request,
 * AES-encrypts its JSON with the stored key and sends it through getStockyardsList. The reply is
 * decrypted, parsed and turned into markers whose clicks open showLocationDetailsDialog. Encrypt
 * and Decrypt return their output through the encryptedHash and decryptedPayload fields, so each
 * call must run before its field is read.
 */
package com.ap.sand.stockyard_locator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.requests.StockyardLocationRequest;
import com.ap.sand.models.responses.stockyard_location.StockyardLocationResponse;
import com.ap.sand.models.responses.stockyard_location.Sylist;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be a StockyardLocationActivity because onCreateView casts to it. googleMap stays
 * null until the map callback runs, so displayLocation and the list handler both need the map to
 * be ready first.
 */
public class StockyardMapsFragment extends Fragment {
    private static final String TAG = StockyardMapsFragment.class.getSimpleName();
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    /**
     * Zoom for a single stockyard in displayLocation; the camera move after the list loads uses 12
     * instead.
     */
    private static final float DEFAULT_ZOOM = 15f;
    /**
     * Request code given to the Play services error dialog in isServicesOk.
     */
    private static int ERROR_DIALOG = 9001;
    public Activity activity;
    /**
     * Coordinates of the stockyard last passed to displayLocation, kept as the strings the server
     * sent.
     */
    public String selectedLatitude = "";
    public String selectedLongitude = "";
    /**
     * Device coordinates as strings, used as the saddr of the directions link; they stay empty
     * until a location fix has been stored.
     */
    public String deviceLatitude = "";
    public String deviceLongitude = "";
    public MapView mapView;
    /**
     * Set by getDeviceLocation and null until a fix arrives; while it is null, setUserVisibleHint
     * sends no request.
     */
    public LatLng deviceLatLng;
    private GoogleMap googleMap;
    /**
     * Replaced by each successful response. Marker tags are indexes into this list, so they match
     * only the list the markers were built from.
     */
    private List<Sylist> stockyardLocationList = new ArrayList<>();
    private Sylist receivedLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Set only by displayLocation; once true, the tab becoming visible no longer requests the
     * stockyard list.
     */
    public boolean locationDisplayed = false;

    /**
     * Filled by Encrypt and read right after it as the request's client key.
     */
    public String encryptedHash = "";
    /**
     * Plain text filled by Decrypt and parsed by the response handler right after that call.
     */
    public String decryptedPayload = "";
    /**
     * JSON text rebuilt from decryptedPayload by JSONTokener, which Gson then maps.
     */
    public String responseJson = "";
    private Location mLastKnownLocation;
    /**
     * Kept in a field so the callback can unregister itself after its first result.
     */
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;

    public StockyardMapsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is assumed to be an Activity. The field is then used for toasts, dialogs,
        // permission checks and network checks throughout.
        activity = (Activity) context;
        Log.d("LOG_TAG", "MapFragment - OnAttach()");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("LOG_TAG", "MapFragment - OnCreate()");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("LOG_TAG", "MapFragment - OnActivityCreated()");
        // Only starts the lookup; deviceLatLng is filled asynchronously, so a visibility change
        // that comes first can still find it null.
        getDeviceLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LOG_TAG", "MapFragment - OnCreateView()");
        HFAUtils.loadText(activity, LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", ""));
        View rootView = inflater.inflate(R.layout.fragment_stockyard_maps, container, false);
        String tag = getTag();
        ((StockyardLocationActivity) getActivity()).setTabFragmentB(tag);
        mapView = rootView.findViewById(R.id.mapView);
        // MapView needs the fragment's lifecycle forwarded, starting with onCreate and the saved
        // state; onResume is forwarded at once here as well as in the fragment's own onResume.
        mapView.onCreate(savedInstanceState);

        mapView.onResume();

        // Both checks have side effects and && stops at the first failure. If Play services are
        // not usable, no permission request is made; if permissions are missing, they are
        // requested and map setup is left to onRequestPermissionsResult.
        if (isServicesOk() && isRequiredPermissionsAdded()) {
            try {
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The map arrives asynchronously. setMyLocationEnabled needs location permission,
            // which the check above has confirmed by this point.
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    googleMap = map;
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    googleMap.setMyLocationEnabled(true);
                }
            });

        }
        return rootView;
    }


    private boolean isRequiredPermissionsAdded() {
        String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

        final List<String> permissionsList = new ArrayList<String>();

        // Only permissions not yet granted are collected, so after a partial grant the dialog asks
        // again for just the missing one.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(permission);
        }

        // Returning false tells onCreateView to skip map setup; the answer comes back later
        // through onRequestPermissionsResult with the same request code.
        if (!permissionsList.isEmpty()) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);

            return false;
        } else {
            return true;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // the stockyards near the device are asked for once its location is known
            if (!locationDisplayed && deviceLatLng != null) {
                // Two request objects: request is filled in and serialized, while
                // spsStockyardLocationRequest carries only the encrypted form of that JSON in its
                // client key, so the service receives just that key.
                StockyardLocationRequest spsStockyardLocationRequest = new StockyardLocationRequest();
                StockyardLocationRequest request = new StockyardLocationRequest();
                request.setTypeid("111");
                request.setAppbrover("" + "1.9");
                request.setActivity("SandBooking");
                request.setGeoaddress(Preferences.getIns().getGeoAddress());
                request.setRequestip(Preferences.getIns().getIMEI());
                request.setHskvalue("");
                // The device coordinates go in both the latitude/longitude fields and
                // Input01/Input02, turned into text by string concatenation of the doubles.
                request.setLatitude(deviceLatLng.latitude + "");
                request.setLongitude(deviceLatLng.longitude + "");
                request.setVersiondate("");

                request.setSource("mob");
                request.setCluster("R");
                request.setUsername(Preferences.getIns().getUserID());
                request.setMobilemodel("DEPOT");

                request.setInput01(deviceLatLng.latitude + "");
                request.setInput02(deviceLatLng.longitude + "");

                request.setInput03("30");

                request.setInput04("");
                request.setInput05("");
                request.setInput06("");
                request.setInput07("");
                request.setInput08("");
                request.setInput09("");
                request.setInput10("");
                request.setInput11("");
                request.setInput12("");
                request.setInput13("");
                request.setInput14("");
                request.setInput15("");
                request.setInput16("");
                request.setInput17("");
                request.setInput18("");
                request.setInput19("");
                request.setInput20("");
                request.setInput21("");
                request.setInput22("");
                request.setInput23("");
                request.setInput24("");
                request.setInput25("");
                request.setInput26("");
                request.setInput27("");
                request.setInput28("");
                request.setInput29("");
                request.setInput30("");
                request.setInput31("");
                request.setInput32("");
                request.setInput33("");
                request.setInput34("");
                request.setInput35("");
                request.setInput36("");
                request.setInput37("");
                request.setInput38("");
                request.setInput39("");
                request.setInput40("");
                // Gson serializes every field set above into the JSON that Encrypt then encrypts.
                Gson gson = new Gson();
                String data = gson.toJson(request);
                Log.d("data1", data);
                // If Encrypt throws, the stack trace is printed and encryptedHash keeps whatever
                // value it held before, which is still sent.
                try {
                    Encrypt(data, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                spsStockyardLocationRequest.setClientkey(encryptedHash);
                getStockyardsList(spsStockyardLocationRequest);
            }
        }
    }


    /**
     * Lint's MissingPermission check is suppressed. This runs from onActivityCreated and again
     * after a grant in onRequestPermissionsResult. It tries the cached last location first and
     * falls back to a single live update.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A failed task only shows a toast, and deviceLatLng keeps its earlier value.
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();

                    // Coordinates are stored only when a Geocoder is present; otherwise a toast is
                    // shown and deviceLatLng is left unset.
                    if (Geocoder.isPresent()) {
                        if (mLastKnownLocation != null) {
                            deviceLatitude = "" + mLastKnownLocation.getLatitude();
                            deviceLongitude = "" + mLastKnownLocation.getLongitude();
                            deviceLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                            Log.d("Device_Lat_Longs", deviceLatLng.latitude + " " + deviceLatLng.longitude);
                        } else {
                            // With no cached location, live updates are requested through a
                            // LocationRequest built by LocationRequestFactory at high-accuracy
                            // priority.
                            LocationRequest locationRequest = LocationRequestFactory.create(
                                    10000L,
                                    5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                            locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);
                                    if (locationResult == null) {
                                        return;
                                    } else {
                                        mLastKnownLocation = locationResult.getLastLocation();
                                        // Unregisters after the first result, which makes this a
                                        // one-shot fix. The location is only stored here, and no
                                        // stockyard request is sent from this path.
                                        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                        if (mLastKnownLocation != null) {
                                            deviceLatitude = "" + mLastKnownLocation.getLatitude();
                                            deviceLongitude = "" + mLastKnownLocation.getLongitude();
                                            deviceLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                        }
                                    }
                                }
                            };
                            mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                        }
                    } else {
                        Toast.makeText(activity, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(activity, "unable to get last location", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }


    /**
     * Sends the encrypted request with Retrofit only when HFAUtils reports the device online;
     * otherwise it shows a toast and sends nothing. A progress dialog is shown while the call
     * runs.
     */
    private void getStockyardsList(final StockyardLocationRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiService = RestAdapter.createService(ApiCall.class);
            Call<StockyardLocationResponse> call = apiService.getStockyardLocationsList(request);
            call.enqueue(new Callback<StockyardLocationResponse>() {
                @Override
                public void onResponse(Call<StockyardLocationResponse> call, Response<StockyardLocationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // Success path: decrypt the body's data, confirm it is JSON, map it with Gson,
                    // and accept only a code equal to "100" ignoring case. Any other code shows
                    // the server's message.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        try {
                            // Decrypt wraps cipher failures in IllegalStateException; the catch
                            // here shows a retry toast and stops before parsing.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // JSONTokener rejects text that is not JSON before Gson sees it, and
                            // toString of the parsed value becomes responseJson.
                            Object json = new JSONTokener(decryptedPayload).nextValue();
                            responseJson = json.toString();
                            Log.d("Format", responseJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, activity.getString(R.string.please_retry));
                            return;
                        }
                        Gson gson = new Gson();
                        StockyardLocationResponse spsStockyardLocationResponse = gson.fromJson(responseJson, StockyardLocationResponse.class);

                        if (!TextUtils.isEmpty(spsStockyardLocationResponse.getCode())
                                && spsStockyardLocationResponse.getCode().equalsIgnoreCase("100")) {

                            stockyardLocationList = spsStockyardLocationResponse.getSylist();
                            List<String> listFilePaths = new ArrayList<>();
                            // One MarkerOptions is moved and retitled before each addMarker call.
                            // Each marker's tag is its list index; for example, the third
                            // stockyard gets tag 2, which the click listener uses to find it
                            // again.
                            MarkerOptions markerOption = new MarkerOptions();

                            for (int i = 0; i < stockyardLocationList.size(); i++) {
                                // A latitude or longitude that is not numeric makes parseDouble
                                // throw NumberFormatException inside this callback.
                                markerOption.position(new LatLng(
                                        Double.parseDouble(stockyardLocationList.get(i).getLatitude()),
                                        Double.parseDouble(stockyardLocationList.get(i).getLongitude())));
                                markerOption.title(stockyardLocationList.get(i).getStockyardName());

                                Marker marker = googleMap.addMarker(markerOption);
                                marker.setTag(i);

                            }
                            // The camera animates to the device position at zoom 12, wherever the
                            // markers lie.
                            CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .target(deviceLatLng)
                                    .zoom(12).build();

                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                            googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // the marker displayLocation adds has no tag; its details are shown already
                                    if (marker != null && marker.getTag() != null) {
                                        // The tag is cast back to the Integer index given in the
                                        // loop above and used to look up the stockyard in
                                        // stockyardLocationList.
                                        Integer i = (Integer) marker.getTag();
                                        showLocationDetailsDialog(stockyardLocationList.get(i));
                                    }
                                    // Returning false keeps the map's default marker behaviour,
                                    // centring on the marker and showing its title, alongside the
                                    // dialog.
                                    return false;
                                }
                            });

                        } else {
                            HFAUtils.showToast(activity, spsStockyardLocationResponse.getMessage());
                        }
                    } else {
                        // 401, 403 and code 0 are treated as an expired session. The stored
                        // preferences are cleared and login opens with the clear-top, new-task and
                        // clear-task flags applied through IntentFlagHelper.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity, activity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                                    Intent.FLAG_ACTIVITY_NEW_TASK,
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {
                            try {
                                // Other errors are expected to carry a body shaped like
                                // {"error":{"message":...}}; any other shape only logs the
                                // exception.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception", e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardLocationResponse> call, Throwable t) {
                    // Each timeout re-sends the same request, with no limit on attempts. The
                    // progress dialog is not dismissed on this branch, and the retry calls
                    // showProgressDialog again.
                    if (t instanceof SocketTimeoutException) {
                        getStockyardsList(request);
                    } else {
                        HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", t.getMessage());
                    }

                }

            });
        } else {
            HFAUtils.showToast(activity, activity.getResources().getString(R.string.please_check_internet_connection));
        }

    }

    /**
     * Jumps without animation; googleMap must already be set.
     */
    private void moveCamera(LatLng latLng, float zoom) {
        Log.d(TAG, "moving camera to lat : " + latLng.latitude + " , lng : " + latLng.longitude);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Builds a fullscreen, cancelable dialog from dialog_stockyard_address, filled with the given
     * stockyard's name, address, distance and phone number.
     */
    private void showLocationDetailsDialog(final Sylist stockyardLocation) {
        try {
            final Dialog dialog = new Dialog(activity, R.style.DialogFullscreen);
            dialog.setContentView(R.layout.dialog_stockyard_address);
            dialog.setCancelable(true);
            View viewTop = (View) dialog.findViewById(R.id.view2);
            FloatingActionButton fabDirection = (FloatingActionButton) dialog.findViewById(R.id.fabDirections);
            TextView stockyardName = (TextView) dialog.findViewById(R.id.tvStockyardName);
            TextView stockyardAddress = (TextView) dialog.findViewById(R.id.tvStockyardAddress);
            TextView distance = (TextView) dialog.findViewById(R.id.tvDistance);
            TextView contact = (TextView) dialog.findViewById(R.id.tvStockyardContact);

            // Each field is set only when it is non-empty, so a blank value leaves the layout's
            // default text in place.
            if (!TextUtils.isEmpty(stockyardLocation.getNAME())) {
                stockyardName.setText(stockyardLocation.getNAME());
            }
            if (!TextUtils.isEmpty(stockyardLocation.getADDRESS())) {
                stockyardAddress.setText(stockyardLocation.getADDRESS());
            }
            if (!TextUtils.isEmpty(stockyardLocation.getDISTANCE_IN_KM())) {
                distance.setText(stockyardLocation.getDISTANCE_IN_KM());
            }

            if (!TextUtils.isEmpty(stockyardLocation.getMOBILE_NUMBER())) {
                contact.setText(stockyardLocation.getMOBILE_NUMBER());
            }
            fabDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    try {
                        // The link puts device coordinates in saddr and stockyard coordinates in
                        // daddr. For example, a device at 16.5,80.6 and a stockyard at 16.7,80.9
                        // give saddr=16.5,80.6&daddr=16.7,80.9. Before any fix it starts with
                        // saddr=, followed directly by the comma.
                        intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
                                .parse("http://maps.google.com/maps?"
                                        + "saddr=" + deviceLatitude + "," + deviceLongitude + "&daddr=" + stockyardLocation.getLatitude() + "," + stockyardLocation.getLongitude()));
                        startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "No application can handle this request."
                                + " Please install a Google Maps Application.", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }

                }
            });

            // Tapping view2 cancels the dialog; setCancelable(true) also lets the back button
            // dismiss it.
            viewTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();

        } catch (Exception e) {
            // Any failure while building the dialog is only printed, and the dialog is not shown.
            System.out.println("Exception.........." + e);
        }
    }


    /**
     * Base64-decodes the ciphertext (DEFAULT flags) and decrypts it with AES/CBC/PKCS5Padding,
     * using a key built the same way as in Encrypt so the two are inverses. The plain text is
     * stored in decryptedPayload, which is what getStockyardsList reads. The returned string comes
     * from BytesDecoderLogger.
     */
    public String Decrypt(String encryptedResponse, String hskvalue) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // AES has a 16-byte block, so this buffer is 16 bytes. The key value's UTF-8 bytes are
        // copied in, cut at 16 or zero-filled: a 20-byte value keeps its first 16 bytes, and a
        // 10-byte value gets 6 trailing zeros. These bytes become the AES-128 key.
        byte[] iv = new byte[cipher.getBlockSize()];
        byte[] keyBytes = hskvalue.getBytes("UTF-8");
        int len = keyBytes.length;
        if (len > iv.length) len = iv.length;
        System.arraycopy(keyBytes, 0, iv, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(iv, "AES");
        // The same byte array is handed to the initializer as iv, together with the cipher, mode,
        // key and ciphertext.
        int initializedLength = com.ap.sand.activities.bulk.CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE, keySpec, encryptedResponse);
        byte[] results = new byte[initializedLength];
        try {
            results = cipher.doFinal(Base64.decode(encryptedResponse, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            // Rethrown unchecked, so it falls outside the declared exceptions; getStockyardsList
            // catches it through catch (Exception).
            throw new IllegalStateException(e);
        }

        decryptedPayload = new String(results, "UTF-8");

        return BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
    }

    /**
     * Encrypts the UTF-8 bytes of data with AES/CBC/PKCS5Padding, using the same 16-byte key
     * derivation as Decrypt. The result is stored in encryptedHash and also returned.
     * Base64.DEFAULT wraps the output in lines of 76 characters and ends it with a newline, so the
     * client key carries those line breaks.
     */
    public String Encrypt(String data, String hskvalue) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[cipher.getBlockSize()];
        byte[] keyBytes = hskvalue.getBytes("UTF-8");
        int len = keyBytes.length;
        if (len > iv.length) len = iv.length;
        System.arraycopy(keyBytes, 0, iv, 0, len);
        SecretKeySpec keySpec = new SecretKeySpec(iv, "AES");
        CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE, keySpec);
        // PKCS5 padding always adds 1 to 16 bytes to reach a multiple of 16: 20 bytes of JSON
        // become 32 bytes of ciphertext, and exactly 32 bytes become 48.
        byte[] results = cipher.doFinal(data.getBytes("UTF-8"));
        encryptedHash = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", encryptedHash);

        return encryptedHash;
    }

    /**
     * Shows one given stockyard. It sets locationDisplayed so that later visibility changes skip
     * the list request, adds an untagged marker that the click listener ignores, moves to it at
     * zoom 15 and opens its dialog. googleMap must be ready, and the coordinates must parse as
     * doubles.
     */
    public void displayLocation(Sylist Location) {

        Log.d("Latitude", Location.getLatitude());
        locationDisplayed = true;
        selectedLatitude = Location.getLatitude();
        selectedLongitude = Location.getLongitude();

        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(selectedLatitude), Double.parseDouble(selectedLongitude)))
                .title(Location.getStockyardName()));
        moveCamera(new LatLng(Double.parseDouble(selectedLatitude), Double.parseDouble(selectedLongitude)), DEFAULT_ZOOM);
        showLocationDetailsDialog(Location);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable error shows the Play
     * services dialog, but this call still returns false, so onCreateView skips map setup for this
     * view.
     */
    public boolean isServicesOk() {
        int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);

        if (available == ConnectionResult.SUCCESS) {
            //everything is fine and the user can make map requests
            Log.d(TAG, "Services OK");
            return true;
        } else if (GoogleApiAvailability.getInstance().isUserResolvableError(available)) {
            //an error occured but we can resolve it
            GoogleApiAvailability.getInstance().getErrorDialog(activity, available, ERROR_DIALOG).show();
        } else {
            Log.d(TAG, "Can't work with play services");
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView receives resume, pause, destroy and low-memory events through these overrides.
        mapView.onResume();
        Log.d("LOG_TAG", "MapFragment - OnResume()");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LOG_TAG", "MapFragment - OnStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LOG_TAG", "MapFragment - OnStop()");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Log.d("LOG_TAG", "MapFragment - OnPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        Log.d("LOG_TAG", "MapFragment - OnDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("LOG_TAG", "MapFragment - OnDestroyView()");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("LOG_TAG", "MapFragment - OnDetach()");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
        Log.d("LOG_TAG", "MapFragment - OnLowMemory()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            // An empty result array means the permission request was interrupted, so nothing is
            // done.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                    else
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                }
                // with the location granted, the map and the device's location are asked for, as
                // onCreateView and onActivityCreated do when it was granted before
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap map) {
                            googleMap = map;
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            googleMap.setMyLocationEnabled(true);
                        }
                    });
                    getDeviceLocation();
                }
            }
        }
    }
}
