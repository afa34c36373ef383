/*
 * Shows stockyards near the device in a list that shimmers while loading, and lets the user narrow
 * them with a radius SeekBar. On creation it reads the last known location, or requests one fresh
 * fix if none is cached. It then builds a request with the coordinates and radius, serializes it
 * with Gson, and AES-encrypts it with the stored key in Encrypt. Only the resulting clientKey is
 * sent through getStockyardsList. The reply's data field is decrypted into decryptedText,
 * normalized by JSONTokener, parsed by Gson and added to the adapter. Releasing the SeekBar
 * repeats the same path with the new radius, and tapping a row hands the stockyard to the map
 * fragment.
 */
package com.ap.sand.stockyard_locator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.interfaces.FragmentCommunicator;
import com.ap.sand.interfaces.FrgAdapterListener;
import com.ap.sand.models.requests.StockyardLocationRequest;
import com.ap.sand.models.responses.stockyard_location.StockyardLocationResponse;
import com.ap.sand.models.responses.stockyard_location.Sylist;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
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
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must implement FragmentCommunicator, because onAttach casts the context to it, and
 * onListItemClicked further casts the host to StockyardLocationActivity.
 */
public class StockyardsListFragment extends Fragment implements FrgAdapterListener {
    /**
     * Assigned in onAttach and used as the Context for toasts, location services, the adapter and
     * resources, so nothing that uses it can run before attachment.
     */
    public Activity hostActivity;
    /**
     * Holds the list from the latest successful response; it is replaced on success and emptied
     * before each radius search.
     */
    private List<Sylist> stockyardLocationList = new ArrayList<>();
    private StockyardsLocationAdapter adapter;
    public FragmentCommunicator fragmentCommunicator;
    @BindView(R.id.rvStockyardList)
    public ShimmerRecyclerView rvStockyardList;
    @BindView(R.id.tvAvlStockyards)
    public TextView tvAvlStockyards;
    @BindView(R.id.llRadius)
    public LinearLayout llRadius;
    public SeekBar radiusSeekBar;
    /**
     * Set only in getDeviceLocation once a last location is available; both request builders read
     * it for latitude, longitude, input01 and input02.
     */
    public LatLng deviceLatLng;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    /**
     * Created only when no cached location exists, and kept so it can be removed after the first
     * fix or in onDestroy.
     */
    private LocationCallback locationCallback;
    /**
     * Written by Encrypt: the Base64 of the encrypted request JSON, and the only field filled in
     * the request that is actually posted.
     */
    public String clientKey = "";
    /**
     * Written by Decrypt; onResponse reads this field right after the call instead of using the
     * method's return value.
     */
    public String decryptedText = "";
    /**
     * The decrypted text after JSONTokener has re-serialized it, which is the string handed to
     * Gson.
     */
    public String formattedResponse = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("LOG_TAG", "ListFragment - OnActivityCreated()");
        adapter = new StockyardsLocationAdapter(hostActivity, new DelegatingCallback(this));
        rvStockyardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStockyardList.setAdapter(adapter);
        // The placeholder shimmer stays until onResponse or a non-timeout onFailure hides it.
        rvStockyardList.showShimmerAdapter();

        // A search runs only when the thumb is released, not on each step reported to
        // onProgressChanged.
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updated continuously as the user slides the thumb
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // called when the user first touches the SeekBar
                progress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // called after the user finishes moving the SeekBar
                progress = 0;
                progress = seekBar.getProgress();
                // The label becomes the TextView's hint followed by the range; for example,
                // progress 25 appends "(0 - 25Km)".
                tvAvlStockyards.setText(tvAvlStockyards.getHint()+"(0 - "+seekBar.getProgress()+"Km)");
                // Old results are dropped from both the backing list and the adapter so the two
                // stay in step; a null or empty list skips the clearing.
                if(stockyardLocationList!=null && stockyardLocationList.size()>0){
                    stockyardLocationList.clear();
                    adapter.clearAll();

                }
                // Carries the same fields as the request in getDeviceLocation, except that
                // username and mobile model stay empty here; the radius comes from the released
                // SeekBar.
                StockyardLocationRequest request = new StockyardLocationRequest();
                request.setTypeid("111");
                request.setAppbrover("1.9");
                request.setActivity("SandBooking");
                request.setGeoaddress(Preferences.getIns().getGeoAddress());
                request.setRequestip(Preferences.getIns().getIMEI());
                request.setHskvalue("");
                request.setLatitude(deviceLatLng.latitude + "");
                request.setLongitude(deviceLatLng.longitude + "");
                request.setVersiondate("");
                request.setSource("mob");
                request.setCluster("R");
                request.setUsername("");
                request.setMobilemodel("");
                request.setInput01(deviceLatLng.latitude+"");
                request.setInput02(deviceLatLng.longitude+"");
                request.setInput03(String.valueOf(seekBar.getProgress()));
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
                Gson gson = new Gson();
                // The whole request, including every empty input, is serialized and logged before
                // it is encrypted.
                String json = gson.toJson(request);
                Log.d("data1",json);
                try {
                    // Encrypt's return value is ignored because its result arrives through
                    // clientKey; on any failure the user is asked to retry and nothing is sent.
                    Encrypt(json,Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                    HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                    return;
                }
                // The request actually posted holds only the encrypted client key, and every other
                // field keeps its default.
                StockyardLocationRequest request1 = new StockyardLocationRequest();
                request1.setClientkey(clientKey);
                getStockyardsList(request1);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the host lacks these types, so the fragment can
        // attach only to a matching activity.
        fragmentCommunicator = (FragmentCommunicator) context;
        hostActivity = (Activity) context;
        Log.d("LOG_TAG", "ListFragment - OnAttach()");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("LOG_TAG", "ListFragment - OnCreate()");
        // The lookup starts in onCreate, before onCreateView, and its completion callback reads
        // radiusSeekBar, which onCreateView assigns.
        getDeviceLocation();
    }

    /**
     * The location permission is not checked here; the lint warning is suppressed instead.
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(hostActivity);
        // getLastLocation returns a cached fix, and that fix can be null even when the task
        // succeeds, which is why there is a separate fresh-fix branch below.
        mFusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            mLastKnownLocation = task.getResult();
                            // Without a Geocoder the method only shows a toast, and no search
                            // runs.
                            if(!Geocoder.isPresent()){
                                Toast.makeText(hostActivity, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                            }else if(mLastKnownLocation != null){
                                deviceLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());

                                if(deviceLatLng!=null){


                                // The first search uses the SeekBar's current progress as its
                                // radius, and it also sends the stored user ID and the mobile
                                // model "DEPOT".
                                StockyardLocationRequest requestServer = new StockyardLocationRequest();
                                requestServer.setTypeid("111");
                                requestServer.setAppbrover("1.9");
                                requestServer.setActivity("SandBooking");
                                requestServer.setGeoaddress(Preferences.getIns().getGeoAddress());
                                requestServer.setRequestip(Preferences.getIns().getIMEI());
                                requestServer.setHskvalue("");
                                requestServer.setLatitude(deviceLatLng.latitude + "");
                                requestServer.setLongitude(deviceLatLng.longitude + "");
                                requestServer.setVersiondate("");
                                requestServer.setSource("mob");
                                requestServer.setCluster("R");
                                requestServer.setUsername(Preferences.getIns().getUserID());
                                requestServer.setMobilemodel("DEPOT");
                                requestServer.setInput01(deviceLatLng.latitude+"");
                                requestServer.setInput02(deviceLatLng.longitude+"");
                                requestServer.setInput03(String.valueOf(radiusSeekBar.getProgress()));
                                requestServer.setInput04("");
                                requestServer.setInput05("");
                                requestServer.setInput06("");
                                requestServer.setInput07("");
                                requestServer.setInput08("");
                                requestServer.setInput09("");
                                requestServer.setInput10("");
                                requestServer.setInput11("");
                                requestServer.setInput12("");
                                requestServer.setInput13("");
                                requestServer.setInput14("");
                                requestServer.setInput15("");
                                requestServer.setInput16("");
                                requestServer.setInput17("");
                                requestServer.setInput18("");
                                requestServer.setInput19("");
                                requestServer.setInput20("");
                                requestServer.setInput21("");
                                requestServer.setInput22("");
                                requestServer.setInput23("");
                                requestServer.setInput24("");
                                requestServer.setInput25("");
                                requestServer.setInput26("");
                                requestServer.setInput27("");
                                requestServer.setInput28("");
                                requestServer.setInput29("");
                                requestServer.setInput30("");
                                requestServer.setInput31("");
                                requestServer.setInput32("");
                                requestServer.setInput33("");
                                requestServer.setInput34("");
                                requestServer.setInput35("");
                                requestServer.setInput36("");
                                requestServer.setInput37("");
                                requestServer.setInput38("");
                                requestServer.setInput39("");
                                requestServer.setInput40("");
                                Gson gson = new Gson();
                                String json = gson.toJson(requestServer);
                                Log.d("data1",json);
                                try {
                                    Encrypt(json,Preferences.getIns().getHskValue());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                StockyardLocationRequest request = new StockyardLocationRequest();
                                request.setClientkey(clientKey);
                                getStockyardsList(request);
                                }
                                Log.d("Device_Lat_Longs",deviceLatLng.latitude + " " + deviceLatLng.longitude);
                            }else{
                                // No cached fix: this asks for high-accuracy updates, passing 10
                                // 000 ms and 5 000 ms interval values to LocationRequestFactory.
                                LocationRequest locationRequest = LocationRequestFactory.create(10 * 1000L, 5 * 1000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
                                locationCallback = new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        super.onLocationResult(locationResult);

                                        if (locationResult == null) {
                                            return;
                                        }
                                        // The first result ends the subscription, and the lookup
                                        // restarts through getDeviceLocation and getLastLocation
                                        // instead of building a request from this fix directly.
                                        mLastKnownLocation = locationResult.getLastLocation();
                                        mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                        getDeviceLocation();
                                    }
                                };
                                mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                            }
                        } else {
                            // A failed task shows a toast, and no search starts.
                            Toast.makeText(hostActivity, "unable to get last location", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("LOG_TAG", "ListFragment - OnCreateView()");
        // The language stored under APP_LANGUAGE, defaulting to empty, is passed to
        // HFAUtils.loadText before the layout is inflated.
        HFAUtils.loadText(this.hostActivity, LanguagePreferences.getAppLanguage(this.hostActivity, "APP_LANGUAGE", ""));
        View view = inflater.inflate(R.layout.fragment_stockyards_list, container, false);
        // The SeekBar is fetched directly, and ButterKnife then binds the three annotated views
        // from the same inflated view.
        radiusSeekBar = (SeekBar) view.findViewById(R.id.seekBar);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the no-cached-location branch registers a callback; both null checks cover the case
        // where none was created or the client was never set.
        if (locationCallback != null && mFusedLocationProviderClient != null) {
            mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        Log.d("LOG_TAG", "ListFragment - OnDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("LOG_TAG", "ListFragment - OnDestroyView()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("LOG_TAG", "ListFragment - OnDetach()");
    }

    @Override
    public void onListItemClicked(Sylist model) {
        // Null items are ignored.
        if (model != null) {
            Log.d("Latitude&Longitude",""+model.getLatitude()+","+model.getLongitude());
            // The map fragment is found by the tag the activity reports, shown the chosen
            // stockyard, and the ViewPager then switches to page index 2; this needs that fragment
            // to be already added under the tag.
            String fragTag = ((StockyardLocationActivity)getActivity()).getTabFragmentB();
            StockyardMapsFragment stockyardMapsFragment = (StockyardMapsFragment) getActivity().getSupportFragmentManager().findFragmentByTag(fragTag);
            stockyardMapsFragment.displayLocation(model);
            ((StockyardLocationActivity)getActivity()).getViewPager().setCurrentItem(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LOG_TAG", "ListFragment - OnPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LOG_TAG", "ListFragment - OnResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LOG_TAG", "ListFragment - OnStart()");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LOG_TAG", "ListFragment - OnStop()");
    }

    /**
     * Offline devices get a toast and no call. Otherwise a new Retrofit service is created for
     * each call, and the request is enqueued, so results arrive asynchronously in onResponse or
     * onFailure.
     */
    private void getStockyardsList(StockyardLocationRequest request) {
        if (HFAUtils.isOnline(hostActivity)) {
            ApiCall apiCall = RestAdapter.createService(ApiCall.class);
            Call<StockyardLocationResponse> call = apiCall.getStockyardLocationsList(request);
            call.enqueue(new Callback<StockyardLocationResponse>() {
                @Override
                public void onResponse(Call<StockyardLocationResponse> call, Response<StockyardLocationResponse> response) {
                    // The shimmer is hidden on any HTTP response, whether or not it succeeded.
                    rvStockyardList.hideShimmerAdapter();
                    if (response.isSuccessful()) {
                        StockyardLocationResponse response1;
                        try {
                            // Decrypt fills decryptedText and catches its own doFinal failures, so
                            // this catch sees only errors from key or cipher setup.
                            Decrypt(response.body().getData(),Preferences.getIns().getHskValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                            return;
                        }
                        try {
                            // nextValue re-serializes a JSON object, or unwraps a quoted JSON
                            // string to its contents, so Gson receives plain JSON text in either
                            // case; text that does not parse aborts with a retry toast.
                            formattedResponse = (String) new JSONTokener(decryptedText).nextValue().toString();
                            Log.d("Format",formattedResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                            return;
                        }
                        Gson gson = new Gson();
                        // A null result, such as Gson returns for empty text, aborts with a retry
                        // toast instead of failing on getCode.
                        response1 = gson.fromJson(formattedResponse, StockyardLocationResponse.class);
                        if (response1 == null) {
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                            return;
                        }
                        Log.d("onResponse() - Response", response.body().toString());

                        // Only the code "100", compared case-insensitively, counts as success: the
                        // radius controls appear, and the sylist is handed to the adapter. Any
                        // other code shows the server's message.
                        if (!TextUtils.isEmpty(response1.getCode()) && response1.getCode().equalsIgnoreCase("100")) {
                            llRadius.setVisibility(View.VISIBLE);
                            // The field now refers to the response's own list, which the next
                            // radius search clears.
                            stockyardLocationList = response1.getSylist();
                            adapter.addAll(stockyardLocationList);
                        } else {
                            HFAUtils.showToast(hostActivity, response1.getMessage());
                        }
                    } else {
                        // A 403, a 401 or code 0 is treated as an expired session: all preferences
                        // are cleared, and login starts with flags that clear the existing task
                        // stack.
                        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == 0) {
                            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent intent = new Intent(hostActivity, LoginActivity.class);
                            IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            hostActivity.startActivity(intent);
                        } else {
                            try {
                                // For other errors the body is read as {"error":{"message":...}}
                                // and the message is shown; any parsing problem is only logged.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                                HFAUtils.showToast(hostActivity, jObjError.getJSONObject("error").getString("message"));
                            } catch (Exception e) {
                                Log.d("Server_Error_Exception",e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<StockyardLocationResponse> call, Throwable t) {
                    // A timeout resends the same request, once for each timeout that occurs. Other
                    // failures hide the shimmer and ask the user to retry.
                    if(t instanceof SocketTimeoutException) {
                        getStockyardsList(request);
                    }else {
                        HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_retry));
                        rvStockyardList.hideShimmerAdapter();
                        Log.e("onFailure() - Response", t.getMessage());
                    }
                }
            });
        } else {
            HFAUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Reverses Encrypt: it uses AES/CBC/PKCS5Padding with the same key handling and Base64-decodes
     * the input. Its result goes into decryptedText; if doFinal fails, decryptedText is set to ""
     * and "" is returned.
     */
    public String Decrypt(String encryptedText,String keyString) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] keyBytes = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] b = keyString.getBytes("UTF-8");
        int len = b.length;
        // The copy length is capped at the 16-byte key buffer; for example, a 24-byte key string
        // copies 16 bytes, and a 10-byte one copies 10.
        if (len > keyBytes.length) len = keyBytes.length;
        SecretKey key = KeyBytesCopierFactory.copyAndCreateKey(b, 0, keyBytes, 0, len, keyBytes, "AES");
        // The initialization vector is set inside CipherIvInitAndMeasure, and the length it
        // returns only sizes a placeholder array that doFinal replaces.
        int initialLength = CipherIvInitAndMeasure.initCipherWithIv(keyBytes, cipher, Cipher.DECRYPT_MODE, key, encryptedText);
        // filled only when decryption succeeds
        byte[] results = new byte[initialLength];
        try {
            results = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        } catch (Exception e) {
            Log.d("Erron in Decryption", e.toString());
            decryptedText = "";
            return "";
        }
        // Callers read decryptedText, and the value returned through BytesDecoderLogger is not
        // used by onResponse.
        decryptedText = new String(results, "UTF-8");
        return BytesDecoderLogger.decodeAndLog(results, "UTF-8", "Hash", results, "UTF-8");
    }

    /**
     * Encrypts the UTF-8 bytes of the input with the same 16-byte key handling, then stores the
     * Base64 result in clientKey and returns it. Any setup or cipher exception propagates to the
     * caller. With Base64.DEFAULT, Android wraps longer output at 76 characters and appends a
     * newline.
     */
    public String Encrypt(String input,String keyString) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        byte[] b = keyString.getBytes("UTF-8");
        int len = b.length;
        if (len > keyBytes.length) len = keyBytes.length;
        SecretKey key = KeyBytesCopierFactory.copyAndCreateKey(b, 0, keyBytes, 0, len, keyBytes, "AES");
        // Encrypt mode; the initialization vector, if any, is chosen inside CipherInitializer.
        CipherInitializer.initCipher(keyBytes, cipher, Cipher.ENCRYPT_MODE, key);
        byte[] results = cipher.doFinal(input.getBytes("UTF-8"));
        clientKey = Base64.encodeToString(results, Base64.DEFAULT);
        Log.d("Hash", clientKey);
        return clientKey;
    }

}
