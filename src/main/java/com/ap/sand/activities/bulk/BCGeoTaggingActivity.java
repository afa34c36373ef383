/*
 * Captures a geo-tagged photo for a transaction and submits it to the server. onCreate reads the
 * TransactionId extra, asks for GPS and permissions, and starts a location fetch that fills
 * latitudeText and longitudeText and, when a Geocoder exists, asks FetchAddressIntentService for
 * an address. Tapping the capture image refreshes a missing fix and opens the camera.
 * onActivityResult scales the thumbnail, stamps it with app name, transaction id, coordinates and
 * time, and keeps it as Base64. Submit validates image and coordinates before posting a
 * CaptureImagesRequest. Static helpers let the listeners reach private state.
 */
package com.ap.sand.activities.bulk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.LocationRequestFactory;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.delivery_location.FetchAddressIntentService;
import com.ap.sand.models.requests.CaptureImagesRequest;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Location, photo and address results arrive asynchronously from three sources (the fused location
 * task, the camera result and the address receiver) and meet only through the instance fields
 * below; submission reads whatever those fields hold at the moment of the tap.
 */
public class BCGeoTaggingActivity extends AppCompatActivity {

    public Activity context;
    /**
     * Read from the "TransactionId" intent extra in onCreate; it is both drawn onto the photo and
     * sent as the request's PORDERID.
     */
    public String transactionId;
    public Button captureSubmitButton;

    private static final String TAG = BCGeoTaggingActivity.class.getSimpleName();

    /**
     * Passed to the camera intent; onActivityResult ignores any result whose request code differs.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    private int REQUEST_ID_MULTIPLE_PERMISSIONS = 1001;
    /**
     * Empty until a capture has been processed; checkTheFieldsEmptyOrNot treats the empty string
     * as "no image yet", and each later capture overwrites it.
     */
    private String profileBase64 = "";

    /**
     * Filled with String.valueOf(double), so a fix of 17.5 becomes "17.5"; both the capture tap
     * and the submit check treat an empty value or "0.0" as no fix.
     */
    public String latitudeText = "";
    public String longitudeText = "";
    private AddressResultReceiver resultReceiver;
    /**
     * Used both when requesting permissions and when matching the answer in
     * onRequestPermissionsResult; the two uses must keep the same value.
     */
    private int REQUEST_MULTIPLE_PERMISSIONS = 1001;
    private BCGeoTaggingActivity activity;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Holds the one-shot update listener so that the same instance can be passed to
     * removeLocationUpdates from inside its own callback.
     */
    private LocationCallback locationCallback;
    public LatLng latLng;
    /**
     * Written through setLastKnownLocation by both the cached-location task and the update
     * callback; it is null when no cached fix exists.
     */
    private Location mLastKnownLocation;
    /**
     * Set from the address service result through displayAddressOutput; in this class it is only
     * logged.
     */
    private String geoAddress = "";
	public ImageView imgFirst;
    public ImageView firstCaptureView;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_bc_geo_tagging);
        activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.geo_tagging));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

		// Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        Bundle bundle = new Bundle();
        // Logs a SELECT_CONTENT analytics event whose bundle BundleHelper fills using the item id
        // and name params and this screen's name.
        BundleHelper.putUserMobile(bundle, FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME, "BCGeoTaggingActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // init must run after setContentView, because findViewById only finds views of the
        // inflated layout.
        init();

        // context is assigned after init, but the listeners only read it on later clicks, so it is
        // set by then.
        context = this;
        transactionId = getIntent().getStringExtra("TransactionId");

        // Only the GPS provider is checked; the dialog does not stop onCreate, so the permission
        // check and location fetch below run whatever the user picks.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

        // When any permission is missing, isRequiredPermissionsAdded requests it and returns
        // false; the fix is then fetched from onRequestPermissionsResult instead.
        if (isRequiredPermissionsAdded()) {
			getDeviceLocation();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

	/**
	 * The capture tap first re-checks permissions, which may raise a request and skip the camera
	 * this time, then refreshes the fix if the coordinates look unset, and only then opens the
	 * camera.
	 */
	public void init() {
        captureSubmitButton = (Button) findViewById(R.id.capture_submit);
        imgFirst = (ImageView) findViewById(R.id.img_first);
        firstCaptureView = (ImageView) findViewById(R.id.first_capture);

        imgFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasRequiredPermissions(BCGeoTaggingActivity.this)) {
                    if (TextUtils.isEmpty(latitudeText) || TextUtils.isEmpty(longitudeText) ||
                            latitudeText.equalsIgnoreCase("0.0") || longitudeText.equalsIgnoreCase("0.0")) {
                        // The fetch is asynchronous, so the camera opens before it completes; the
                        // watermark uses whatever coordinates the fields hold when the camera
                        // result comes back.
                        requestDeviceLocation(BCGeoTaggingActivity.this);
                    }
                    launchCamera(BCGeoTaggingActivity.this, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            }
        });

        captureSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkTheFieldsEmptyOrNot();
            }
        });
     }

     /**
      * Tries the cached fix first and falls back to a single high-accuracy update. Both paths
      * store the Location, copy its coordinates into the text fields through latLng and start the
      * address lookup when a Geocoder is present. Callers check permission beforehand (onCreate,
      * the capture tap, onRequestPermissionsResult), hence the lint suppression.
      */
     @SuppressLint("MissingPermission")
    private void getDeviceLocation() {

        // A new client is created on every call; the update path reads it back through
        // getFusedLocationClient to register and unregister.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // getLastLocation can complete successfully with a null result when the device has no
        // cached fix. In that case fresh location updates are requested instead.
        mFusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            setLastKnownLocation(BCGeoTaggingActivity.this, task.getResult());

                            // Without a Geocoder the coordinates are still stored, but no address
                            // is looked up.
                            if(!Geocoder.isPresent()){
                                Toast.makeText(BCGeoTaggingActivity.this,
                                        "No Geo Coder Available", Toast.LENGTH_LONG).show();
                            }
                            if (getLastKnownLocation(BCGeoTaggingActivity.this) != null) {
                                latLng = new LatLng(getLastKnownLocation(BCGeoTaggingActivity.this).getLatitude(),
                                        getLastKnownLocation(BCGeoTaggingActivity.this).getLongitude());

                                latitudeText = String.valueOf(latLng.latitude);
                                longitudeText = String.valueOf(latLng.longitude);
                                Log.d("Latitude", latitudeText);
                                Log.d("Longitude", longitudeText);
                                if (Geocoder.isPresent()) {
                                    startAddressService();
                                }
                            } else {

                                // The two numbers and the priority are handed to
                                // LocationRequestFactory; the resulting request is used only for
                                // this one-shot registration.
                                final LocationRequest mLocationRequestHighAccuracy = LocationRequestFactory.create(
                                        10000L,
                                        5000L,
                                        LocationRequest.PRIORITY_HIGH_ACCURACY);

                                // The callback is stored before registering, so that it can look
                                // itself up through getLocationCallback when it unregisters.
                                setLocationCallback(BCGeoTaggingActivity.this, new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        super.onLocationResult(locationResult);
                                        // A null result returns before removeLocationUpdates, so
                                        // the registration stays active and a later delivery can
                                        // still set the fix.
                                        if (locationResult == null) {
                                            return;
                                        }
                                        setLastKnownLocation(BCGeoTaggingActivity.this, locationResult.getLastLocation());
                                        if (getLastKnownLocation(BCGeoTaggingActivity.this) != null) {
                                            latLng = new LatLng(getLastKnownLocation(BCGeoTaggingActivity.this).getLatitude(),
                                                    getLastKnownLocation(BCGeoTaggingActivity.this).getLongitude());
                                            latitudeText = String.valueOf(latLng.latitude);
                                            longitudeText = String.valueOf(latLng.longitude);
                                            if (Geocoder.isPresent()) {
                                                startAddressService();
                                            }
                                        }
                                        // Removing the callback after the first delivery makes
                                        // this a single fix rather than continuous tracking; it
                                        // runs even when the delivered location is null.
                                        getFusedLocationClient(BCGeoTaggingActivity.this)
                                                .removeLocationUpdates(getLocationCallback(BCGeoTaggingActivity.this));
                                    }
                                });
                                // A null Looper makes the callback run on the calling thread's
                                // looper, here the main thread on which the completion listener
                                // runs.
                                getFusedLocationClient(BCGeoTaggingActivity.this).requestLocationUpdates(mLocationRequestHighAccuracy,
                                        getLocationCallback(BCGeoTaggingActivity.this), null);
                            }
                        } else {
                            // On a failed task the coordinate fields keep their previous values,
                            // so submission stays blocked until a later fetch fills them.
                            Toast.makeText(BCGeoTaggingActivity.this, "unable to get last location", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Scales each axis independently to exactly newWidth by newHeight, so the aspect ratio is not
     * kept: a 1024x768 input gets factors 0.5 and about 0.667 and comes out 512x512. The final
     * false turns off bilinear filtering.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float)newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
       // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
            bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }
    

    /**
     * Passes a new receiver and the current latLng to FetchAddressIntentService under the shown
     * extra keys, which the service has to read under the same names. new Handler() binds the
     * receiver to the current thread's looper, so results come back on the main thread when this
     * is called from the location listeners.
     */
    public void startAddressService() {
        resultReceiver = new AddressResultReceiver(new Handler());
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER", resultReceiver);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", latLng);
        startService(intent);
    }

     /**
      * Handles only successful camera results. The camera's "data" extra is a small thumbnail
      * bitmap; it is stretched to 512x512, watermarked, stored as Base64 PNG and shown in
      * firstCaptureView. Any exception in that chain is caught and printed, and the preview and
      * profileBase64 then keep their earlier values.
      */
     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);

         try {
             if (resultCode == RESULT_OK) {
                 if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

                     Bitmap photo = (Bitmap) data.getExtras().get("data");
                         
                     if(photo!=null) {
            
                    int bwidth = 512;
                    int bheight = 512;
                    Bitmap dotBitmap = getResizedBitmap(photo, bwidth, bheight);    

                     // The latitude and longitude strings go in the second and third arguments,
                     // which processingBitmap draws after "Lat:" and "Lng:"; it returns null when
                     // either of them is empty.
                     Bitmap proBitmap = processingBitmap(dotBitmap,latitudeText,longitudeText,transactionId);
                         Log.d(TAG, "Start Image base 64--" + proBitmap);
                     Log.d(TAG, "Start Image base 65--" + proBitmap);

                     ByteArrayOutputStream bYtE = new ByteArrayOutputStream();
                     // PNG is lossless, so the quality argument 100 has no effect; NO_WRAP keeps
                     // the Base64 text on a single line with no newlines.
                     proBitmap.compress(Bitmap.CompressFormat.PNG, 100, bYtE);
                         profileBase64 = Base64.encodeToString(bYtE.toByteArray(), Base64.NO_WRAP);

                        Log.d(TAG, "Start Image base 64--" + profileBase64);

                     firstCaptureView. setImageBitmap(proBitmap);
                     }
                    
                 }
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
     }
 
    /**
     * Copies src onto a new bitmap of the same size and config, using ARGB_8888 when the config is
     * unknown, then draws five white, shadowed text lines at x=5, 25 px apart, bottom line at
     * h-20. For the 512-pixel-high input the baselines fall at 392, 417, 442, 467 and 492. When
     * either coordinate string is empty it shows a toast and returns null instead.
     */
    public Bitmap processingBitmap(Bitmap src,  String mainAddress,
                                    String street, String nitc) {
        // original measurements
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap.Config config = src.getConfig();

        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Log.d("BitMap:",h + "* " + w);

        Bitmap newBMP = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(newBMP);
        canvas.drawBitmap(src, 0, 0, null);

        // The check runs after the copy has been drawn, so the empty-input case still allocates
        // the new bitmap before returning null.
        if (TextUtils.isEmpty(mainAddress) || TextUtils.isEmpty(street)) {
            Toast.makeText(BCGeoTaggingActivity.this,
                    "Geo Coordinates Not Captured Please Enable GPS & Capture Image Again", Toast.LENGTH_LONG).show();

            return null;
        }

        Rect bounds = new Rect();

        String captureDateTime = "Time Stamp: " + getTimeStamp();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Paint text size is in raw pixels, so the overlay has the same pixel height on every
        // screen density; on 512-pixel images the 25 px line spacing leaves room for 15 px text.
        paint.setTextSize(15);
        
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(10f, 10f, 10f, Color.BLACK);
        paint.getTextBounds(street, 0, street.length(), bounds);

        // Overlay: app name, transaction id, lat, lng and time stamp
        String appTitle = getResources().getString(R.string.app_name);
        canvas.drawText(appTitle, 5, h - 120, paint);

        String transactionId="Transaction ID : "+nitc;
        canvas.drawText(transactionId, 5, h - 95, paint);

        String latString="Lat:"+mainAddress;
        canvas.drawText(latString, 5, h - 70, paint);

        String longString="Lng:"+street;
        canvas.drawText(longString,5, h -45, paint);

        canvas.drawText(captureDateTime,5, h -  20, paint);
         return newBMP;
    }


    /**
     * Builds day-month-year,hour:minute:second from the current time in the default time zone on a
     * 24-hour clock, zero-padding every part except the year to two digits.
     */
    public static String getTimeStamp() {
        String timestamp = "";

        Calendar calendar = Calendar.getInstance();
        Date myDate = new Date();
        calendar.setTime(myDate);
        String date = calendar.get(Calendar.YEAR) + "";

        // Evaluation runs left to right, so the +1 is added as an int before the string append;
        // Calendar.MONTH is zero-based, so index 2 becomes "3" and then "03".
        String month = calendar.get(Calendar.MONTH) + 1 + "";
        month = month.length() == 1 ? "0" + month : month;

        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        day = day.length() == 1 ? "0" + day : day;

        String hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        hour = hour.length() == 1 ? "0" + hour : hour;

        String min = calendar.get(Calendar.MINUTE) + "";
        min = min.length() == 1 ? "0" + min : min;

        String sec = calendar.get(Calendar.SECOND) + "";
        sec = sec.length() == 1 ? "0" + sec : sec;

        timestamp = day + "-" + month + "-" + date + "," + hour + ":" + min + ":" + sec;
        return timestamp;
    }



    @Override
    public void onStart() {
        super.onStart();
        Log.d("onStart()" , "onStart() method is called");
    }

    /**
     * Sends the request only when online. When offline, nothing is sent and a message is shown.
     */
    private void getCaptureImage(CaptureImagesRequest mRequest) {
        // The progress dialog is dismissed in both onResponse and onFailure, so every outcome of
        // an enqueued call closes it.
        if (HFAUtils.isOnline(context)) {
            SPSProgressDialog.showProgressDialog(context);
            Call<CommonResponse> apiCallRequest = RestAdapter.createService(ApiCall.class).captureWorkSite(mRequest);
            apiCallRequest.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // A non-success status other than 401, 403 or 0 only closes the dialog, and a
                    // successful body with an empty code shows nothing.
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (!TextUtils.isEmpty(response.body().getCode())) {
                            // Only code "100" counts as success. It clears the task and opens the
                            // dashboard. Any other code shows a message and keeps this screen open.
                            if (response.body().getCode().equalsIgnoreCase("100")) {
                                Toast.makeText(context, "Geo Tagging Completed Successfully", Toast.LENGTH_SHORT).show();

                                Intent i = new Intent(BCGeoTaggingActivity.this, BCDashboardActivity.class);
                                // The dashboard is started with the task flags added through
                                // IntentFlagHelper, and finish removes this screen.
                                IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            } else {
                                HFAUtils.showToast(context, response.body().getMessage());
                            }
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // Session expiry clears every stored preference, then starts LoginActivity
                        // with the same flags as the dashboard path.
                        HFAUtils.showToast(getActivityInstance(BCGeoTaggingActivity.this), getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent i = new Intent(getActivityInstance(BCGeoTaggingActivity.this), LoginActivity.class);
                        IntentFlagHelper.addFlags(i, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    SPSProgressDialog.dismissProgressDialog();
                    // A transport failure leaves profileBase64 and the coordinates in place, so
                    // the user can tap submit again without recapturing.
                    HFAUtils.showToast(BCGeoTaggingActivity.this, "No Data Captured");
                }
            });
        } else {
            HFAUtils.showToast(context, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Collects each of the three permissions not yet granted and, if any are missing, requests
     * only those and returns false without waiting for the answer. A true result therefore means
     * all three are held right now.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            int result = ContextCompat.checkSelfPermission(activity, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Checks the image first, then the coordinates, showing one message for the first failure.
     * Only when both pass is a CaptureImagesRequest built from the current fields plus the stored
     * user id and IMEI from Preferences.
     */
    public void checkTheFieldsEmptyOrNot() {
        if (profileBase64.equals("")) {
            HFAUtils.showToast(context, "Please Capture The Image");
        } else if (TextUtils.isEmpty(latitudeText) || TextUtils.isEmpty(longitudeText) ||
                latitudeText.equalsIgnoreCase("0.0") || longitudeText.equalsIgnoreCase("0.0")) {
            HFAUtils.showToast(context, "Geo Coordinates Not Captured Please Enable GPS & Try Again");
        } else {
            CaptureImagesRequest mRequest = new CaptureImagesRequest();
             mRequest.setFlat(latitudeText);
             mRequest.setFlong(longitudeText);
             mRequest.setImagePath(profileBase64);
             mRequest.setPORDERID(transactionId);
             mRequest.setPCAPTUREBY(Preferences.getIns().getUserID());
             mRequest.setREQUESTIP(Preferences.getIns().getIMEI());
             getCaptureImage(mRequest);
        }
    }

    /**
     * Non-cancelable, so the user has to pick a button; Yes opens the system location settings and
     * No just closes the dialog. Nothing re-checks the provider on return, so a new fix comes only
     * from the capture tap or the permission result.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getResources().getString(R.string.gps_enable_settings))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code must match the one used in isRequiredPermissionsAdded.
        // getDeviceLocation runs once, and only when a location permission is held.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");

                } else {
                    Log.d(TAG, "onRequestPermissionsResult : " +
                            permissions[i] + " is denied.");
                }
            }
            // Either location permission is enough to try for a fix; a denied camera permission
            // does not stop it, and the capture tap will ask for it again.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getDeviceLocation();
            }
        }
    }

    /**
     * An inner, non-static class so it can hand results to the enclosing activity. A null bundle
     * is ignored, and a missing result string becomes empty before being passed on.
     */
    public class AddressResultReceiver extends ResultReceiver {

        private String addressOutput;

        /**
         * Create a new ResultReceive to receive results.  Your
         * {@link #onReceiveResult} method will be called from the thread running
         * <var>handler</var> if given, or from an arbitrary thread if null.
         */
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            if (resultData == null) {
                return;
            }

            // Display the address string
            // or an error message sent from the intent service.
            addressOutput = resultData.getString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");
            if (addressOutput == null) {
                addressOutput = "";
            }

            showAddressOutput(BCGeoTaggingActivity.this,addressOutput);
        }
    }


    /**
     * This and the static accessors below let the anonymous listeners and the receiver read and
     * write the given instance's private members; getActivityInstance returns the activity field
     * that onCreate set to that same instance.
     */
    public static BCGeoTaggingActivity getActivityInstance(BCGeoTaggingActivity activity) {
        return activity.activity;
    }

    public static boolean hasRequiredPermissions(BCGeoTaggingActivity bcGeoTaggingActivity) {
       return bcGeoTaggingActivity.isRequiredPermissionsAdded();
    }

    public static void requestDeviceLocation(BCGeoTaggingActivity bcGeoTaggingActivity) {
        bcGeoTaggingActivity.getDeviceLocation();
    }

    public static void launchCamera(BCGeoTaggingActivity bcGeoTaggingActivity, int requestCode) {
        bcGeoTaggingActivity.openCamera(requestCode);
    }

    /**
     * The result comes back to onActivityResult with the same request code, and only if some app
     * handles ACTION_IMAGE_CAPTURE.
     */
    private void openCamera(int requestCode) {
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(photoCaptureIntent, requestCode);
    }

    public static Location getLastKnownLocation(BCGeoTaggingActivity bcGeoTaggingActivity) {
        return bcGeoTaggingActivity.mLastKnownLocation;
    }

    /**
     * Returns its argument so it can be used inline; the callers here ignore the return value.
     */
    public static Location setLastKnownLocation(BCGeoTaggingActivity bcGeoTaggingActivity, Location result) {
        bcGeoTaggingActivity.mLastKnownLocation = result;
        return result;
    }

    public static LocationCallback getLocationCallback(BCGeoTaggingActivity bcGeoTaggingActivity) {
        return bcGeoTaggingActivity.locationCallback;
    }

    public static LocationCallback setLocationCallback(BCGeoTaggingActivity bcGeoTaggingActivity, LocationCallback locationCallback) {
        bcGeoTaggingActivity.locationCallback = locationCallback;
        return locationCallback;
    }

    public static FusedLocationProviderClient getFusedLocationClient(BCGeoTaggingActivity bcGeoTaggingActivity) {
        return bcGeoTaggingActivity.mFusedLocationProviderClient;
    }

    /**
     * The address is only kept and logged; it appears neither on the watermark nor in the
     * submitted request.
     */
    private void displayAddressOutput(String addressOutput) {
        this.geoAddress = addressOutput;
        Log.d("Geo_Address", geoAddress);
    }

    public static void showAddressOutput(BCGeoTaggingActivity bcGeoTaggingActivity,String addressOutput) {
        bcGeoTaggingActivity.displayAddressOutput(addressOutput);
    }
}
