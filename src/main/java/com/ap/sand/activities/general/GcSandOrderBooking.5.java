package com.ap.sand.activities.general;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CaseReplacementAppender;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.private_orders.MastersRequestPopulator;
import com.ap.sand.adapters.NearByAdapter;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Booking screen for sand orders. It measures the route between origin and dest through the Google
 * Maps web API, then shows the terms dialog, and ticking that dialog's box submits the order. The
 * static methods let other classes reach its private members.
 */
public class GcSandOrderBooking extends AppCompatActivity implements OnMapReadyCallback, NearByAdapter.CallbackInterface {

    private Dialog dialogSlot;
    /**
     * Used as the Context for every dialog and toast here, so it must be assigned before any Maps
     * response or confirmAddress runs.
     */
    public GcSandOrderBooking activity;
    @BindView(R.id.etStreetName)
    public EditText etStreetName;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.tvDelDistrict)
    public TextView tvDelDistrict;
    @BindView(R.id.tvDelMandal)
    public TextView tvDelMandal;
    @BindView(R.id.tvDelGpOrWard)
    public TextView tvDelGpOrWard;
    @BindView(R.id.tvDelRuralOrUrban)
    public TextView tvDelRuralOrUrban;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    /**
     * Each position field holds text, not numbers, and is sent as "lat,lng" joined with a comma,
     * e.g. "16.5,80.6". While still empty it is sent as ",".
     */
    public View rootView;
    //Concatnate the lat longs with , and send ot server
    public String latitude = "", longitude = "";
    public String requestIp = "";
    public String longitude2 = "", inputThree = "";
    private List<Masterlist> districtsListNearBy = new ArrayList<>();

    public String currentLatitude = "", currentLongitude = "";

    //Distance calculation
    private LatLng origin = null;
    /**
     * origin and dest must both be non-null before either Maps request is built. They are read
     * before enqueue, outside the callback's try, so a null throws straight to the caller.
     */
    private LatLng dest = null;
    private String transportCharge;

    public String clientKey;

    /**
     * Requests the route from origin to dest and, once a non-zero distance is stored, shows the
     * terms dialog that books the order directly. It differs from the cart variant only in input11
     * and in the submit call.
     */
    private void build_retrofit_and_get_responseGeoAddress(final String params) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs whole request and response bodies, params included.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        RetrofitMaps service = retrofit.create(RetrofitMaps.class);
        // Coordinates go as "lat,lng" strings, e.g. origin (16.5, 80.6) becomes "16.5,80.6".
        // "metric" makes the distance text come back in km/m.
        Call<Example> call3 = service.getDistanceDuration(
                "metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, params);
        call3.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        // When the text is empty, the stored distance keeps its earlier value, and
                        // the zero check below judges that earlier value.
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDistInMeters(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(GcSandOrderBooking.this)));
                        }


                        setTime(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());

                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                        // A stored distance of 0 counts as not measured. The user gets a toast and
                        // no terms dialog.
                        if (getDistInMeters(GcSandOrderBooking.this) != 0) {
                            Log.d("GeoAddress", getDistInMeters(GcSandOrderBooking.this) + "" +
                                    getTimeInMSeconds(GcSandOrderBooking.this));

                          // Each route that passes the check creates a new dialog and overwrites
                          // dialogSlot. The close and accept listeners read the field when
                          // clicked, so they act on the dialog created last.
                          dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service);
                            // Back press and outside taps cannot close it. Only ivClose or
                            // accepting the terms closes it.
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            TextView contentOne, contentThree;
                            contentOne = dialogSlot.findViewById(R.id.tvContentOne);
                            contentThree = dialogSlot.findViewById(R.id.tvContentThree);
                            contentOne.setText(Preferences.getIns().getContentOne());
                            contentThree.setText(Preferences.getIns().getContentThree());
                            ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.cancel();
                                }
                            });

                            final CheckBox checkBox = (CheckBox) dialogSlot.findViewById(R.id.cbAccept);
                            // Ticking the box is the acceptance that submits the booking. The
                            // dialog has no separate submit button.
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    checkBox.setChecked(true);
                                    //Submit booking details
                                    MastersRequest mr = new MastersRequest();
                                    // Type 117 is the Maps-distance booking request.
                                    // confirmAddress sends type 101 instead.
                                    mr.setTypeid("117");
                                    mr.setAppbrover("1.9");
                                    mr.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(mr);
                                    mr.setRequestip(requestIp);
                                    mr.setHskvalue("");
                                    mr.setLatitude(latitude);
                                    MastersRequestPopulator.populateMastersRequest(mr, longitude, "", "mob", "W");
                                    mr.setMobilemodel("");
                                    mr.setInput01(getStockyardToSourceDistance(GcSandOrderBooking.this));
                                    mr.setInput02(getStockyardid(GcSandOrderBooking.this));
                                    mr.setInput03(inputThree);
                                    mr.setInput04(longitude2);
                                    // Sends the duration value stored from this same response.
                                    mr.setInput05(String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                                    mr.setInput06(Preferences.getIns().getOrderId());
                                    mr.setInput07(getStockyardExpectedDate(GcSandOrderBooking.this));
                                    mr.setInput08(Preferences.getIns().getUserID());
                                    mr.setInput09("");
                                    mr.setInput10("");
                                    // "0" marks a direct booking. The cart variant sends "1" here.
                                    mr.setInput11("0");
                                    mr.setInput12("");
                                    mr.setInput13("");
                                    mr.setInput14("");
                                    mr.setInput15("");
                                    mr.setInput16("");
                                    mr.setInput17("");
                                    mr.setInput18("");
                                    mr.setInput19("");
                                    mr.setInput20("");
                                    mr.setInput21("");
                                    mr.setInput22("");
                                    mr.setInput23("");
                                    mr.setInput24("");
                                    mr.setInput25(Preferences.getIns().getUserMobile());
                                    MastersRequestInputs26To29Setter.setInputs26To29(mr, "", "", "", "");
                                    MastersRequestInputs30To33Setter.setInputs30To33(mr, "", "", "", "");
                                    MastersRequestInputs34To37Setter.setInputs34To37(mr, "", "", "", "");
                                    String Data = MastersRequestJsonSerializer.serializeRequest(mr, "", "", "", mr);
                                    Log.d("data1", Data);
                                    try {
                                        // Encrypt may throw. The failure is only printed, and the
                                        // submit below still goes ahead.
                                        Encrypt(Data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This is the object actually submitted, and it carries only
                                    // clientKey.
                                    MastersRequest mr2 = new MastersRequest();
                                    mr2.setClientkey(clientKey);
                                    submitGeoAddress(GcSandOrderBooking.this, mr2);

                                    // Cancelling here closes the terms dialog once the booking has
                                    // been sent.
                                    dialogSlot.cancel();
                                }
                            });
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, "Distance Not Captured");
                        }

                    }

                } catch (Exception e) {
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

    /**
     * Same route lookup and terms dialog as the direct booking, but it adds the order to the cart.
     * It sends input11 "1" and submits through submitGeoAddressToCart.
     */
    private void build_retrofit_and_get_responseGeoAddressAddedToCart(final String params) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        RetrofitMaps service = retrofit.create(RetrofitMaps.class);
        Call<Example> call3 = service.getDistanceDuration(
                "metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, params);
        call3.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {

                try {

                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null && !TextUtils.isEmpty(distance)) {
                            SPSProgressDialog.dismissProgressDialog();
                            setDistInMeters(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                            Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(GcSandOrderBooking.this)));
                        }


                        setTime(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(GcSandOrderBooking.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());


                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                        if (getDistInMeters(GcSandOrderBooking.this) != 0) {
                            Log.d("GeoAddress", getDistInMeters(GcSandOrderBooking.this) + "" +
                                    getTimeInMSeconds(GcSandOrderBooking.this));

                           dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service);
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            TextView contentOne, contentThree;
                            contentOne = dialogSlot.findViewById(R.id.tvContentOne);
                            contentThree = dialogSlot.findViewById(R.id.tvContentThree);
                            contentOne.setText(Preferences.getIns().getContentOne());
                            contentThree.setText(Preferences.getIns().getContentThree());
                            ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.cancel();
                                }
                            });

                            final CheckBox checkBox = (CheckBox) dialogSlot.findViewById(R.id.cbAccept);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    checkBox.setChecked(true);
                                    //Submit booking details
                                    MastersRequest mr = new MastersRequest();
                                    mr.setTypeid("117");
                                    mr.setAppbrover("1.9");
                                    mr.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(mr);
                                    mr.setRequestip(requestIp);
                                    mr.setHskvalue("");
                                    mr.setLatitude(latitude);
                                    MastersRequestPopulator.populateMastersRequest(mr, longitude, "", "mob", "W");
                                    mr.setMobilemodel("");
                                    mr.setInput01(getStockyardToSourceDistance(GcSandOrderBooking.this));
                                    mr.setInput02(getStockyardid(GcSandOrderBooking.this));
                                    mr.setInput03(inputThree);
                                    mr.setInput04(longitude2);
                                    mr.setInput05(String.valueOf(getTimeInMSeconds(GcSandOrderBooking.this)));
                                    mr.setInput06(Preferences.getIns().getOrderId());
                                    mr.setInput07(getStockyardExpectedDate(GcSandOrderBooking.this));
                                    mr.setInput08(Preferences.getIns().getUserID());
                                    mr.setInput09("");
                                    mr.setInput10("");
                                    // "1" marks an add-to-cart request. The direct booking sends
                                    // "0".
                                    mr.setInput11("1");
                                    mr.setInput12("");
                                    mr.setInput13("");
                                    mr.setInput14("");
                                    mr.setInput15("");
                                    mr.setInput16("");
                                    mr.setInput17("");
                                    mr.setInput18("");
                                    mr.setInput19("");
                                    mr.setInput20("");
                                    mr.setInput21("");
                                    mr.setInput22("");
                                    mr.setInput23("");
                                    mr.setInput24("");
                                    mr.setInput25(Preferences.getIns().getUserMobile());
                                    MastersRequestInputs26To29Setter.setInputs26To29(mr, "", "", "", "");
                                    MastersRequestInputs30To33Setter.setInputs30To33(mr, "", "", "", "");
                                    MastersRequestInputs34To37Setter.setInputs34To37(mr, "", "", "", "");
                                    String Data = MastersRequestJsonSerializer.serializeRequest(mr, "", "", "", mr);
                                    Log.d("data1", Data);
                                    try {
                                        Encrypt(Data, Preferences.getIns().getHskValue());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest mr2 = new MastersRequest();
                                    mr2.setClientkey(clientKey);
                                    // This is the only call that differs from the direct booking
                                    // flow besides input11.
                                    submitGeoAddressToCart(GcSandOrderBooking.this, mr2);

                                    dialogSlot.cancel();
                                }
                            });
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, "Distance Not Captured");
                        }

                    }

                } catch (Exception e) {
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

    /**
     * Bridge that lets other classes run the private list-item handler for the showDialogWithList
     * list that uses handler 5.
     */
    public static void callShowDialogWithListLambda5(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking._lambda$showDialogWithList$5(parent, view, position, id);
    }

    /**
     * Bridge to the private capitalize for callers outside this class.
     */
    public static String capitalizeWords(GcSandOrderBooking booking, String text) {
        return booking.capitalize(text);
    }

    /**
     * Stores the charge and returns the same string unchanged, so callers can assign and use it in
     * one expression.
     */
    public static String setTransportCharge(GcSandOrderBooking booking, String transportCharge) {
        booking.transportCharge = transportCharge;
        return transportCharge;
    }

    /**
     * Bridge to the private cart submit. Callers outside the activity need an instance to pass in.
     */
    public static void submitGeoAddressToCart(GcSandOrderBooking booking, MastersRequest request) {
        booking.SubmitGeoAddressDetailsAddToCart(request);
    }

    /**
     * Rewrites each run of letters through CaseReplacementAppender, with group 1 as the first
     * letter and group 2 as the rest. Any text between runs and after the last run is kept by the
     * matcher's append methods.
     */
    private String capitalize(String str) {
        // Matcher.appendTail here takes a StringBuffer, which is why a StringBuilder is not used.
        StringBuffer buff = new StringBuffer();
        // Without UNICODE_CASE the flag only widens [a-z] to ASCII A–Z. Digits, apostrophes and
        // non-ASCII letters split words, so "o'neil 2nd" gives the runs "o", "neil" and "nd".
        final Pattern pattern = Pattern.compile("([a-z])([a-z]*)",
                Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(str);
        while (m.find()) {
            CaseReplacementAppender.appendReplacement(m, 1, new StringBuilder(), 2, buff);
        }
        return m.appendTail(buff).toString();
    }

    /**
     * Shows the full delivery address for a last check before sending the type 101 booking
     * request. The same dialogSlot field is reused, replacing any dialog it held.
     */
    private void confirmAddress() {

        dialogSlot = new Dialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_confirm_address);
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvcnfmAddress = (TextView) dialogSlot.findViewById(R.id.tvcnfmAddress);
        Button btnProject = (Button) dialogSlot.findViewById(R.id.btnProject);
        Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);

        // Parts are joined in this order: district, mandal, rural/urban, GP/ward, landmark,
        // street, address, pincode. An empty field still leaves its comma, e.g. "A,B,,C".
        tvcnfmAddress.setText(tvDelDistrict.getText().toString() + "," + tvDelMandal.getText().toString() + "," + tvDelRuralOrUrban.getText().toString() + "," + tvDelGpOrWard.getText().toString() + "," + etDelLandMark.getText().toString() + "," + etStreetName.getText().toString() + "," + etAddress.getText().toString() + "," + etDelPincode.getText().toString());
        btnProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Submit booking details
                MastersRequest mr = MastersRequestFactory.create("101", "1.9", "SandBooking");
                MastersRequestGeoSetter.setGeoAddress(mr);
                mr.setRequestip(requestIp);
                mr.setHskvalue("");
                mr.setLatitude(latitude);
                MastersRequestPopulator.populateMastersRequest(mr, longitude, "", "mob", "W");
                mr.setMobilemodel("");
                mr.setInput01(Preferences.getIns().getConsumerName());
                mr.setInput02(Preferences.getIns().getUserMobile());
                mr.setInput03(etDelMobile.getText().toString());
                mr.setInput04(Preferences.getIns().getUserID());
                mr.setInput05("");
                // The weights and codes come from earlier selections. This request sends whatever
                // they hold when the button is pressed.
                mr.setInput06(getSelectedVehicleWeight(GcSandOrderBooking.this));
                mr.setInput07(getSelectedSandQuantityWeight(GcSandOrderBooking.this));
                mr.setInput08(getSelectedDistrictCode(GcSandOrderBooking.this));
                mr.setInput09(getSelectedROrU(GcSandOrderBooking.this));
                mr.setInput10(getSelectedMandalCode(GcSandOrderBooking.this));
                mr.setInput11(getSelectedVillageCode(GcSandOrderBooking.this));
                mr.setInput12(etAddress.getText().toString());
                mr.setInput13(etStreetName.getText().toString());
                mr.setInput14(etDelPincode.getText().toString());
                mr.setInput15(etDelLandMark.getText().toString());
                // Inputs 16 and 17 both carry the device's current position. Inputs 18 and 19 both
                // carry the chosen delivery position.
                mr.setInput16(currentLatitude + "," + currentLongitude);
                mr.setInput17(currentLatitude + "," + currentLongitude);
                mr.setInput18(latitude + "," + longitude);
                mr.setInput19(latitude + "," + longitude);
                mr.setInput20("");
                mr.setInput21("");
                MastersRequestInputs22To25Setter.setInputs22To25(mr, "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(mr, "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(mr, "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(mr, "", "", "", "");
                String Data = MastersRequestJsonSerializer.serializeRequest(mr, "", "", "", mr);
                Log.d("data1", Data);
                try {
                    Encrypt(Data, Preferences.getIns().getHskValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in the Maps flows, the submitted object carries only clientKey.
                MastersRequest mr2 = new MastersRequest();
                mr2.setClientkey(clientKey);

                // The confirm dialog is not dismissed after submitting. Only btnClose dismisses
                // it.
                submitConfirmationForBooking(GcSandOrderBooking.this, mr2);

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlot.dismiss();
            }
        });

    }

    /**
     * Bridge that lets other classes run the private list-item handler for the showDialogWithList
     * list that uses handler 1.
     */
    public static void callShowDialogWithListLambda1(GcSandOrderBooking booking, AdapterView parent, View view, int position, long id) {
        booking._lambda$showDialogWithList$1(parent, view, position, id);
    }

    /**
     * Returns the activity's own list rather than a copy, so changes made by callers show up here.
     */
    public static List getDistrictsListNearBy(GcSandOrderBooking booking) {
        return booking.districtsListNearBy;
    }

}
