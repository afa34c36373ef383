package com.ap.sand.activities.bulk.private_orders;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Base64;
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
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestFactory;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.CaseReplacementAppender;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.interfaces.RetrofitMaps;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.responses.general.nearby.Detail;
import com.ap.sand.pojos.Example;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity for ordering sand for private projects. It is also the map-ready callback and the
 * near-by list's callback.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {
    /**
     * One field holds both the terms dialog and the confirm-address dialog. The click handlers
     * read this field when they run, so a cancel or dismiss acts on whichever dialog was opened
     * last.
     */
    private Dialog dialogSlot;
    @BindView(R.id.etAddress)
    public EditText etAddress;
    @BindView(R.id.etDelLandMark)
    public EditText etDelLandMark;
    @BindView(R.id.etDelMobile)
    public EditText etDelMobile;
    @BindView(R.id.etDelPincode)
    public EditText etDelPincode;
    @BindView(R.id.etStreet)
    public EditText etStreet;
    /**
     * Must be assigned before a distance response arrives or confirmAddress runs. It is the
     * context for every dialog and toast here.
     */
    public PrivateProjectsSandOrderActvity activityContext;
    @BindView(R.id.tvAvailableQuantity)
    public TextView tvAvailableQuantity;
    @BindView(R.id.tvBookedQuantity)
    public TextView tvBookedQuantity;
    @BindView(R.id.tvLoadDistrict)
    public TextView tvLoadDistrict;
    @BindView(R.id.tvLoadGpOrWard)
    public TextView tvLoadGpOrWard;
    @BindView(R.id.tvLoadMandal)
    public TextView tvLoadMandal;
    @BindView(R.id.tvLoadRuralOrUrban)
    public TextView tvLoadRuralOrUrban;
    @BindView(R.id.tvOrderQuantity)
    public TextView tvOrderQuantity;
    @BindView(R.id.tvTotalProjectQuantity)
    public TextView tvTotalProjectQuantity;
    /**
     * These default to "" rather than null. Before a location is known, latitude + "," + longitude
     * therefore yields just ",".
     */
    public String latitude = "", longitude = "", requestIp = "", deviceId = "", extraDetail = "";
    private List<Detail> nearByList = new ArrayList<>();
    private List<Detail> nearByListNew = new ArrayList<>();
    private List<Detail> nearByListNewInactive = new ArrayList<>();
   public String clientKey = "";
    private LatLng origin;
    private LatLng dest;
    private String imageurl;


    /**
     * Asks the Maps API for distance and duration from origin to dest, in metric units. origin and
     * dest must be set before the call, or building the query throws a NullPointerException. key
     * is passed through as the last argument of getDistanceDuration.
     */
    private void build_retrofit_and_get_responseGeoAddressAddedToCart(String key) {


        // BODY level logs the full request line, headers and bodies of every call made through
        // this client.
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // Both connect and read wait at most 30 seconds; a slower server ends in onFailure.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit
                .SECONDS).readTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(interceptor);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/")
                .addConverterFactory(GsonConverterFactory.create()).client(httpClient.build());
        Retrofit retrofit = builder.build();
        RetrofitMaps client = retrofit.create(RetrofitMaps.class);
        retrofit2.Call<Example> call;
        // Coordinates are sent as "lat,lng" using Java's double-to-string form; for example, 16.5
        // and 80.6 become "16.5,80.6".
        call = client.getDistanceDuration("metric", origin.latitude + "," + origin.longitude, dest.latitude + "," + dest.longitude, key);


        // On Android, Retrofit delivers these callbacks on the main thread, which is why dialogs
        // and toasts can be created directly here.
        call.enqueue(new retrofit2.Callback<Example>() {
            @Override
            public void onResponse(retrofit2.Call<Example> call, Response<Example> response) {

                // A null body, or a route without the indexed leg, throws inside this block. The
                // catch below dismisses the progress dialog and logs, so no dialog or toast is
                // shown.
                try {
                    for (int i = 0; i < response.body().getRoutes().size(); i++) {
                        String distance = response.body().getRoutes().get(i).getLegs().get(i).getDistance().getText();
                        if (distance != null) {
                            if (!TextUtils.isEmpty(distance)) {
                                SPSProgressDialog.dismissProgressDialog();


                                // The progress dialog is dismissed and a distance stored only when
                                // the text form is non-empty. The numeric value is what gets
                                // stored.
                                setDistInMeters(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDistance().getValue());
                                Log.d("DISTANCE_IN_METERS", String.valueOf(getDistInMeters(PrivateProjectsSandOrderActvity.this)));

                            }
                        }
                        // Duration text and value are stored for every route, whether or not the
                        // distance check above passed.
                        setTime(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getText());
                        setTimeInMSeconds(PrivateProjectsSandOrderActvity.this, response.body().getRoutes().get(i).getLegs().get(i).getDuration().getValue());
                        Log.d("DISTANCE_IN_METERS", String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));

                        // The distance is read back from storage, not from this response. When
                        // this response's distance text is empty, the value checked here is
                        // whatever an earlier request stored. Zero shows the "Distance Not
                        // Captured" toast instead of the terms dialog.
                        if (getDistInMeters(PrivateProjectsSandOrderActvity.this) != 0) {

                            Log.d("GeoAddress", "" + getDistInMeters(PrivateProjectsSandOrderActvity.this) + getTimeInMSeconds(PrivateProjectsSandOrderActvity.this));

                            // Not cancelable, so only the close icon or the checkbox ends this
                            // dialog.
                            dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
                            dialogSlot.setContentView(R.layout.dialog_terms_service);
                            dialogSlot.setCancelable(false);
                            dialogSlot.show();

                            TextView tvContentOne = (TextView) dialogSlot.findViewById(R.id.tvContentOne);
                            tvContentOne.setText(Preferences.getIns().getContentOne());
                            TextView tvContentThree = (TextView) dialogSlot.findViewById(R.id.tvContentThree);
                            tvContentThree.setText(Preferences.getIns().getContentThree());

                            ImageView ivClose = (ImageView) dialogSlot.findViewById(R.id.ivClose);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogSlot.cancel();
                                }
                            });


                            CheckBox cbAccept = (CheckBox) dialogSlot.findViewById(R.id.cbAccept);
                            // Every change of the box, checked or unchecked, runs the type 115
                            // booking submit, which builds and sends the request from the current
                            // field values.
                            cbAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                    cbAccept.setChecked(true);
                                    MastersRequest input = new MastersRequest();
                                    input.setTypeid("115");
                                    input.setAppbrover("1.9");
                                    input.setActivity("SandBooking");
                                    MastersRequestGeoSetter.setGeoAddress(input);
                                    input.setRequestip(requestIp);
                                    input.setHskvalue("");
                                    input.setLatitude(latitude);
                                    input.setLongitude(longitude);
                                    input.setVersiondate("");
                                    input.setSource("mob");
                                    input.setUsername(Preferences.getIns().getUserID());
                                    input.setMobilemodel("");
                                    input.setCluster("W");
                                    input.setInput01(getSelectednooftrips(PrivateProjectsSandOrderActvity.this));
                                    input.setInput02(getStockyardid(PrivateProjectsSandOrderActvity.this));
                                    input.setInput03(extraDetail);
                                    input.setInput04(deviceId);
                                    // Sends the duration value stored just above, turned into a
                                    // decimal string.
                                    input.setInput05(String.valueOf(getTimeInMSeconds(PrivateProjectsSandOrderActvity.this)));
                                    input.setInput06(Preferences.getIns().getOrderId());
                                    input.setInput07(getStockyardExpectedDate(PrivateProjectsSandOrderActvity.this));
                                    input.setInput08(Preferences.getIns().getUserID());
                                    input.setInput09("");
                                    input.setInput10("");
                                    input.setInput11("1");
                                    input.setInput12("");
                                    input.setInput13("");
                                    input.setInput14("");
                                    input.setInput15("");
                                    input.setInput16("");
                                    input.setInput17("");
                                    input.setInput18("");
                                    input.setInput19("");
                                    input.setInput20("");
                                    input.setInput21("");
                                    input.setInput22("");
                                    input.setInput23("");
                                    input.setInput24("");
                                    input.setInput25(Preferences.getIns().getUserMobile());

                                    MastersRequestInputs26To29Setter.setInputs26To29(input,"", "", "", "");

                                    MastersRequestInputs30To33Setter.setInputs30To33(input,"", "", "", "");

                                    MastersRequestInputs34To37Setter.setInputs34To37(input,"", "", "", "");

                                    String json = MastersRequestJsonSerializer.serializeRequest(input, "", "", "", input);
                                    Log.d("data1", json);
                                    try {
                                        // Only input1 is submitted, and it carries nothing but
                                        // clientKey, so whatever Encrypt leaves in clientKey is
                                        // what goes out. If Encrypt throws, the exception is only
                                        // printed, clientKey keeps its earlier value, and the
                                        // submit still runs.
                                        Encrypt(json, Preferences.getIns().getHskValue());

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MastersRequest input1 = new MastersRequest();
                                    input1.setClientkey(clientKey);
                                    SubmitGeoAddressDetails2(PrivateProjectsSandOrderActvity.this, input1);
                                    // The dialog closes as soon as the submit has been started.
                                    dialogSlot.cancel();
                                }
                            });

                        } else {
                            SPSProgressDialog.dismissProgressDialog();

                            HFAUtils.showToast(activityContext, "Distance Not Captured");
                        }

                    }
                } catch (Exception e) {
                    SPSProgressDialog.dismissProgressDialog();

                    Log.d("onResponse", "There is an error");
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<Example> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();
                Log.d("onFailure", t.toString());
            }
        });
    }

    /**
     * Returns the file as Base64 without line breaks; for example, 3 bytes become 4 characters.
     * The buffer is sized from file.length() cast to int. If opening or reading fails, the buffer
     * is still encoded as it stands.
     */
    private String encodeFileToBase64Binary(File file) {
        int size = (int) file.length();
        byte[] bytes = new byte[size];

        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String encodeString = Base64.encodeToString(bytes, Base64.NO_WRAP);

        return encodeString;
    }

    /**
     * Reverse-geocodes one address. Its lines, each followed by "\n", are written to deviceId and
     * returned. getFromLocation blocks while the lookup runs. On any exception, deviceId is
     * returned unchanged.
     */
    private String getCompleteAddressStringDestination(double lat1, double lon1) {

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat1, lon1, 1);
            String strAdd = "";
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // getMaxAddressLineIndex() is -1 when the address has no lines, so the loop does
                // not run and the result is "".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }

                deviceId = strReturnedAddress.toString();
                strAdd = strReturnedAddress.toString();

            } else {
                strAdd = "No Address returned!";
            }
            Log.d("MyCurrentloctionaddress", strAdd);
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.d("MyCurrentloctionaddress", "Canont get Address!");
        }
        return deviceId;
    }

    /**
     * Matches runs of ASCII letters in either case: group 1 is the first letter, group 2 the rest.
     * Digits, spaces and other characters never match; appendTail carries over whatever follows
     * the last match.
     */
    private String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find())
            CaseReplacementAppender.appendReplacement(m, 1, new StringBuilder(), 2, s);
        return m.appendTail(s).toString();

    }

    /**
     * Shows the delivery details for confirmation. Confirming sends a type 104 request; Close
     * dismisses without sending anything.
     */
    private void confirmAddress() {
        dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_confirm_address);
        dialogSlot.setCancelable(false);
        dialogSlot.show();

        TextView tvcnfmAddress = (TextView) dialogSlot.findViewById(R.id.tvcnfmAddress);
        Button btnProject = (Button) dialogSlot.findViewById(R.id.btnProject);
        Button btnClose = (Button) dialogSlot.findViewById(R.id.btnClose);

        // Fields are joined by commas in a fixed order: district, mandal, rural/urban, GP/ward,
        // landmark, address, street, pincode. An empty field leaves two adjacent commas, e.g.
        // "A,,B".
        tvcnfmAddress.setText(tvLoadDistrict.getText().toString() + "," + tvLoadMandal.getText().toString() + "," + tvLoadRuralOrUrban.getText().toString() + "," + tvLoadGpOrWard.getText().toString() + "," + etDelLandMark.getText().toString() + "," + etAddress.getText().toString() + "," + etStreet.getText().toString() + "," + etDelPincode.getText().toString());

        btnProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MastersRequest input = MastersRequestFactory.create("104", "1.9", "SandBooking");


                MastersRequestGeoSetter.setGeoAddress(input);
                input.setRequestip(requestIp);
                input.setHskvalue("");
                input.setLatitude(latitude);

                MastersRequestPopulator.populateMastersRequest(input, longitude, "", "mob", "W");

                input.setMobilemodel("");

                input.setInput01(Preferences.getIns().getConsumerName());
                input.setInput02(Preferences.getIns().getUserMobile());
                input.setInput03(etDelMobile.getText().toString());
                input.setInput04(Preferences.getIns().getUserID());
                input.setInput05("");
                input.setInput06(getSelectedVehicleWeight(PrivateProjectsSandOrderActvity.this));
                input.setInput07(getSelectedSandQuantityWeight(PrivateProjectsSandOrderActvity.this));
                // Inputs 08 to 17 all come from project detail item 0, which is fetched again for
                // each field.
                input.setInput08(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getDistrictId()));
                input.setInput09(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getRuralUrbanFlag()));
                input.setInput10(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getMandalId()));
                input.setInput11(String.valueOf(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getGpWardId()));
                input.setInput12(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getStreetName());
                input.setInput13(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLandmark());
                input.setInput14(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getPincode());
                input.setInput15(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getAddress());
                // Input16 and Input17 both receive the same project lat-long.
                input.setInput16(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLatLong());
                input.setInput17(((com.ap.sand.models.responses.bulk.ProjectDetails.Detail) ProjectDetailItemReader.getDetailItem(PrivateProjectsSandOrderActvity.this, 0)).getLatLong());
                // Input18 and Input19 both receive the current "latitude,longitude" string.
                input.setInput18(latitude + "," + longitude);
                input.setInput19(latitude + "," + longitude);
                input.setInput20(getSelectedTrips(PrivateProjectsSandOrderActvity.this));
                input.setInput21(getSelectedProjectCode(PrivateProjectsSandOrderActvity.this));
                // Quantities are sent as the text the views currently display, without parsing.
                input.setInput22(tvTotalProjectQuantity.getText().toString());
                input.setInput23(tvBookedQuantity.getText().toString());
                input.setInput24(tvAvailableQuantity.getText().toString());
                input.setInput25(tvOrderQuantity.getText().toString());
                input.setInput26("");
                input.setInput27("");
                input.setInput28("");
                input.setInput29("");
                input.setInput30("");
                input.setInput31("");
                input.setInput32("");
                input.setInput33("");
                input.setInput34("");
                input.setInput35("");
                input.setInput36("");
                input.setInput37("");
                input.setInput38("");
                input.setInput39("");
                input.setInput40("");

                // This request is serialized with a plain Gson. The terms flow uses
                // MastersRequestJsonSerializer instead.
                Gson gson = new Gson();

                String json = gson.toJson(input);
                Log.d("data1", json);
                try {
                    Encrypt(json, Preferences.getIns().getHskValue());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // As in the terms flow, only clientKey is sent; the populated request is never
                // submitted itself.
                MastersRequest input1 = new MastersRequest();
                input1.setClientkey(clientKey);
                submitOrderConfirmationDetails(PrivateProjectsSandOrderActvity.this, input1);


            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSlot.dismiss();
            }
        });
    }

    // Static bridges to the list dialog's item click handlers, the loaders and the near-by lists.
    public static void dispatchDialogListItemClick3(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onDialogListItemClick3(parent, view, position, id);
    }

    public static void dispatchGetDistricts(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getDistricts(input);
    }

    public static void dispatchGetMandals(PrivateProjectsSandOrderActvity actvity, MastersRequest request) {
        actvity.getMandals(request);
    }

    public static void dispatchDialogListItemClick7(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onDialogListItemClick7(parent, view, position, id);
    }

    /**
     * Returns the activity's own list, not a copy, so a caller's changes show up here.
     */
    public static List<Detail> getNearByList(PrivateProjectsSandOrderActvity actvity) {
        return actvity.nearByList;
    }

    public static void dispatchGetProjectsDetails(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getProjectsDetails(input);
    }

    public static void dispatchDialogListItemClick5(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onDialogListItemClick5(parent, view, position, id);
    }

    /**
     * Replaces the reference rather than copying the elements, and returns the same list it was
     * given.
     */
    public static List<Detail> setNearByList(PrivateProjectsSandOrderActvity actvity, List<Detail> nearByList) {
        actvity.nearByList = nearByList;
        return nearByList;
    }

    public static void dispatchSubmitGeoAddressDetails(PrivateProjectsSandOrderActvity actvity, MastersRequest request) {
        actvity.SubmitGeoAddressDetails(request);
    }

    public static void dispatchDialogListItemClick2(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onDialogListItemClick2(parent, view, position, id);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<Detail> getNearByListNew(PrivateProjectsSandOrderActvity actvity) {
        return actvity.nearByListNew;
    }

    public static void dispatchGetOrderedDetails(PrivateProjectsSandOrderActvity actvity, CommonDropDownInput input) {
        actvity.getOrderedDetails(input);
    }

    public static void dispatchDialogListItemClick0(PrivateProjectsSandOrderActvity actvity, AdapterView<?> parent, View view, int position, long id) {
        actvity.onDialogListItemClick0(parent, view, position, id);
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<Detail> getNearByListNewInactive(PrivateProjectsSandOrderActvity actvity) {
        return actvity.nearByListNewInactive;
    }

    public static String getImageurl(PrivateProjectsSandOrderActvity actvity) {
        return actvity.imageurl;
    }
}
