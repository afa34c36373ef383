/*
 * Shows a full-screen splash layout with a fixed font scale and a version label, then opens
 * SandDashboardActivity after three seconds and finishes. On API 23 and above it first asks for
 * any permissions from its list that are not yet granted, but it does not wait for the answer.
 * navigateToNextScreen is called right after, so the dashboard opens whether or not the dialog was
 * answered. onRequestPermissionsResult only logs each grant or denial. The font and window setup
 * runs before setContentView because the window feature request must come before content is added.
 */
package com.ap.sand.activities.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ap.sand.R;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenPage extends AppCompatActivity {

    private static final String TAG = SplashScreenPage.class.getSimpleName();
    private TextView tvVersion;

    // request code
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Forces font scale 1.0 so the user's system text size is ignored. With density 2.0,
        // scaledDensity becomes 1.0 × 2.0 = 2.0, so 14sp text draws at 28px.
        adjustFontScale(getResources().getConfiguration(), (float) 1.0);
        makeFullScreenActivity();
        setContentView(R.layout.activity_splash_screen_page);

        tvVersion = findViewById(R.id.tvVersion);

        //call permissions logic
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d(TAG, "checkAndroidVersion() : Running Device Version is More than or equal to Android v5.0");

            // A false result only means a request dialog was launched; nothing here blocks on it
            // or reacts to it.
            if (!isRequiredPermissionsAdded()) {
                Log.d(TAG, "Required Permissions need to be added.");
            }
        } else {
            Log.d(TAG, "checkAndroidVersion() : Running Device Version is Less than Android v5.0");
        }

        tvVersion.setText("Version1.9 - Copyrighted by Acme Minerals All Right");

        // Starts the delayed hand-off regardless of the permission outcome.
        navigateToNextScreen();

    }

    /**
     * Collects every listed permission not yet granted and requests them all in one dialog under
     * REQUEST_MULTIPLE_PERMISSIONS. Returns true only when nothing is missing, in which case no
     * request is made.
     */
    private boolean isRequiredPermissionsAdded() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();

        String[] permissionList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_NETWORK_STATE
                    , Manifest.permission.INTERNET
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
                    , Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.CALL_PHONE
                    , Manifest.permission.CHANGE_CONFIGURATION
            };
        } else {
            permissionList = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_NETWORK_STATE
                    , Manifest.permission.INTERNET
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA
                    , Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.CALL_PHONE
                    , Manifest.permission.CHANGE_CONFIGURATION
            };
        }

        for (String perm : permissionList) {
            result = ContextCompat.checkSelfPermission(this, perm);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(perm);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[0]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, which is the main thread when
     * called from onCreate, so the Runnable runs on the UI thread after 3000 ms.
     */
    private void navigateToNextScreen() {
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent loginIntent = new Intent(SplashScreenPage.this, SandDashboardActivity.class);
                startActivity(loginIntent);
                // Finishing removes the splash from the back stack, so Back from the dashboard
                // does not return here.
                finish();
            }
        }, 3000);
    }

    /**
     * Writes the given scale into the configuration and refreshes display metrics from the default
     * display. It then recomputes scaledDensity as fontScale × density and applies both to the
     * base context's resources.
     */
    public void adjustFontScale(Configuration configuration, float value) {
        configuration.fontScale = value;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }

    /**
     * Must run before setContentView, because requesting a window feature after content is added
     * throws.
     */
    public void makeFullScreenActivity() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_MULTIPLE_PERMISSIONS:{
                // An empty result array occurs when the request is interrupted, so the loop is
                // skipped. Otherwise permissions and grantResults are parallel arrays indexed
                // together.
                if(grantResults.length > 0){
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                        } else {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
            }
        }

    }
}
