package com.ap.sand.activities.general;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Door-delivery order screen. It checks door-delivery availability, loads districts, records the
 * device location and books the order only after the server time check passes.
 */
public class GcDoorDeliveryOrder_Old extends AppCompatActivity {

	@BindView(R.id.etDeliveryLocation)
	public EditText etDeliveryLocation;
	@BindView(R.id.etDeliveryLandMark)
	public EditText etDeliveryLandMark;
	@BindView(R.id.btnSubmit)
	public Button btnSubmit;
	public String sandOrderNumber = "";
	public String constructionCode = "";
	public String deliveryText = "", maxPermittedQuantity = "", fullName = "",
			deliveryDistrictCode = "", drivingDistance = "", consignorName = "";
	public String stockyardId = "";
	@BindView(R.id.tvNetPayment)
	public TextView tvNetPayment;
	public String bookingId = "";
	public GcDoorDeliveryOrder_Old activity;
	private FusedLocationProviderClient mFusedLocationProviderClient;
	public Geocoder geocoder;
	public List<Address> addresses;
	public LatLng currentLatLng;
	public String latitudeText;
	public String district;

	/**
	 * Asks the server whether booking is allowed now. Only reply code "1" builds and sends the
	 * booking. Any other code asks for the booking time alert instead.
	 */
	private void getCurrentTime(CurrentTimeRequest currentTimeRequest) {
		if (HFAUtils.isOnline(activity)) {
			SPSProgressDialog.showProgressDialog(activity);
			ApiCall ApiCall = RestAdapter.createService(ApiCall.class);
			Call<CurrentTimeResponse> userSetValuesbyCitizenCall = ApiCall.getCurrentTime(currentTimeRequest);
			userSetValuesbyCitizenCall.enqueue(new Callback<CurrentTimeResponse>() {
				@Override
				public void onResponse(final Call<CurrentTimeResponse> call, Response<CurrentTimeResponse> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						// Codes are compared as text, ignoring case. A missing or empty code takes
						// the alert path, not the booking path.
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("1")) {
							// Both checks must pass or nothing is sent and no message is shown.
							if (isDoorDeliveryAvailability(GcDoorDeliveryOrder_Old.this) && isLocationValid(GcDoorDeliveryOrder_Old.this)) {
								GCOrderBookingRequest gcOrderBookingRequest = new GCOrderBookingRequest();
								// bookingId fills both REQUIREDQUANTITY and ESandQuantity,
								// constructionCode fills both TYPEOFCONSTRUCTION and ESandPurpose,
								// and deliveryText fills both SIZEOFCONSTRUCTION and
								// ESandVehicleNumber. Changing one source changes both fields.
								gcOrderBookingRequest.setTYPEOFWORK(sandOrderNumber);
								gcOrderBookingRequest.setTYPEOFCONSTRUCTION(constructionCode);
								gcOrderBookingRequest.setSIZEOFCONSTRUCTION(deliveryText);
								gcOrderBookingRequest.setPERMITQUANTITY(maxPermittedQuantity);
								gcOrderBookingRequest.setADDRESS(etDeliveryLocation.getText().toString());
								gcOrderBookingRequest.setLANDMARK(etDeliveryLandMark.getText().toString());
								gcOrderBookingRequest.setDISTRICTID(deliveryDistrictCode);
								gcOrderBookingRequest.seteDeliveryLatitude(getEDeliveryLatitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.seteDeliveryLongitude(getEDeliveryLongitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandStockyardID(stockyardId);
								gcOrderBookingRequest.seteStockyardName(getEStockyardName2(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.seteStockyardLatitude(getEStockyardLatitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.seteStockyardLongitude(getEStockyardLongitude(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setREQUIREDQUANTITY(bookingId);
								gcOrderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
								gcOrderBookingRequest.setFULLNAME(fullName);
								gcOrderBookingRequest.setADDRESSFLAG("true");
								gcOrderBookingRequest.setPINCODE(consignorName);
								gcOrderBookingRequest.setGPWARDID("0");
								gcOrderBookingRequest.setMANDALID("0");
								gcOrderBookingRequest.setRURALURBAN(drivingDistance);
								gcOrderBookingRequest.setCERTIFICATEPATH("");
								gcOrderBookingRequest.setEOfficerCAPGEOADDRESS("MOB");
								// These values come from preferences and are read when the request
								// is built, so they reflect the last location stored by
								// getDeviceLocation.
								gcOrderBookingRequest.setESandCAPLAT(Preferences.getIns().getLatitute());
								gcOrderBookingRequest.setESandCAPLONG(Preferences.getIns().getLongitude());
								gcOrderBookingRequest.setESandCaptuerby(Preferences.getIns().getUserID());
								gcOrderBookingRequest.setESandCGST("0");
								gcOrderBookingRequest.setESandIMENOIP(Preferences.getIns().getIMEI());
								gcOrderBookingRequest.setESandPrice(getESandPrice(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandPurpose(constructionCode);
								gcOrderBookingRequest.setESandQuantity(bookingId);
								gcOrderBookingRequest.setESandSGST(getESandSgst(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandSource("MOB");
								gcOrderBookingRequest.setESandVehicleNumber(deliveryText);
								gcOrderBookingRequest.setESign("dig");
								gcOrderBookingRequest.setPORDERID("");
								gcOrderBookingRequest.setPREPORTTYPE("2");
								gcOrderBookingRequest.setGeoaddress(getGeoAddress(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setDistance(String.valueOf(getDistInMeters(GcDoorDeliveryOrder_Old.this)));
								gcOrderBookingRequest.setDistancetime(String.valueOf(getDistanceTime(GcDoorDeliveryOrder_Old.this)));
								gcOrderBookingRequest.setDelverytime(getDeliveryTime(GcDoorDeliveryOrder_Old.this));
								gcOrderBookingRequest.setESandTotalAmount(tvNetPayment.getText().toString());
								bookGCOrder(GcDoorDeliveryOrder_Old.this, gcOrderBookingRequest);
							}
						} else {
							// FTYPE "1" with the user ID selects the alert that explains when
							// booking is open.
							LatestUpdateRequest latestUpdateRequest = new LatestUpdateRequest();
							latestUpdateRequest.setFTYPE("1");
							latestUpdateRequest.setUsername(Preferences.getIns().getUserID());
							fetchBookingTimeAlert(GcDoorDeliveryOrder_Old.this, latestUpdateRequest);
						}
					} else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
						HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
						Preferences.getIns().clear();
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					} else {
						try {
							// The error body is expected to look like {"error":{"message":...}}.
							// If parsing or reading fails, the exception is only logged and the
							// user sees no message.
							JSONObject jObjError = new JSONObject(response.errorBody().string());
							Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
							HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
						} catch (Exception e) {
							Log.d("Server_Error_Exception", e.getMessage());
						}
					}
				}

				@Override
				public void onFailure(Call<CurrentTimeResponse> call, Throwable t) {
					// A timeout repeats the time request with the same input. Any other failure is
					// reported with the retry message.
					if (t instanceof SocketTimeoutException) {
						fetchCurrentTime(GcDoorDeliveryOrder_Old.this, currentTimeRequest);
					} else {
						DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this,
										R.string.please_retry,
										activity,
										t,
										"onFailure() - Response");
					}
				}
			});
		} else {
			// When offline, no request is made and only the connection toast is shown.
			DoorDeliveryOrderOldToaster.showResourceToast(
							GcDoorDeliveryOrder_Old.this,
							R.string.please_check_internet_connection,
							activity);
		}
	}

	/**
	 * The lint check is suppressed, so location permission must be granted before this runs.
	 * Without it the fused client refuses the request.
	 */
	@SuppressLint("MissingPermission")
	private void getDeviceLocation() {

		// The last known location can be null, for example when the device has no recent fix. In
		// that case nothing is stored.
		mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
		mFusedLocationProviderClient.getLastLocation()
				.addOnCompleteListener(new OnCompleteListener<Location>() {
					@Override
					public void onComplete(@NonNull Task<Location> task) {
						if (task.isSuccessful()) {
							setLastKnownLocation(GcDoorDeliveryOrder_Old.this, task.getResult());
							if (getLastKnownLocation(GcDoorDeliveryOrder_Old.this) == null) {
								return;
							}
							// Without a geocoder backend the coordinates are not stored either,
							// because this return comes before the preference writes.
							if (!Geocoder.isPresent()) {
								Toast.makeText(GcDoorDeliveryOrder_Old.this, "No Geo Coder Available",
										Toast.LENGTH_LONG).show();
								return;
							}
							if (getLastKnownLocation(GcDoorDeliveryOrder_Old.this) != null) {
								currentLatLng = new LatLng(getLastKnownLocation(GcDoorDeliveryOrder_Old.this).getLatitude(), getLastKnownLocation(GcDoorDeliveryOrder_Old.this).getLongitude());
								// Longitude is kept in district. Both coordinates are stored as
								// text, e.g. 16.5 and 80.6 become "16.5" and "80.6".
								latitudeText = String.valueOf(currentLatLng.latitude);
								district = String.valueOf(currentLatLng.longitude);
								Log.d("Latitude", latitudeText);
								Log.d("Longitude", district);
								Preferences.getIns().setLatitude("" + latitudeText);
								Preferences.getIns().setLongitude("" + district);
								try {
									// Only one result is requested. On IOException, addresses
									// keeps whatever value it already had.
									addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
								} catch (IOException e) {
									e.printStackTrace();
								}
								if (addresses != null && addresses.size() > 0) {
									String city = addresses.get(0).getLocality();
									String state = addresses.get(0).getAdminArea();
									String country = addresses.get(0).getCountryName();
									String postalCode = addresses.get(0).getPostalCode();
									String namee = addresses.get(0).getFeatureName();
									// Parts are joined with commas in a fixed order. A missing
									// part is concatenated as "null", e.g. feature "12" with no
									// city gives "12,null,<state>,<country>,<postal code>".
									String geoAddress = namee + "," + city + "," + state + "," + country + "," + postalCode;
									Log.d("Geo_Address", namee + "," + city + "," + state + "," + country + "," + postalCode);
									Preferences.getIns().setGeoAddress(geoAddress);
								}
							} else {
								LocationRequest locationRequest = LocationRequestFactory.create(10000L,
												5000L, LocationRequest.PRIORITY_HIGH_ACCURACY);
								// The callback removes itself after the first result, so only one
								// location update is taken.
								setLocationCallback(GcDoorDeliveryOrder_Old.this, new LocationCallback() {
									@Override
									public void onLocationResult(LocationResult locationResult) {
										super.onLocationResult(locationResult);
										// A null result leaves the stored location unchanged and
										// keeps the updates running.
										if (locationResult == null) {
											return;
										}
										setLastKnownLocation(GcDoorDeliveryOrder_Old.this, locationResult.getLastLocation());
										getFusedLocationClient(GcDoorDeliveryOrder_Old.this).removeLocationUpdates(getLocationCallback(GcDoorDeliveryOrder_Old.this));
									}
								});
								getFusedLocationClient(GcDoorDeliveryOrder_Old.this).requestLocationUpdates(locationRequest, getLocationCallback(GcDoorDeliveryOrder_Old.this), null);
							}
						} else {
							Toast.makeText(GcDoorDeliveryOrder_Old.this, "unable to get last location", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Loads the district list. Only reply code "100" replaces the stored list.
	 */
	private void getDistricts(CommonDropDownInput commonDropDownInput) {
		if (HFAUtils.isOnline(activity)) {
			SPSProgressDialog.showProgressDialog(activity);
			ApiCall ApiCall = RestAdapter.createService(ApiCall.class);
			Call<DistrictsData> userSetValuesbyCitizenCall = ApiCall.getDistricts(commonDropDownInput);
			userSetValuesbyCitizenCall.enqueue(new Callback<DistrictsData>() {
				@Override
				public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
							setDistrictsList(GcDoorDeliveryOrder_Old.this, response.body().getMasterlist());
							Log.d("DistrictsList_Size", String.valueOf(getDistrictsList(GcDoorDeliveryOrder_Old.this).size()));
						} else {
							// On any other code, the server message is shown and an existing list
							// is emptied, so old districts are not kept.
							HFAUtils.showToast(activity, response.body().getMessage());
							if (getDistrictsList(GcDoorDeliveryOrder_Old.this) != null && getDistrictsList(GcDoorDeliveryOrder_Old.this).size() > 0) {
								getDistrictsList(GcDoorDeliveryOrder_Old.this).clear();
							}
						}
					} else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
						HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
						Preferences.getIns().clear();
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					} else {
						try {
							JSONObject jObjError = new JSONObject(response.errorBody().string());
							Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
							HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
						} catch (Exception e) {
							Log.d("Server_Error_Exception", e.getMessage());
						}
					}
				}

				@Override
				public void onFailure(Call<DistrictsData> call, Throwable t) {
					if (t instanceof SocketTimeoutException) {
						// A timeout repeats the district request with the same input. Other
						// failures are reported with the retry message.
						fetchDistricts(GcDoorDeliveryOrder_Old.this, commonDropDownInput);
					} else {
						DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this,
										R.string.please_retry,
										activity,
										t,
										"onFailure() - Response");
					}
				}
			});
		} else {
			DoorDeliveryOrderOldToaster.showResourceToast(
							GcDoorDeliveryOrder_Old.this,
							R.string.please_check_internet_connection,
							activity);
		}
	}

	/**
	 * Checks whether door delivery is available, using the districts endpoint with the given
	 * input. Code "100" means available.
	 */
	private void getDoorDeliveryStatus(CommonDropDownInput commonDropDownInput2) {
		if (HFAUtils.isOnline(activity)) {
			SPSProgressDialog.showProgressDialog(activity);
			ApiCall ApiCall = RestAdapter.createService(ApiCall.class);
			Call<DistrictsData> userSetValuesbyCitizenCall = ApiCall.getDistricts(commonDropDownInput2);
			userSetValuesbyCitizenCall.enqueue(new Callback<DistrictsData>() {
				@Override
				public void onResponse(Call<DistrictsData> call, Response<DistrictsData> response) {
					SPSProgressDialog.dismissProgressDialog();
					if (response.isSuccessful()) {
						Log.d("onResponse() - Response", response.body().toString());
						if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
							// The availability flag is set before the districts are fetched,
							// because the booking step in getCurrentTime requires it.
							setDoorDeliveryAvailability(GcDoorDeliveryOrder_Old.this, true);
							btnSubmit.setText("Continue To Proceed");
							// The district list is requested with a new, empty input, not the one
							// used for this check.
							CommonDropDownInput commonDropDownInput = new CommonDropDownInput();
							fetchDistricts(GcDoorDeliveryOrder_Old.this, commonDropDownInput);
						} else {
							// When delivery is unavailable, this screen is replaced by the
							// first-order screen. finish() keeps Back from returning here.
							setDoorDeliveryAvailability(GcDoorDeliveryOrder_Old.this, false);
							Intent intent = new Intent(GcDoorDeliveryOrder_Old.this, GcFirstOrderActivity.class);
							startActivity(intent);
							finish();
						}
					} else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
						HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
						Preferences.getIns().clear();
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					} else {
						try {
							JSONObject jObjError = new JSONObject(response.errorBody().string());
							Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
							HFAUtils.showToast(activity, jObjError.getJSONObject("error").getString("message"));
						} catch (Exception e) {
							Log.d("Server_Error_Exception", e.getMessage());
						}
					}
				}

				@Override
				public void onFailure(Call<DistrictsData> call, Throwable t) {
					if (t instanceof SocketTimeoutException) {
						// On a timeout the districts are requested with the same input
						fetchDistricts(GcDoorDeliveryOrder_Old.this, commonDropDownInput2);
					} else {
						DoorDeliveryOrderOldErrorReporter.reportError(GcDoorDeliveryOrder_Old.this,
										R.string.please_retry,
										activity,
										t,
										"onFailure() - Response");
					}
				}
			});
		} else {
			DoorDeliveryOrderOldToaster.showResourceToast(
							GcDoorDeliveryOrder_Old.this,
							R.string.please_check_internet_connection,
							activity);
		}
	}
}
