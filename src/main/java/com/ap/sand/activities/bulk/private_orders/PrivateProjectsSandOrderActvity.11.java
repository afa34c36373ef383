package com.ap.sand.activities.bulk.private_orders;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.CommonDropDownInputFactory;
import com.ap.sand.activities.bulk.CommonDropDownInputGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.responses.bulk.ProjectDetails.Detail;
import com.ap.sand.models.responses.bulk.ProjectDetails.ProjectDetailsResponse;
import com.ap.sand.models.responses.bulk.ProjectsResponse;
import com.ap.sand.models.responses.sandquantity.SandQuantityResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.Gson;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen handles a private-project sand order. It lists projects, loads one project's address
 * and location, checks remaining quantity, and picks PDF documents. Each server call encrypts or
 * decrypts its data with the Preferences key and treats code "100" as success.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {


    public @BindView(R.id.etAddress) EditText etAddress;
    public @BindView(R.id.etStreet) EditText etStreet;
    public @BindView(R.id.etDelLandMark) EditText etDelLandMark;
    public @BindView(R.id.etDelPincode) EditText etDelPincode;
    public @BindView(R.id.tvSubmittedGeoAddress) TextView tvSubmittedGeoAddress;
    /**
     * These start as "" rather than null, so requests built before they are set send empty
     * strings.
     */
    public String latitude = "", longitude = "", requestIp = "", deviceId = "", clientKey = "";
    /**
     * Dialog ids passed to invokeShowDialogWithList: 7 selects the quantity list and 9 selects the
     * project list.
     */
    public static final int SHOW_PROJECT_QUANTITY = 7,
            SHOW_PROJECTS = 9;

    private static final int SELECT_PDF_FILE = 10001, SELECT_REVISED_BUD_PDF_FILE = 10002;
    public String decryptedData = "";
    public String formattedResponse = "";


    public String consumerLatitude = "";
    public String amountText = "";
    public @BindView(R.id.tvLoadDistrict) TextView tvLoadDistrict;
    public @BindView(R.id.tvLoadMandal) TextView tvLoadMandal;
    public @BindView(R.id.tvLoadRuralOrUrban) TextView tvLoadRuralOrUrban;
    public @BindView(R.id.tvLoadGpOrWard) TextView tvLoadGpOrWard;
    public PrivateProjectsSandOrderActvity activityContext;

    /**
     * Get Project from Server
     * */

    private void getProjects(  final CommonDropDownInput request){
        // When offline, no request is made and only a toast is shown.
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getProjects(request).enqueue(new Callback<ProjectsResponse>() {
                @Override
                public void onResponse(Call<ProjectsResponse> call, Response<ProjectsResponse> response) {
                    // The progress dialog is closed first, so every response branch below runs
                    // with it gone.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            // Decrypt gives no result here; the parse below takes its input from
                            // decryptedData. It uses the same Preferences key that requests are
                            // encrypted with.
                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Parsing and re-serializing normalizes the decrypted text before Gson
                            // reads it, so '{ "Code" : "100" }' becomes '{"Code":"100"}'. The
                            // parse reads decryptedData, not a return value, so Decrypt must run
                            // first.
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // formattedResponse is a field shared by all four calls. The one used here
                        // is whatever the last step above left in it.
                        ProjectsResponse projectsResponse = new Gson().fromJson(formattedResponse, ProjectsResponse.class);
                        // Only a code of "100", in any letter case, counts as success. An empty or
                        // missing code falls through to the message toast.
                        if (!TextUtils.isEmpty(projectsResponse.getCode()) && projectsResponse.getCode().equalsIgnoreCase("100")) {
                            /**
                             * Show project Ids in Dialog
                             * */
                            PrivateProjectsSandOrderActvity.setProjectsList(PrivateProjectsSandOrderActvity.this, projectsResponse.getDetails());
                            // The picker dialog opens only when the list is present and non-empty.
                            // An empty success shows nothing.
                            if (PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                PrivateProjectsSandOrderActvity.invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, SHOW_PROJECTS);
                            }
                        } else {
                            HFAUtils.showToast(activityContext,projectsResponse.getMessage());
                            if (PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                // A failed lookup empties the earlier project list, so the dialog
                                // cannot offer projects from a previous result.
                                PrivateProjectsSandOrderActvity.getProjectsList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            // The error body is expected as {"error":{"message":...}}. Any other
                            // shape, or no body, only reaches the log and the user sees nothing.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<ProjectsResponse> call, Throwable t) {
                    // A timeout sends the same request to fetchProjects. Any other failure shows
                    // the retry message.
                    if(t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.fetchProjects(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });
        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }
    /**
     * This loads one project's details. It fills the address and location views from the first
     * detail, saves the coordinates, and locks the address fields.
     */
    private void getProjectDetail(  final CommonDropDownInput request){
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getProjectDetail(request).enqueue(new Callback<ProjectDetailsResponse>() {
                @Override
                public void onResponse(Call<ProjectDetailsResponse> call, Response<ProjectDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ProjectDetailsResponse projectDetailsResponse = new Gson().fromJson(formattedResponse, ProjectDetailsResponse.class);

                        PrivateProjectsSandOrderActvity.setProjectDetailsResponse(PrivateProjectsSandOrderActvity.this, projectDetailsResponse);

                        if (!TextUtils.isEmpty(PrivateProjectsSandOrderActvity.getProjectDetailsResponse(PrivateProjectsSandOrderActvity.this).getCode())
                                && PrivateProjectsSandOrderActvity.getProjectDetailsResponse(PrivateProjectsSandOrderActvity.this).getCode().equalsIgnoreCase("100")) {


                            // Every field below comes from the detail at index 0 only. Any further
                            // details in the response are not shown.
                            tvLoadDistrict.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getDistrict());

                            tvLoadMandal.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getMandalName());

                            tvLoadRuralOrUrban.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getRuralUrban());

                            tvLoadGpOrWard.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getPanchayatName());

                            etStreet.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getStreetName());
                            etDelLandMark.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getLandmark());
                            etDelPincode.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getPincode());
                            etAddress.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getAddress());


                            tvSubmittedGeoAddress.setText(((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getGeoAddress());

                            PrivateProjectsSandOrderActvity.setLatlngdest(PrivateProjectsSandOrderActvity.this,
                                    ((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getLatLong());
                            Log.d("latdest",((Detail) ProjectDetailReader.detailAt(PrivateProjectsSandOrderActvity.this, 0)).getLatLong()+"");
                            String longlat = PrivateProjectsSandOrderActvity.getLatlngdest(PrivateProjectsSandOrderActvity.this);
                            // The stored value must be "lat,long" with a comma, or coordinates[1]
                            // throws. No trimming is done, so "16.50, 80.64" gives a second part
                            // of " 80.64".
                            String[] coordinates = longlat.split(",");

                            consumerLatitude= coordinates[0];
                            // amountText receives the second coordinate, which is saved below as
                            // the consumer longitude, not an amount.
                            amountText= coordinates[1];
                            Log.d("latdest",consumerLatitude+"");

                            // Both parts are kept in Preferences, so they outlive this screen.
                            Preferences.getIns().setConsumerLatitude(consumerLatitude);
                            Preferences.getIns().setConsumerLongitude(amountText);


                            // Fields filled from the project record are locked, so the delivery
                            // address cannot be edited away from that record.
                            etAddress.setEnabled(false);
                            etStreet.setEnabled(false);
                            etDelLandMark.setEnabled(false);
                            etDelPincode.setEnabled(false);

                        } else {
                            HFAUtils.showToast(activityContext,PrivateProjectsSandOrderActvity.getProjectDetailsResponse(PrivateProjectsSandOrderActvity.this).getMessage());
                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<ProjectDetailsResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        // A timeout hands the same request to fetchProjectDetail.
                        PrivateProjectsSandOrderActvity.fetchProjectDetail(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });
        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * Get Project details from Server
     * */
    private void getProjectsDetails(  final CommonDropDownInput request){
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getProjectDetails(request).enqueue(new Callback<ProjectDetailsResponse>() {
                @Override
                public void onResponse(Call<ProjectDetailsResponse> call, Response<ProjectDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ProjectDetailsResponse projectsDataResponse = new Gson().fromJson(formattedResponse, ProjectDetailsResponse.class);

                        if (!TextUtils.isEmpty(projectsDataResponse.getCode()) && projectsDataResponse.getCode().equalsIgnoreCase("100")) {
                            /**
                             * Validation complete; build the booking request
                             * */
                            CommonDropDownInput commonDropDownInput = CommonDropDownInputFactory.create(
                                "120", "1.9", "SandBooking");
                            CommonDropDownInputGeoSetter.setGeoAddress(commonDropDownInput);
                            commonDropDownInput.setRequestip(requestIp);
                            // hskvalue goes out blank in the payload. The key itself is only
                            // passed to Encrypt.
                            commonDropDownInput.setHskvalue("");
                            commonDropDownInput.setLatitude(latitude);

                            DropDownInputPopulator.populateDropDownInput(commonDropDownInput, longitude, "",  "mob", "R");

                            commonDropDownInput.setMobilemodel("");
                            commonDropDownInput.setInput01(Preferences.getIns().getUserID());
                            // Only the first detail's project id is sent. Input01 is the logged-in
                            // user id.
                            commonDropDownInput.setInput02(projectsDataResponse.getDetails().get(0).getWorkProjectId());  // Project Id
                            // Gson leaves out null fields by default. Setting "" makes each of
                            // input03 to input40 appear in data1 as an empty key.
                            commonDropDownInput.setInput03("");
                            commonDropDownInput.setInput04("");
                            commonDropDownInput.setInput05("");
                            commonDropDownInput.setInput06("");
                            commonDropDownInput.setInput07("");
                            commonDropDownInput.setInput08("");
                            commonDropDownInput.setInput09("");
                            commonDropDownInput.setInput10("");
                            commonDropDownInput.setInput11("");
                            commonDropDownInput.setInput12("");
                            commonDropDownInput.setInput13("");
                            commonDropDownInput.setInput14("");
                            commonDropDownInput.setInput15("");
                            commonDropDownInput.setInput16("");
                            commonDropDownInput.setInput17("");
                            commonDropDownInput.setInput18("");
                            commonDropDownInput.setInput19("");
                            commonDropDownInput.setInput20("");
                            commonDropDownInput.setInput21("");
                            commonDropDownInput.setInput22("");
                            commonDropDownInput.setInput23("");
                            commonDropDownInput.setInput24("");
                            commonDropDownInput.setInput25("");
                            commonDropDownInput.setInput26("");
                            commonDropDownInput.setInput27("");
                            commonDropDownInput.setInput28("");
                            commonDropDownInput.setInput29("");
                            commonDropDownInput.setInput30("");
                            commonDropDownInput.setInput31("");
                            commonDropDownInput.setInput32("");
                            commonDropDownInput.setInput33("");
                            commonDropDownInput.setInput34("");
                            commonDropDownInput.setInput35("");
                            commonDropDownInput.setInput36("");
                            commonDropDownInput.setInput37("");
                            commonDropDownInput.setInput38("");
                            commonDropDownInput.setInput39("");
                            commonDropDownInput.setInput40("");

                            String data1 = new Gson().toJson(commonDropDownInput);
                            Log.d("data1", data1);
                            try {
                                Encrypt(data1, Preferences.getIns().getHskValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The follow-up detail request carries only clientKey. Its response
                            // fills the address fields and locks them.
                            CommonDropDownInput commonDropDownInput2 = new CommonDropDownInput();
                            commonDropDownInput2.setClientkey(clientKey);
                            PrivateProjectsSandOrderActvity.fetchProjectDetail(PrivateProjectsSandOrderActvity.this, commonDropDownInput2);
                        } else {
                            HFAUtils.showToast(activityContext, projectsDataResponse.getMessage());

                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<ProjectDetailsResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        // A timeout passes the original request to loadProjectsDetails.
                        PrivateProjectsSandOrderActvity.loadProjectsDetails(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });
        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }



    /**
     * Fetch remaining Sand Quantity from Server
     * */
    private void getSandQuantity(  final CommonDropDownInput request) {
        if (HFAUtils.isOnline(activityContext)) {
            SPSProgressDialog.showProgressDialog(activityContext);
            ApiCall api = RestAdapter.createServiceAfterLogin( ApiCall.class);
            api.getSandQuantity(request).enqueue(new Callback<SandQuantityResponse>() {
                @Override
                public void onResponse(Call<SandQuantityResponse> call, Response<SandQuantityResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {

                            Decrypt(response.body().getData(), Preferences.getIns().getHskValue());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            formattedResponse = new JSONTokener(decryptedData).nextValue().toString();
                            Log.d("Format", formattedResponse);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        SandQuantityResponse sandQuantityResponse = new Gson().fromJson(formattedResponse, SandQuantityResponse.class);
                        if (!TextUtils.isEmpty(sandQuantityResponse.getCode()) && sandQuantityResponse.getCode().equalsIgnoreCase("100")) {
                            PrivateProjectsSandOrderActvity.setSandQuantityList(PrivateProjectsSandOrderActvity.this, sandQuantityResponse.getDetails());
                            // The quantity dialog opens only for a present, non-empty list.
                            if (PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                PrivateProjectsSandOrderActvity.invokeShowDialogWithList(PrivateProjectsSandOrderActvity.this, SHOW_PROJECT_QUANTITY);
                            }
                        } else {
                            HFAUtils.showToast(activityContext,sandQuantityResponse.getMessage());
                            // A second, fixed toast follows the server message and tells the user
                            // to add a project.
                            HFAUtils.showToast(activityContext,"Please Add Project");
                            if (PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this) != null
                                    && PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this).size() > 0) {
                                // On failure the old quantity list is emptied, so no earlier
                                // quantities stay on offer.
                                PrivateProjectsSandOrderActvity.getSandQuantityList(PrivateProjectsSandOrderActvity.this).clear();
                            }
                        }
                    }else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        PrivateProjectsSandOrderActvity.logout(PrivateProjectsSandOrderActvity.this);
                    }
                    else{
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Log.d("Server_Error_Message",jObjError.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(activityContext,jObjError.getJSONObject("error").getString("message"));
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception",e.getMessage());
                        }

                    }
                }


                @Override
                public void onFailure(Call<SandQuantityResponse> call, Throwable t) {
                    if(t instanceof SocketTimeoutException) {
                        PrivateProjectsSandOrderActvity.loadDistricts(PrivateProjectsSandOrderActvity.this, request);
                    }else {
                        ActivityErrorHandler.handleError(PrivateProjectsSandOrderActvity.this, R.string.please_retry, activityContext, t, "onFailure() - Response");
                    }

                }

            });

        }
        else {
            ResourceToastPresenter.showResourceToast(this, R.string.please_check_internet_connection, activityContext);
        }
    }

    /**
     * This opens a chooser for a PDF. documentType 0 is the supporting document and 1 is the
     * revised budget.
     */
    private void getSupportingDocuments(int documentType) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limiting the type to application/pdf filters the chooser to PDF providers.
        getContentIntent.setType("application/pdf");
        Intent intent = Intent.createChooser(getContentIntent, "get_file");
        // Only 0 and 1 start a picker. Any other documentType does nothing.
        if (documentType == 0) {
            // The request code tells the result handler which PDF was picked: 10001 for the
            // supporting document and 10002 for the revised budget.
            startActivityForResult(intent, SELECT_PDF_FILE);
        } else if (documentType == 1) {
            startActivityForResult(intent, SELECT_REVISED_BUD_PDF_FILE);
        }
    }

}
