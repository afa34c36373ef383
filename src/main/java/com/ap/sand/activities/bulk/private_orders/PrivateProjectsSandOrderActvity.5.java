package com.ap.sand.activities.bulk.private_orders;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Books a private-project sand order. It measures the road distance and time between origin and
 * dest with the Directions API, then builds a MastersRequest from them and submits it.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    public PrivateProjectsSandOrderActvity activityContext;
    public View mapView;
    public String latitude = "", longitude = "", requestIp = "", deviceId = "", extraDetail = "", clientKey = "";
    private LatLng origin, dest;

    /**
     * Fetches the route, stores distance and time, shows the map and submits the final order
     * confirmation. There is no confirmation step in this path.
     */
    private void build_retrofit_and_get_response(final String key) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        okHttpClient.addInterceptor(httpLoggingInterceptor);


        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/maps/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);

        // "metric" makes the distance text read in km or m, while the value fields stay in meters
        // and seconds. Coordinates are sent as "lat,lng", e.g. origin 16.5, 80.6 becomes
        // "16.5,80.6". origin and dest must be set before this call, or it throws here rather than
        // in the callback.
        Call<Example> call = service.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, key);

        // Retrofit delivers this callback on the Android main thread, so the map fragment, toasts
        // and dialogs below can be touched directly.
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    // Every route in the response runs the whole body, so a response with more
                    // than one route submits the order, or opens the terms dialog, once per route
                    // with a nonzero distance.
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {

                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDeatanceInMeters(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDeatanceInMeters(PrivateProjectsSandOrderActvity.this)));
                        }
                        setTimeTaken(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));

                        // A zero stored distance blocks the order and shows "Distance Not
                        // Captured" instead.
                        if (getDeatanceInMeters(PrivateProjectsSandOrderActvity.this) != 0) {
                            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                                    .findFragmentById(R.id.map);
                            // onMapReady on this activity is called once the map loads. The view
                            // is kept in mapView.
                            mapFragment.getMapAsync(PrivateProjectsSandOrderActvity.this);
                            mapView = mapFragment.getView();

                            Log.d("GeoAddress", "" + getDeatanceInMeters(PrivateProjectsSandOrderActvity.this) + getTimeInMSeconds(PrivateProjectsSandOrderActvity.this));
                            MastersRequest masterRequest = new MastersRequest();
                            masterRequest.setTypeid("116");
                            masterRequest.setAppbrover("1.9");
                            masterRequest.setActivity("SandBooking");
                            masterRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
                            masterRequest.setRequestip(requestIp);
                            masterRequest.setHskvalue("");
                            masterRequest.setLatitude(latitude);
                            masterRequest.setLongitude(longitude);
                            masterRequest.setVersiondate("");
                            masterRequest.setSource("mob");
                            masterRequest.setCluster("W");
                            masterRequest.setUsername(Preferences.getIns().getUserID());
                            masterRequest.setMobilemodel("");

                            // Meters from the leg distance value, e.g. a 12.5 km route is sent as
                            // "12500".
                            masterRequest.setInput01(String.valueOf(getDeatanceInMeters(PrivateProjectsSandOrderActvity.this)));
                            masterRequest.setInput02(Preferences.getIns().getOrderId());
                            masterRequest.setInput03(getStockyardid(PrivateProjectsSandOrderActvity.this));
                            // Consumer position as one "lat,lng" string, e.g. "16.51,80.62".
                            masterRequest.setInput04(Preferences.getIns().getConsumerLatitute() + "," + Preferences.getIns().getConsumerLongitude());
                            masterRequest.setInput05(extraDetail);
                            masterRequest.setInput06(deviceId);
                            // Raw duration value from the leg, e.g. a 25 minute trip gives "1500".
                            masterRequest.setInput07(String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));
                            masterRequest.setInput08("");
                            masterRequest.setInput09("");
                            masterRequest.setInput10("");
                            masterRequest.setInput11("");
                            masterRequest.setInput12("");
                            masterRequest.setInput13("");
                            masterRequest.setInput14("");
                            masterRequest.setInput15("");
                            masterRequest.setInput16("");
                            masterRequest.setInput17("");
                            masterRequest.setInput18("");
                            masterRequest.setInput19("");
                            masterRequest.setInput20("");
                            masterRequest.setInput21("");
                            masterRequest.setInput22("");
                            masterRequest.setInput23("");
                            masterRequest.setInput24("");
                            masterRequest.setInput25("");
                            masterRequest.setInput26("");
                            masterRequest.setInput27("");
                            masterRequest.setInput28("");
                            masterRequest.setInput29("");
                            masterRequest.setInput30("");
                            masterRequest.setInput31("");
                            masterRequest.setInput32("");
                            masterRequest.setInput33("");
                            masterRequest.setInput34("");
                            masterRequest.setInput35("");
                            masterRequest.setInput36("");
                            masterRequest.setInput37("");
                            masterRequest.setInput38("");
                            masterRequest.setInput39("");
                            masterRequest.setInput40("");

                            String data = new Gson().toJson(masterRequest);
                            Log.d("data1", data);

                            // Encrypt runs before clientKey is read below. If it throws, the stack
                            // trace is printed and submission still goes ahead with whatever
                            // clientKey holds at that moment.
                            try {
                                Encrypt(data, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The request that gets submitted carries only the client key. The
                            // full JSON above goes only to Encrypt and the log.
                            MastersRequest clientRequest = new MastersRequest();
                            clientRequest.setClientkey(clientKey);

                            submitFinalOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, clientRequest);
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activityContext, "Distance Not Captured");

                        }


                    }


                } catch (Exception e) {
                    // A null body, an empty legs list or a missing map fragment all land here. The
                    // progress dialog is closed but no toast is shown, so the user sees no
                    // message.
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                // Network errors and the 30 second timeouts end here. The progress dialog is
                // closed with only a log line and no toast.
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });

    }

    /**
     * Same route lookup as above, but it submits the geo-address details only after the user ticks
     * the terms checkbox. No map is loaded here.
     */
    private void build_retrofit_and_get_responseGeoAddress(final String key) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        okHttpClient.addInterceptor(httpLoggingInterceptor);


        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://maps.googleapis.com/maps/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();

        RetrofitMaps service = retrofit.create(RetrofitMaps.class);

        Call<Example> call = service.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, key);

        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {

                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDeatanceInMeters(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDeatanceInMeters(PrivateProjectsSandOrderActvity.this)));
                        }
                        setTimeTaken(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));

                        // Same zero-distance guard as the order path: with no distance, the terms
                        // dialog is not shown.
                        if (getDeatanceInMeters(PrivateProjectsSandOrderActvity.this) != 0) {

                            Log.d("GeoAddress", "" + getDeatanceInMeters(PrivateProjectsSandOrderActvity.this) + getTimeInMSeconds(PrivateProjectsSandOrderActvity.this));

                            // The dialog is kept in the slot, and the listeners below read it back
                            // from there. If the slot is replaced before a tap, they act on the
                            // newer dialog.
                            setDialogSlot(PrivateProjectsSandOrderActvity.this, new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert));
                            getDialogSlot(PrivateProjectsSandOrderActvity.this).setContentView(R.layout.dialog_terms_service);
                            // Back press cannot close it. Only the close icon or ticking the
                            // checkbox dismisses it.
                            getDialogSlot(PrivateProjectsSandOrderActvity.this).setCancelable(false);
                            getDialogSlot(PrivateProjectsSandOrderActvity.this).show();
                            TextView tvContentOne = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.tvContentOne);
                            tvContentOne.setText(Preferences.getIns().getContentOne());
                            TextView tvContentThree = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.tvContentThree);
                            tvContentThree.setText(Preferences.getIns().getContentThree());
                            ImageView ivClose = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).cancel();
                                }
                            });
                            CheckBox cbAccept = getDialogSlot(PrivateProjectsSandOrderActvity.this).findViewById(R.id.cbAccept);
                            cbAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Ticking is treated as acceptance, and any change to the box
                                    // submits. The dialog is cancelled at the end, so one tap
                                    // gives one submission.
                                    cbAccept.setChecked(true);

                                    MastersRequest masterRequest = new MastersRequest();
                                    masterRequest.setTypeid("115");
                                    masterRequest.setAppbrover("1.9");
                                    masterRequest.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(masterRequest);
                                    masterRequest.setRequestip(requestIp);
                                    masterRequest.setHskvalue("");
                                    masterRequest.setLatitude(latitude);
                                    masterRequest.setLongitude(longitude);
                                    masterRequest.setVersiondate("");
                                    masterRequest.setSource("mob");
                                    masterRequest.setUsername(Preferences.getIns().getUserID());
                                    masterRequest.setMobilemodel("");
                                    masterRequest.setCluster("W");
                                    // The input order here differs from the order request:
                                    // distance comes from the stockyard-to-source value, not the
                                    // freshly fetched route, and the order id moves to Input06.
                                    masterRequest.setInput01(getStockyardtosourcedistance(PrivateProjectsSandOrderActvity.this));
                                    masterRequest.setInput02(getStockyardid(PrivateProjectsSandOrderActvity.this));
                                    masterRequest.setInput03(extraDetail);
                                    masterRequest.setInput04(deviceId);
                                    masterRequest.setInput05(String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));
                                    masterRequest.setInput06(Preferences.getIns().getOrderId());
                                    masterRequest.setInput07(getExpdate(PrivateProjectsSandOrderActvity.this));
                                    masterRequest.setInput08(Preferences.getIns().getUserID());
                                    masterRequest.setInput09("");
                                    masterRequest.setInput10("");
                                    masterRequest.setInput11("0");
                                    masterRequest.setInput12("");
                                    masterRequest.setInput13("");
                                    masterRequest.setInput14("");
                                    masterRequest.setInput15("");
                                    masterRequest.setInput16("");
                                    masterRequest.setInput17("");
                                    masterRequest.setInput18("");
                                    masterRequest.setInput19("");
                                    masterRequest.setInput20("");
                                    masterRequest.setInput21("");
                                    masterRequest.setInput22("");
                                    masterRequest.setInput23("");
                                    masterRequest.setInput24("");
                                    masterRequest.setInput25(Preferences.getIns().getUserMobile());
                                    MastersRequestInputs26To29Setter.setInputs(masterRequest, "", "", "", "");
                                    MastersRequestInputs30To33Setter.setInputs(masterRequest, "", "", "", "");
                                    MastersRequestInputs34To37Setter.setInputs(masterRequest, "", "", "", "");

                                    String data1 = MastersRequestJsonSerializer.serializeRequest(masterRequest, "", "", "", masterRequest);

                                    Log.d("data1", data1);

                                    // As in the order path, a failure in Encrypt is only printed,
                                    // and submission continues.
                                    try {
                                        Encrypt(data1, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest clientRequest = new MastersRequest();
                                    clientRequest.setClientkey(clientKey);
                                    submitGeoAddressDetails(PrivateProjectsSandOrderActvity.this, clientRequest);
                                    // Closed only after the submit call is started, so the request
                                    // goes out even though the dialog disappears.
                                    getDialogSlot(PrivateProjectsSandOrderActvity.this).cancel();
                                }
                            });
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activityContext, "Distance Not Captured");

                        }


                    }


                } catch (Exception e) {
                    // Same catch-all as the order path: any missing field in the response closes
                    // the progress dialog without a user message.
                    SPSProgressDialog.dismissProgressDialog();
                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });

    }
}
