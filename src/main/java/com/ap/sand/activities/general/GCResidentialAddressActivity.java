/*
 * Collects a general consumer's account details and residential address, then submits them as one
 * AES-encrypted registration request. The district list loads on start; picking rural or urban
 * loads mandals, and picking a mandal loads villages, each through a list dialog whose selection
 * stores a name and code and clears the fields below it. Encrypt and Decrypt leave their results
 * in the public fields clientKey, decryptedText and formattedJson, which callers read right after
 * the call. A 401, 403 or 0 response from a service resets the stored hsk value and runs a version
 * check to obtain a new token and hsk. A successful registration shows the user ID in a dialog
 * whose OK button opens the login screen.
 */
package com.ap.sand.activities.general;

import com.ap.sand.utils.ConsolePrinter;
import com.ap.sand.utils.StringBuilderFactory;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.activities.ExceptionLogger;
import com.ap.sand.activities.bulk.ListItemHelper;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.activities.bulk.BytesDecoderLogger;
import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.activities.bulk.CipherInitializer;
import com.ap.sand.activities.bulk.CipherIvInitAndMeasure;
import com.ap.sand.activities.bulk.EditTextEmptyChecker;
import com.ap.sand.activities.bulk.EditTextLengthReader;
import com.ap.sand.activities.bulk.TextBuilderHelper;
import com.ap.sand.activities.bulk.KeyBytesCopierFactory;
import com.ap.sand.activities.bulk.VersionCheckResponseLogger;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.activities.common.SandDashboardActivity;
import com.ap.sand.adapters.DistrictsAdapter;
import com.ap.sand.adapters.MandalsAdapter;
import com.ap.sand.adapters.VillagesAdapter;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.RegistrationRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.districts.Masterlist;
import com.ap.sand.models.responses.mandals.Mandalli;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.villages.Panchyatli;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

public class GCResidentialAddressActivity extends AppCompatActivity {

	/**
	 * ButterKnife fills the view fields below in onCreate, so each stays null until
	 * ButterKnife.bind has run after setContentView.
	 */
	@BindView(R.id.etUserName)
	public EditText etUserName;
	@BindView(R.id.rgRegister)
	public RadioGroup rgRegister;
	@BindView(R.id.etDob)
	public EditText etDob;
	@BindView(R.id.etAddress)
	public EditText etAddress;
	@BindView(R.id.etLandmark)
	public EditText etLandmark;
	@BindView(R.id.etDistrict)
	public EditText etDistrict;
	@BindView(R.id.etRoU)
	public EditText etRoU;
	@BindView(R.id.etMandal)
	public EditText etMandal;
	@BindView(R.id.etVillage)
	public EditText etVillage;
	@BindView(R.id.etPincode)
	public EditText etPincode;
	@BindView(R.id.etEmailId)
	public EditText etEmailId;
	@BindView(R.id.etMobile)
	public EditText etMobile;
	@BindView(R.id.etUserId)
	public EditText etUserId;
	@BindView(R.id.etPassword)
	public EditText etPassword;
	@BindView(R.id.etCnfmPassword)
	public EditText etCnfmPassword;
	@BindView(R.id.cbAbove)
	public CheckBox cbAbove;
	@BindView(R.id.cbDeclaration)
	public CheckBox cbDeclaration;
	@BindView(R.id.btnSubmit)
	public Button btnSubmit;

		/**
		 * Holds the selection dialog that is open now; showDialogWithList replaces it on each
		 * call, and the item handlers cancel it after a pick.
		 */
		public Dialog listDialog;
	
		/**
		 * List view of the latest selection dialog; the item handlers compare the clicked parent
		 * against it and ignore clicks from any other list.
		 */
		private ListView lv_data;
	
		/**
		 * Stays null until getDistricts gets code "100"; OnClick treats null as "not loaded" and
		 * requests the list again instead of opening the dialog.
		 */
		private List<Masterlist> districtsList;
	
		/**
		 * Filled by getMandals after a rural or urban choice and shown by showDialogWithList(2).
		 */
		private List<Mandalli> mandalsList;
	
		/**
		 * Filled by getVillages after a mandal choice and shown by showDialogWithList(3).
		 */
		private List<Panchyatli> villagesList;
	
		/**
		 * Last age computed by getPerfectAgeInYears; because it is static, every instance of the
		 * activity shares the same value.
		 */
		public static int perfectAgeYears = 0;

		private static StringBuilder sb;
	
		private String selectedDistrictName;
	
		private String selectedMandalName;
	
		private String selectedVillageName;

		private String selectedLocalityName;
	
		/**
		 * Codes stored by the item handlers; the district code and mandal code are copied into the
		 * MastersRequest objects that load the next list.
		 */
		private String selectedDistrictCode;
	
		private String selectedMandalCode;
	
		private String selectedVillageCode;

		private String selectedLocalityCode;
	
		/**
		 * Text of the chosen rural/urban row, either "Rural" or "Urban" from the fixed list.
		 */
		private String ruralorUrban;
	
		/**
		 * Single-letter form of ruralorUrban ("R", "U" or empty), sent as FRURALURBAN in the
		 * mandal and village requests.
		 */
		private String selectedROrU;
	
		/**
		 * Confirmation dialog from showConfirmationDialog, exposed through getAlertDialog so its
		 * OK handler can dismiss it.
		 */
		private Dialog alertDg;

		/**
		 * Assigned first thing in onCreate and used as the Context for dialogs, toasts and network
		 * callbacks, so nothing that uses it may run earlier.
		 */
		public GCResidentialAddressActivity activityRef = null;

    private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Sets the language, inflates and binds the layout, logs a screen event, sets up the toolbar
	 * and starts the district download. It then wires the date-of-birth picker, the declaration
	 * checkbox and the password hint.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityRef = GCResidentialAddressActivity.this;

        // Runs before setContentView with the stored app language, using an empty string as the
        // default argument.
        HFAUtils.loadText(activityRef, LanguagePreferences.getAppLanguage(activityRef, "APP_LANGUAGE", ""));

        setContentView(R.layout.activity_gc_residential_address);
        // Binding must follow setContentView; any earlier access to the @BindView fields would hit
        // null.
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a select-content analytics event that names this screen.
        Bundle bundle = new Bundle();
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "GcResidentialAddressActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

		// getSupportActionBar returns the toolbar only after setSupportActionBar above has run.
		getSupportActionBar().setTitle(getResources().getString(R.string.residential_address));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// The mobile number comes from the stored registered mobile and is disabled so the user
		// cannot edit it.
		etMobile.setText(Preferences.getIns().getRegisteredMobile());
		etMobile.setEnabled(false);

		
		final CommonDropDownInput commonDropDownInput =  new CommonDropDownInput();
		// Districts load at once so the District field can open its list; if this fails, tapping
		// the field starts another request.
		getDistricts(commonDropDownInput);

		// date picker label
		dobCalendar = Calendar.getInstance();
		// Copies the picked date into dobCalendar, recomputes the age and rewrites the field.
		// monthOfYear is zero-based like Calendar.MONTH, so it goes in without adjustment.
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				dobCalendar.set(Calendar.YEAR, year);
				dobCalendar.set(Calendar.MONTH, monthOfYear);
				dobCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				// The return value is dropped; the age remains available in the static
				// perfectAgeYears.
				getPerfectAgeInYears(year,monthOfYear,dayOfMonth);
				updateLabel();
			}


		};

		// Each tap opens a new picker preset to dobCalendar, which is today's date until the user
		// picks one, and after that the last date picked.
		etDob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog dpDialog = new DatePickerDialog(activityRef, date, dobCalendar.get(Calendar.YEAR), dobCalendar.get(Calendar.MONTH),
						dobCalendar.get(Calendar.DAY_OF_MONTH));
				dpDialog.show();
			}
		});

		// When checked, the user ID becomes the stored user mobile and is locked. When unchecked,
		// the field is unlocked and cleared, so the user must type an ID.
		cbDeclaration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (cbDeclaration.isChecked()){
					etUserId.setText(Preferences.getIns().getUserMobile());
					etUserId.setEnabled(false);

				}else {
					etUserId.setEnabled(true);
					etUserId.setText("");
				}


			}
		});
		// Runs only when the password field gains focus and shows the rule message if the trimmed
		// text has fewer than 8 characters; checkValidation enforces the full rule on submit.
		etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (etPassword.getText().toString().trim().length() < 8) {
						etPassword.setError(getResources().getString(R.string.onespecialcharacter));
					} else {
						etPassword.setError(null);
					}
				}
			}
		});
	}

		/**
		 * The case-insensitive pattern matches each run of letters, with group 1 as the first
		 * letter and group 2 as the rest. Each match goes to MatcherAppender together with buf,
		 * and appendTail then copies whatever follows the last word. The district and village
		 * names pass through this before display.
		 */
		private String capitalize(String line)
	   {	  StringBuffer buf = new StringBuffer();
	      Pattern pat = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
	      Matcher m = pat.matcher(line);
	      while (m.find()) {	    	  
	         MatcherAppender.appendCaseReplacement(m, 1, new StringBuilder(), 2, buf);
	      }
	      m.appendTail(buf);
	      return buf.toString();
	   }
	
	/**
	 * Checks the fields in a fixed order and stops at the first failure with a toast or snackbar.
	 * When every check passes, it serialises the request with Gson, encrypts it with the stored
	 * hsk and sends only the ciphertext and hsk through makeRegistration.
	 */
	private void checkValidation() {
		
		if(EditTextEmptyChecker.isEmpty(etUserName))
			HFAUtils.showToast(activityRef, etUserName.getHint().toString());
		else if(rgRegister.getCheckedRadioButtonId() == -1){
			Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.pleaseselectgender), Snackbar.LENGTH_SHORT).show();
		}
		else {

			// Header fields take constants and stored device and location data; input01 to input09
			// carry the mobile, name, user ID, password, two constants, the stored OTP and the
			// gender text.
			RegistrationRequest registrationRequest = new RegistrationRequest();
			registrationRequest.setTypeid("101");
			registrationRequest.setAppbrover("1.9");
			registrationRequest.setActivity("General");
			registrationRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
			registrationRequest.setRequestip(Preferences.getIns().getIMEI());
			registrationRequest.setHskvalue("");
			registrationRequest.setLatitude(Preferences.getIns().getLatitute());
			registrationRequest.setLongitude(Preferences.getIns().getLongitude());
			registrationRequest.setVersiondate("");
			registrationRequest.setSource("mob");
			registrationRequest.setCluster("W");
			// The user ID typed or filled by the declaration checkbox is sent both as username and
			// as input03.
			registrationRequest.setUsername(etUserId.getText().toString());
			registrationRequest.setMobilemodel("");
			registrationRequest.setInput01(Preferences.getIns().getUserMobile());
			registrationRequest.setInput02(etUserName.getText().toString());
			registrationRequest.setInput03(etUserId.getText().toString());
			registrationRequest.setInput04(etPassword.getText().toString());
			registrationRequest.setInput05("GENERAL CONSUMER");
			registrationRequest.setInput06("1001");
			registrationRequest.setInput07(Preferences.getIns().getOtp());
			registrationRequest.setInput08("");

		// Looks up the checked RadioButton again so its visible label, not its id, is sent as the
		// gender.
		int selectedId = rgRegister.getCheckedRadioButtonId();
		RadioButton radioButton = (RadioButton) findViewById(selectedId);


		if (radioButton != null) {
			registrationRequest.setInput09(radioButton.getText().toString());

				if (EditTextEmptyChecker.isEmpty(etUserId))
					HFAUtils.showToast(activityRef, etUserId.getHint().toString());
				else if (EditTextEmptyChecker.isEmpty(etPassword))
					HFAUtils.showToast(activityRef, getResources().getString(R.string.enter_password));
				else if (EditTextLengthReader.getTextLength(etPassword) < 8)
					HFAUtils.showToast(activityRef, getResources().getString(R.string.enter_minimum_8_characters));
				else if (!isValidPassword(etPassword.getText().toString().trim()))
					HFAUtils.showToast(activityRef, getResources().getString(R.string.onespecialcharacter));
				else if (EditTextEmptyChecker.isEmpty(etCnfmPassword))
					HFAUtils.showToast(activityRef, etCnfmPassword.getHint().toString());
				else if (!etCnfmPassword.getText().toString().equals(etPassword.getText().toString())) {
					HFAUtils.showToast(activityRef, getResources().getString(R.string.bothpasswords));
				} else if (!cbAbove.isChecked()){
					HFAUtils.showToast(activityRef,"Please Check Declaration");
				}
				else {
					// Saves the user ID before sending so the success handler in makeRegistration
					// can show it in the confirmation dialog.
					Preferences.getIns().setUserID(etUserId.getText().toString());
					// Inputs 10 to 40 get empty strings rather than staying null, because Gson
					// leaves null fields out of its JSON by default.
					registrationRequest.setInput10("");
					registrationRequest.setInput11("");
					registrationRequest.setInput12("");
					registrationRequest.setInput13("");
					registrationRequest.setInput14("");
					registrationRequest.setInput15("");
					registrationRequest.setInput16("");
					registrationRequest.setInput17("");
					registrationRequest.setInput18("");
					registrationRequest.setInput19("");
					registrationRequest.setInput20("");
					registrationRequest.setInput21("");
					registrationRequest.setInput22("");
					registrationRequest.setInput23("");
					registrationRequest.setInput24("");
					registrationRequest.setInput25("");
					registrationRequest.setInput26("");
					registrationRequest.setInput27("");
					registrationRequest.setInput28("");
					registrationRequest.setInput29("");
					registrationRequest.setInput30("");
					registrationRequest.setInput31("");
					registrationRequest.setInput32("");
					registrationRequest.setInput33("");
					registrationRequest.setInput34("");
					registrationRequest.setInput35("");
					registrationRequest.setInput36("");
					registrationRequest.setInput37("");
					registrationRequest.setInput38("");
					registrationRequest.setInput39("");
					registrationRequest.setInput40("");

					final Gson gson = new Gson();
					String data1 = gson.toJson(registrationRequest);

					// Encrypt leaves its Base64 output in clientKey; if it throws, the user sees a
					// retry message and no request is sent.
					try {
						Encrypt(data1, Preferences.getIns().getHskValue());
					} catch (Exception e) {
						e.printStackTrace();
						HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						return;
					}
					// The outgoing request sets only the encrypted payload and the hsk value, so
					// the typed details travel only inside the ciphertext.
					RegistrationRequest registrationRequest1 = new RegistrationRequest();
					registrationRequest1.setClientkey(clientKey);
					registrationRequest1.setClientHsk(Preferences.getIns().getHskValue());
						makeRegistration(registrationRequest1);
				}
		} else {
			HFAUtils.showToast(activityRef, "Please Select Gender");
		}
    }

	}

	/**
	 * Created in onCreate before the picker listener that writes to it.
	 */
	public Calendar dobCalendar;
	/**
	 * Formats with Locale.US so the pattern gives the same result on any device locale; 5 March
	 * 1990 becomes "05/03/1990".
	 */
	private void updateLabel() {
		String myFormat = "dd/MM/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

		etDob.setText(sdf.format(dobCalendar.getTime()));
	}
		/**
		 * Subtracts birth year from this year and takes one off if today's day of the year comes
		 * before the birth day of the year. For example, born on day 200 of 2000 and today is day
		 * 150 of 2024: 24 - 1 gives "23".
		 */
		private String getAge(int year, int month, int day) {
		
		Calendar dob = Calendar.getInstance();
		Calendar today = Calendar.getInstance();
		
		dob.set(year, month, day);
		
		int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
	
		if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
		     age--;  
		}
		
		Integer ageInt = new Integer(age);
		String ageS = ageInt.toString();
		
		return ageS;
	}
	/**
		 * Calculates age taking into account perfect year - does a correct
		 * difference. So if someone was born on 1 July 1982 and today is 1 July
		 * 2011, it will return 29 and not 30.
		 * 
		 * @param year
		 *            As an int.
		 * @param month
		 *            As an int.
		 * @param day
		 *            As an int.
		 * @return The age in number of years, as an int.
		 */
		public static int getPerfectAgeInYears(int year, int month, int day) {

			// Months are zero-based here, as in Calendar.MONTH. Besides returning the age, the
			// method writes it into the static perfectAgeYears.
			Calendar dob = Calendar.getInstance();
			dob.set(Calendar.YEAR, year);
			dob.set(Calendar.MONTH, month);
			dob.set(Calendar.DAY_OF_MONTH, day);

			Calendar today = Calendar.getInstance();

			perfectAgeYears = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

			// With the same month, the day decides; born 15 August 2000 and today 10 August 2024
			// gives 24 - 1 = 23. With different months, a birth month later in the year also gives
			// 23, and an earlier one keeps 24.
			if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)) {
				if (today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
					perfectAgeYears--;
				}
			} else {
				if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
					perfectAgeYears--;
				}
			}

			return perfectAgeYears;
		}
		
		
		/**
		 * Shows a progress dialog and sends the request asynchronously; Retrofit runs the
		 * callbacks on the main thread, so they may update views directly. On code "100" the
		 * result fills districtsList, and on any failure the list keeps its old value.
		 */
		private void getDistricts(final CommonDropDownInput commonDropDownInput) {
			
			if (HFAUtils.isOnline(activityRef)) {
				SPSProgressDialog.showProgressDialog(activityRef);
				retrofit2.Call<DistrictsData> call = RestAdapter.createService(ApiCall.class).getDistricts(commonDropDownInput);
				call.enqueue(new Callback<DistrictsData>() {
					@Override
					public void onResponse( retrofit2.Call<DistrictsData> call, Response<DistrictsData> response) {
						SPSProgressDialog.dismissProgressDialog();
						if (response.isSuccessful()) {
							Log.d("onResponse() - Response", response.body().toString());
							// TextUtils.isEmpty guards against a null code before equalsIgnoreCase
							// is called on it.
							if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
								districtsList = response.body().getMasterlist();
								Log.d("DistrictsList_Size", String.valueOf(districtsList.size()));

							} else {
								HFAUtils.showToast(activityRef, response.body().getMessage());
							}
						} else {
							// On 401, 403 or 0 the stored hsk is reset and a new token and hsk are
							// fetched. This request is not repeated, so districtsList stays null
							// and the next District tap fetches it again.
							if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
								Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
								getVersionCheck();

							} else {
								try {
									// Expects an error body of the form {"error":{"message":...}};
									// if parsing fails, the exception message is only logged and
									// the user sees nothing.
									JSONObject jObjError = new JSONObject(response.errorBody().string());
									Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
									HFAUtils.showToast(activityRef, jObjError.getJSONObject("error").getString("message"));
								} catch (Exception e) {
									Log.d("Server_Error_Exception", e.getMessage());
								}
							}
						}
					}

					@Override
					public void onFailure(retrofit2.Call<DistrictsData> call, Throwable t) {
						// Log error here since request failed
						if (t instanceof SocketTimeoutException) {
							getDistricts(commonDropDownInput);
						} else {
							HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
							SPSProgressDialog.dismissProgressDialog();
							Log.e("onFailure() - Response", t.getMessage());
						}
					}
				});
			} else {
				HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
			}
		}

	/**
	 * Same request pattern as getDistricts, using the request built in onRuralUrbanItemSelected; a
	 * success with code "100" fills mandalsList.
	 */
	private void getMandals(final MastersRequest mastersRequest) {
		
		if (HFAUtils.isOnline(activityRef)) {
			SPSProgressDialog.showProgressDialog(activityRef);
			retrofit2.Call<MandalsData> call = RestAdapter.createService(ApiCall.class).getMandals(mastersRequest);
			call.enqueue(new Callback<MandalsData>() {
				@Override
				public void onResponse(retrofit2.Call<MandalsData> call, Response<MandalsData> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
							mandalsList = response.body().getMandalli();
							Log.d("MandalsList_Size", String.valueOf(mandalsList.size()));
						} else {
							HFAUtils.showToast(activityRef, response.body().getMessage());
						}
					} else {
						if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
							Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
							getVersionCheck();
						} else {
							try {
								JSONObject jObjError = new JSONObject(response.errorBody().string());
								Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
								HFAUtils.showToast(activityRef, jObjError.getJSONObject("error").getString("message"));
							} catch (Exception e) {
								Log.d("Server_Error_Exception", e.getMessage());
							}
						}
					}
				}

				@Override
				public void onFailure(retrofit2.Call<MandalsData> call, Throwable t) {
					// Log error here since request failed
					if (t instanceof SocketTimeoutException) {
						getMandals(mastersRequest);
					} else {
						HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						SPSProgressDialog.dismissProgressDialog();
						Log.e("onFailure() - Response", t.getMessage());
					}
				}
			});
		} else {
			HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
		}
	}
	

	/**
	 * Same request pattern as getDistricts, using the request built in onMandalItemSelected; a
	 * success with code "100" fills villagesList.
	 */
	private void getVillages(final MastersRequest mastersRequest) {
		
		if (HFAUtils.isOnline(activityRef)) {
			SPSProgressDialog.showProgressDialog(activityRef);
			retrofit2.Call<VillagesData> call = RestAdapter.createService(ApiCall.class).getVillages(mastersRequest);
			call.enqueue(new Callback<VillagesData>() {
				@Override
				public void onResponse(retrofit2.Call<VillagesData> call, Response<VillagesData> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
							villagesList = response.body().getPanchyatli();
							Log.d("VillagesList_Size", String.valueOf(villagesList.size()));
						} else {
							HFAUtils.showToast(activityRef, response.body().getMessage());
						}
					} else {
						if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
							Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
							getVersionCheck();
						} else {
							try {
								JSONObject jObjError = new JSONObject(response.errorBody().string());
								Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
								HFAUtils.showToast(activityRef, jObjError.getJSONObject("error").getString("message"));
							} catch (Exception e) {
								Log.d("Server_Error_Exception", e.getMessage());
							}
						}
					}
				}

				@Override
				public void onFailure(retrofit2.Call<VillagesData> call, Throwable t) {
					// Log error here since request failed
					if (t instanceof SocketTimeoutException) {
						getVillages(mastersRequest);
					} else {
						HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						SPSProgressDialog.dismissProgressDialog();
						Log.e("onFailure() - Response", t.getMessage());
					}
				}
			});
		} else {
			HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
		}
	}
	
	
	
	
	/**
	 * Builds a new dialog on each call; listPosition 0, 1, 2 or 3 chooses the district,
	 * rural/urban, mandal or village list. The search box shows only for mandals and villages, and
	 * one listener class carries listPosition so clicks reach the right handler. Any exception is
	 * logged, and then no dialog appears.
	 */
	private void showDialogWithList(final int listPosition) {
		
		try {
			listDialog = new Dialog(activityRef);
			listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			listDialog.setContentView(R.layout.dialog_with_list);
			TextView tvSelectionHeader = (TextView) listDialog.findViewById(R.id.tv_selecion_header);
			listDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			// Keeps the soft keyboard hidden while the dialog opens.
			activityRef.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			
			final EditText etSearchText = (EditText) listDialog.findViewById(R.id.et_search);
			etSearchText.setVisibility(View.GONE);
			
			// Stored in the field so the item handlers can confirm a click came from this dialog's
			// list.
			lv_data = (ListView) listDialog.findViewById(R.id.list_selection);

			if (listPosition == 0) {
				tvSelectionHeader.setText(getResources().getString(R.string.select_district_hint));
				final DistrictsAdapter districtsAdapter = new DistrictsAdapter(activityRef);
				// OnClick opens this branch only after districtsList is non-null.
				districtsAdapter.addAll(districtsList);
				lv_data.setAdapter(districtsAdapter);
				lv_data.setOnItemClickListener(new ResidentialAddressItemClickListener(activityRef, listPosition));
				HFAUtils.hideKeyboard(activityRef);
			}
			else if(listPosition == 1) {
					tvSelectionHeader.setText(getResources().getString(R.string.select_rural_or_urban_hint));
					// onRuralUrbanItemSelected compares these row strings, ignoring case, to
					// choose "R" or "U", so changing them changes the code sent to the server.
					ArrayList<String> listRuralOrUrban = new ArrayList<>();
					listRuralOrUrban.add("Rural");
					listRuralOrUrban.add("Urban");
					final ArrayAdapter<String> RuralOrUrbanAdapter = new ArrayAdapter<String>(activityRef, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, listRuralOrUrban);
					lv_data.setAdapter(RuralOrUrbanAdapter);
					lv_data.setOnItemClickListener(new ResidentialAddressItemClickListener(activityRef , listPosition));

				}
			else if(listPosition == 2){
				tvSelectionHeader.setText(getResources().getString(R.string.select_mandal_municipality));
				final MandalsAdapter mandalsAdapter = new MandalsAdapter(activityRef);
				mandalsAdapter.addAll(mandalsList);
				lv_data.setAdapter(mandalsAdapter);
				lv_data.setOnItemClickListener(new ResidentialAddressItemClickListener(activityRef, listPosition));
				etSearchText.setVisibility(View.VISIBLE);
				// Every keystroke passes the current search text to the adapter's filter.
				etSearchText.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable arg0) {
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
					}

					@Override
					public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
						mandalsAdapter.filter(cs.toString());
					}
				});
				HFAUtils.hideKeyboard(activityRef);
			
			} else if(listPosition == 3){
				tvSelectionHeader.setText(getResources().getString(R.string.select_gp_ward_id_hint));
				final VillagesAdapter villagesAdapter = new VillagesAdapter(activityRef);
				villagesAdapter.addAll(villagesList);
				lv_data.setAdapter(villagesAdapter);
				lv_data.setOnItemClickListener(new ResidentialAddressItemClickListener(activityRef, listPosition));
				etSearchText.setVisibility(View.VISIBLE);
				etSearchText.addTextChangedListener(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable arg0) {
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
					}

					@Override
					public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
						villagesAdapter.filter(cs.toString());
					}
				});
				HFAUtils.hideKeyboard(activityRef);
			}
			listDialog.setCancelable(true);
			listDialog.show();
			
		} catch (Exception e) {
			ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
		}
	}
	/**
	 * Sends the encrypted request. On HTTP success it decrypts the data field with the stored hsk,
	 * normalises the JSON and parses a CommonResponse. Code "100" opens the confirmation dialog;
	 * the server message is shown as a toast in every parsed case.
	 */
	private void makeRegistration(final RegistrationRequest registrationRequest) {

		if (HFAUtils.isOnline(activityRef)) {
			SPSProgressDialog.showProgressDialog(activityRef);
			Call<CommonResponse> call = RestAdapter.createService(ApiCall.class).makeRegister(registrationRequest);
			call.enqueue(new Callback<CommonResponse>() {
				@Override
				public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						try {
							// Decrypt leaves its plain text in decryptedText, which the next step
							// reads.
							Decrypt(response.body().getData(), Preferences.getIns().getHskValue());
						} catch (Exception e) {
							e.printStackTrace();
							HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
							return;
						}
						try {
							// JSONTokener reads the first JSON value and toString writes it out
							// again as compact JSON; text that is not JSON raises JSONException
							// and stops with a retry message.
							formattedJson = new JSONTokener(decryptedText).nextValue().toString();
							Log.d("Format", formattedJson);
						} catch (JSONException err) {
							err.printStackTrace();
							HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
							return;
						}
						final Gson gson = new Gson();
						CommonResponse commonResponse = gson.fromJson(formattedJson, CommonResponse.class);
						// Gson returns null when formattedJson is empty, which this check turns
						// into a retry message.
						if (commonResponse == null) {
							HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
							return;
						}
						if (!TextUtils.isEmpty(commonResponse.getCode()) && commonResponse.getCode().equalsIgnoreCase("100")) {
							String userID = getResources().getString(R.string.your_user_id) + Preferences.getIns().getUserID();
							showConfirmationDialog(userID);
						}
						HFAUtils.showToast(activityRef, commonResponse.getMessage());
					} else {
						if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
							Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
							getVersionCheck();
						} else {
							try {
								JSONObject jObjError = new JSONObject(response.errorBody().string());
								Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
								HFAUtils.showToast(activityRef, jObjError.getJSONObject("error").getString("message"));
							} catch (Exception e) {
								Log.d("Server_Error_Exception", e.getMessage());
							}
						}
					}
				}

				@Override
				public void onFailure(Call<CommonResponse> call, Throwable t) {
					// Log error here since request failed
					if (t instanceof SocketTimeoutException) {
						// A timeout resends the same encrypted request object.
						makeRegistration(registrationRequest);
					} else {
						HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						SPSProgressDialog.dismissProgressDialog();
						Log.e("onFailure() - Response", t.getMessage());
					}
				}
			});
		} else {
			HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
		}
	}
	/**
	 * The dialog cannot be cancelled, so OK is the only way out. OK opens the login screen with
	 * CLEAR_TOP and NEW_TASK, finishes this activity and dismisses the dialog through
	 * getAlertDialog.
	 */
	private void showConfirmationDialog(String uid) {

		try {

			alertDg = new Dialog(activityRef);
			alertDg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alertDg.setContentView(R.layout.dialog_registration_confirmation);
			TextView tvSelectionHeader = (TextView) alertDg.findViewById(R.id.tv_selecion_header);
			TextView tvsetmessage = (TextView) alertDg.findViewById(R.id.tv_Alert);
			Button btnOk = (Button) alertDg.findViewById(R.id.btnContinue);
			btnOk.setText("OK");

			btnOk.setVisibility(View.VISIBLE);
			alertDg.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			tvsetmessage.setText(uid);
			alertDg.setCancelable(false);

			alertDg.show();

			// Setting the listener after show still works, because a click can only happen once
			// the dialog is on screen.
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activityRef, LoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
					getAlertDialog().dismiss();
				}
			});

		} catch (Exception e) {
			ExceptionLogger.log(e, StringBuilderFactory.create("Exception.........."), System.out);
		}
	}
	public Dialog getAlertDialog() {
		return alertDg;
	}
	
	/**
	 * Static entry point that lets code outside the activity start the private version check on a
	 * given instance.
	 */
	public static void runVersionCheck(GCResidentialAddressActivity residentialAddressActivity) {
		residentialAddressActivity.getVersionCheck();
	}
	/**
	 * Encrypts the version request with the fixed default hsk rather than the stored one, sends it
	 * through the before-login service and decrypts the reply with that same default. On code
	 * "100" it stores the new access token and hsk that the other calls use.
	 */
	private void getVersionCheck() {
		if (HFAUtils.isOnline(activityRef)) {

			VersionCheckRequest versionCheckRequest = new VersionCheckRequest();
			versionCheckRequest.setVersion("1.9");
			versionCheckRequest.setAppname("SandBooking");
			versionCheckRequest.setGeoaddress(Preferences.getIns().getGeoAddress());
			versionCheckRequest.setImeino(Preferences.getIns().getIMEI());
			versionCheckRequest.setHskvalue("");
			versionCheckRequest.setLat(Preferences.getIns().getLatitute());
			versionCheckRequest.setLng(Preferences.getIns().getLongitude());
			versionCheckRequest.setVersiondate("");

			final Gson gson = new Gson();
			String data1 = gson.toJson(versionCheckRequest);
			Log.d("data1", data1);

			try {
				Encrypt(data1, "YOUR_DEFAULT_HSK");
			} catch (Exception e) {
				e.printStackTrace();
			}
			VersionCheckRequest checkRequest = new VersionCheckRequest();
			checkRequest.setClientkey(clientKey);
			SPSProgressDialog.showProgressDialog(activityRef);
			Call<VersionCheckResponse> call = RestAdapter.createServiceBeforeLogin(ApiCall.class).checkVerAndSession(checkRequest);
			call.enqueue(new Callback<VersionCheckResponse>() {
				@Override
				public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						SPSProgressDialog.dismissProgressDialog();
						// Only a non-empty data field is decrypted; an empty one shows a retry
						// message.
						VersionCheckResponse commonResponses = VersionCheckResponseLogger.logVersionResponse(response.body(), "Response", response);
						if (!commonResponses.getData().isEmpty()) {
							try {
								Decrypt(response.body().getData(), "YOUR_DEFAULT_HSK");
							} catch (Exception e) {
								e.printStackTrace();
								HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
								return;
							}
							try {
								formattedJson = new JSONTokener(decryptedText).nextValue().toString();
							} catch (JSONException err) {
								err.printStackTrace();
							}
							final Gson gson = new Gson();
							VersionCheckResponse loginResponse = gson.fromJson(formattedJson, VersionCheckResponse.class);
							if (loginResponse.getCode().equalsIgnoreCase("100")) {
								Preferences.getIns().setAccessToken(loginResponse.getToken());
								Preferences.getIns().setHskValue(loginResponse.getHsk());

							} else {
								HFAUtils.showToast(activityRef, loginResponse.getMessage());
							}
						} else {
							HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						}
					} else {
						// Unlike the other calls, an auth failure here resets the hsk and asks the
						// user to retry without calling getVersionCheck again, so the two never
						// loop.
						if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
							Preferences.getIns().setHskValue("YOUR_DEFAULT_HSK");
							HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						} else {
							try {
								JSONObject jObjError = new JSONObject(response.errorBody().string());
								Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
								HFAUtils.showToast(activityRef, jObjError.getJSONObject("error").getString("message"));
							} catch (Exception e) {
								Log.d("Server_Error_Exception", e.getMessage());
							}

						}
					}
				}

				@Override
				public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
					// Log error here since request failed
					if (t instanceof SocketTimeoutException) {
						getVersionCheck();
					} else {
						HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
						SPSProgressDialog.dismissProgressDialog();
						Log.e("onFailure() - Response", t.getMessage());
					}
				}
			});
		} else {
			HFAUtils.showToast(activityRef, getResources().getString(R.string.please_check_internet_connection));
		}
	}
	/**
	 * Output fields shared by Encrypt, Decrypt and their callers; each holds the result of the
	 * latest operation, and callers read it right after the call.
	 */
	public String decryptedText = "";
	public String formattedJson = "";
	public String clientKey = "";

	/**
	 * strClearText holds the Base64 ciphertext. The method uses AES/CBC/PKCS5Padding with an IV
	 * array sized to the cipher block size, which is 16 bytes for AES. It decodes, decrypts,
	 * stores the UTF-8 text in decryptedText and returns the BytesDecoderLogger result.
	 */
	public String Decrypt(String strClearText,String strKey ) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		byte[] iv = new byte[cipher.getBlockSize()];

		byte[] keyBytes = strKey.getBytes("UTF-8");
		// The length argument is the shorter of the key's UTF-8 length and the block size: a
		// 24-byte key string gives 16, a 10-byte one gives 10.
		SecretKeySpec key = KeyBytesCopierFactory.copyAndCreateKey(keyBytes, 0, iv, 0, keyBytes.length > iv.length ? iv.length : keyBytes.length, iv, "AES");

		// output buffer, replaced by the decrypted bytes
		byte[] decryptedSalt = new byte[CipherIvInitAndMeasure.initCipherWithIv(iv, cipher, Cipher.DECRYPT_MODE, key, strClearText)];

		try {
			decryptedSalt = cipher.doFinal(Base64.decode(strClearText, Base64.DEFAULT));

		} catch (Exception e) {
			Log.d("Erron in Decryption",e.toString());
			// doFinal can throw BadPaddingException and IllegalBlockSizeException, which this
			// method does not declare, so they are wrapped in an unchecked exception for the
			// callers' catch blocks.
			throw new IllegalStateException(e);
		}

		decryptedText = new String(decryptedSalt, "UTF-8");

		return BytesDecoderLogger.decodeAndLog(decryptedSalt, "UTF-8", "Hash", decryptedSalt, "UTF-8");
	}
	/**
	 * Uses the same cipher settings and key derivation as Decrypt, so data encrypted here can be
	 * decrypted there with the same key string. PKCS5 pads to whole 16-byte blocks; a 100-byte
	 * JSON becomes 112 bytes, which is 152 Base64 characters. Base64.DEFAULT also inserts line
	 * breaks.
	 */
	public String Encrypt(String strClearText, String strKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		byte[] iv = new byte[cipher.getBlockSize()];

		byte[] keyBytes = strKey.getBytes("UTF-8");
		SecretKeySpec key = KeyBytesCopierFactory.copyAndCreateKey(keyBytes, 0, iv, 0, keyBytes.length > iv.length ? iv.length : keyBytes.length, iv, "AES");
		CipherInitializer.initCipher(iv, cipher, Cipher.ENCRYPT_MODE, key);
		byte[] encrypted = cipher.doFinal(strClearText.getBytes("UTF-8"));
		clientKey = Base64.encodeToString(encrypted , Base64.DEFAULT);
		Log.d("Hash", clientKey);

		return clientKey;
	}
	/**
	 * The lookaheads require at least one digit, one uppercase letter and one of !@#$%^&*+=, with
	 * no whitespace and at least 4 characters. "Abcdef1!" passes, and "abcdef1!" fails for lack of
	 * an uppercase letter.
	 */
	public boolean isValidPassword(String passwordhere) {
		Pattern specailCharPatten = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[!@#$%^&*+=])(?=\\S+$).{4,}$");
		Matcher matcher = specailCharPatten.matcher(passwordhere);
		return matcher.matches();
	}
	/**
	 * ButterKnife sends clicks on submit and the four address fields here. The address fields must
	 * be filled in order, district, then rural/urban, then mandal, then village, and each tap
	 * checks every earlier field first.
	 */
	@OnClick({R.id.btnSubmit, R.id.etDistrict, R.id.etRoU, R.id.etMandal, R.id.etVillage})
	public void OnClick(View view) {

		switch (view.getId()) {
			case R.id.btnSubmit:
				checkValidation();
				break;

			case R.id.etDistrict:
				// A null list means the district download has not succeeded, so another request
				// starts instead of an empty dialog opening.
				if (districtsList == null) {
					HFAUtils.showToast(activityRef, getResources().getString(R.string.please_retry));
					getDistricts(new CommonDropDownInput());
				} else {
					showDialogWithList(0);
				}
				break;
			case R.id.etRoU:
				if (EditTextEmptyChecker.isEmpty(etDistrict))
					HFAUtils.showToast(activityRef, etDistrict.getHint().toString());
				else {
					showDialogWithList(1);
				}
				break;
			case R.id.etMandal:
				if (EditTextEmptyChecker.isEmpty(etDistrict))
					HFAUtils.showToast(activityRef, etDistrict.getHint().toString());
				else if (EditTextEmptyChecker.isEmpty(etRoU))
					HFAUtils.showToast(activityRef, etRoU.getHint().toString());
				else {
					showDialogWithList(2);
				}
				break;
			case R.id.etVillage:
				if (EditTextEmptyChecker.isEmpty(etDistrict))
					HFAUtils.showToast(activityRef, etDistrict.getHint().toString());
				else if (EditTextEmptyChecker.isEmpty(etRoU))
					HFAUtils.showToast(activityRef, etRoU.getHint().toString());
				else if (EditTextEmptyChecker.isEmpty(etMandal))
					HFAUtils.showToast(activityRef, etMandal.getHint().toString());
				else {
					showDialogWithList(3);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Finishes this screen and returns to the dashboard with CLEAR_TOP instead of to whatever
	 * screen came before.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		startActivity(new Intent(this, SandDashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * Static wrappers that pass a list click to an instance's private handler, for callers outside
	 * the activity.
	 */
	public static void selectDistrictItem(GCResidentialAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
		activity.onDistrictItemSelected(parent, view, position, id);
	}

	public static void selectRuralUrbanItem(GCResidentialAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
		activity.onRuralUrbanItemSelected(parent, view, position, id);
	}

	public static void selectMandalItem(GCResidentialAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
		activity.onMandalItemSelected(parent, view, position, id);
	}

	public static void selectVillageItem(GCResidentialAddressActivity activity, AdapterView<?> parent, View view, int position, long id) {
		activity.onVillageItemSelected(parent, view, position, id);
	}

	/**
	 * Created with the list kind (0 to 3) fixed in position; position1 is the row tapped. As an
	 * inner class it calls the enclosing activity's handlers directly.
	 */
	private class ResidentialAddressItemClickListener implements AdapterView.OnItemClickListener {
		private GCResidentialAddressActivity mActivity;
		public int position=0;
		public ResidentialAddressItemClickListener(GCResidentialAddressActivity activity, int listPosition ) {
			mActivity = activity;
			position = listPosition;
		}

		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position1, long id1) {
			// Values other than 0 to 3 match no case and the click is ignored.
			switch (position) {
				case 0:
						onDistrictItemSelected(parent, view, position1, id1);
						break;
					case 1:
							onRuralUrbanItemSelected(parent, view, position1, id1);
							break;

				case 2:
						onMandalItemSelected(parent, view, position1, id1);
						break;

					case 3:
						onVillageItemSelected(parent, view, position1, id1);
						break;

			}

		}

	}

		/**
		 * Accepts the click only from the current dialog's list and for a valid row. Stores the
		 * capitalised village name and its code, clears the address, landmark and pincode fields
		 * and closes the dialog.
		 */
		private void onVillageItemSelected(AdapterView<?> parent, View view, int position, long id1) {
		
		if (parent == lv_data && position < parent.getCount()) {
			String message = "Selected_Position";
			Panchyatli selectedData = (Panchyatli) ListItemHelper.getItemAndLog(position, message, parent, position);
			selectedVillageName = capitalize(selectedData.getPANCHAYATHNAME());
			selectedVillageCode = selectedData.getPANCHAYATHCODE();
			etVillage.setText(selectedVillageName);
			etAddress.setText("");
			etLandmark.setText("");
			etPincode.setText("");
			ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etEmailId, "", "Village Name & Village Code.......").append(selectedVillageName).append(" "), selectedVillageCode, "Selected");
			listDialog.cancel();
			
		}
	}
	
		/**
		 * Stores the mandal name as received and its code, clears the village and every field
		 * below it, then requests villages using the stored district, rural/urban and mandal
		 * codes. The codes must be set before the request is built, since it copies them at that
		 * moment.
		 */
		private void onMandalItemSelected(AdapterView<?> parent, View view, int position, long id1) {
		
		if (parent == lv_data && position < parent.getCount()) {
			Mandalli selectedData = (Mandalli) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
			selectedMandalName = selectedData.getMANDALNAME();
			selectedMandalCode = selectedData.getMANDALCODE();
			etMandal.setText(selectedMandalName);
			etVillage.setText("");
			etAddress.setText("");
			etLandmark.setText("");
			etPincode.setText("");
			etEmailId.setText("");
			MastersRequest mastersRequest = new MastersRequest();
			mastersRequest.setFTYPE("5");
			mastersRequest.setFDISTRICT(selectedDistrictCode);
			mastersRequest.setFRURALURBAN(selectedROrU);
			mastersRequest.setFMANDAL(selectedMandalCode);
			getVillages(mastersRequest);
			ConsolePrinter.print(StringBuilderFactory.create("Mandal Name & Mandal Code.......").append(selectedMandalName).append(" "), selectedMandalCode, "Selected");
			listDialog.cancel();
		}
	}

	/**
	 * Maps the row text to "R" or "U", with an empty string for any other text. Clears the mandal
	 * and every field below it, then requests mandals for the chosen district with an empty mandal
	 * code.
	 */
	private void onRuralUrbanItemSelected(AdapterView<?> parent, View view, int position, long id1) {

		if (parent == lv_data) {
			ruralorUrban =parent.getItemAtPosition(position).toString();
			etRoU.setText(ruralorUrban);
			String message = "Selected_Position";
			Log.d(message, String.valueOf(position));
			if(ruralorUrban.equalsIgnoreCase("Rural")) {

				selectedROrU = "R";
			}
			else if(ruralorUrban.equalsIgnoreCase("Urban")) {

				selectedROrU = "U";
			}
			else {
				selectedROrU = "";
			}

			etMandal.setText("");
			etVillage.setText("");
			etAddress.setText("");
			etLandmark.setText("");
			etPincode.setText("");
			etEmailId.setText("");
			MastersRequest mastersRequest = new MastersRequest();
			mastersRequest.setFTYPE("3");
			mastersRequest.setFDISTRICT(selectedDistrictCode);
			mastersRequest.setFRURALURBAN(selectedROrU);
			mastersRequest.setFMANDAL("");

			getMandals(mastersRequest);

			ConsolePrinter.print(StringBuilderFactory.create("Rural or Urban ......."), ruralorUrban, "Selected");
			listDialog.cancel();

		}
	}

		/**
		 * Stores the capitalised district name and its code and clears rural/urban and every field
		 * below. No list is loaded here; choosing rural or urban next triggers the mandal
		 * download.
		 */
		private void onDistrictItemSelected(AdapterView<?> parent, View view, int position, long id1) {
		if (parent == lv_data && position < parent.getCount()) {
			Masterlist selectedData = (Masterlist) ListItemHelper.getItemAndLog(position, "Selected_Position", parent, position);
			selectedDistrictName = capitalize(selectedData.getDistrictName());
			selectedDistrictCode = selectedData.getDistrictCode();
			etDistrict.setText(selectedDistrictName);
			etRoU.setText("");
			etMandal.setText("");
			etVillage.setText("");
			etAddress.setText("");
			etLandmark.setText("");
			etPincode.setText("");
			ConsolePrinter.print(TextBuilderHelper.setTextAndAppend(etEmailId, "", "District Name & District Code.......").append(selectedDistrictName).append(" "), selectedDistrictCode, "Selected");
			listDialog.cancel();
		}
	}

}
