/*
 * Loads a payment URL passed in the launching intent into a WebView with scripts enabled, showing
 * a progress dialog while pages load. The web client shows the dialog again when each page starts
 * and hides it when the page finishes, first checking that the activity is not finishing. Load
 * errors appear as short toasts. A back press asks for confirmation and, on yes, starts the
 * dashboard in a cleared task. onDestroy closes the dialog if it is still showing.
 */
package com.ap.sand.activities.general;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GcPaymentGatewayActivity extends AppCompatActivity {

    public WebView gatewayWebView;
    /**
     * Same object as this; the web client calls isFinishing on it.
     */
    public GcPaymentGatewayActivity selfActivity;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the same dialog as the local final_progressDialog, so that onDestroy can reach it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfActivity = GcPaymentGatewayActivity.this;
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_payment_gateway);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        /**
         * firebase
         */
        Bundle params = new Bundle();
        BundleHelper.putUserMobile(params,FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME,"GcPaymentGateWayActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        isFinishing();
        // Shown before the first page starts loading; it is indeterminate and cannot be cancelled
        // by the user.
        final ProgressDialog final_progressDialog = ProgressDialog.show(GcPaymentGatewayActivity.this, "",
                getResources().getString(R.string.please_wait), true);
        progressDialog = final_progressDialog;
        gatewayWebView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = gatewayWebView.getSettings();
        // Turns on scripts for loaded pages. Wide viewport plus overview mode fits wide pages to
        // the screen width, and the zoom controls allow pinch zoom.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        gatewayWebView.setWebViewClient(new WebViewClient());
        // This client replaces the one set on the line above, so only these callbacks run.
        gatewayWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The dismiss is skipped once the activity is finishing, and any exception it
                // throws is swallowed, so a page finishing late cannot crash the activity through
                // the dialog.
                if (!selfActivity.isFinishing()) {
                    try {
                        if (null != final_progressDialog && final_progressDialog.isShowing()) {
                            final_progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // nothing
                    }
                }
                gatewayWebView.getUrl();
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                if (!GcPaymentGatewayActivity.this.isFinishing()) {
                    if (!selfActivity.isFinishing()) {
                        // Each navigation, redirects included, shows the same dialog again until
                        // onPageFinished hides it.
                        final_progressDialog.show();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // This is the older error callback that receives a description string; the toast
                // shows that text as is.
                Toast.makeText(GcPaymentGatewayActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        if (getIntent() != null) {
            // The page to load comes only from this extra; it is logged and then loaded unchanged.
            String url = getIntent().getStringExtra("URL");
            Log.d("payment_url", url);
            gatewayWebView.loadUrl(url);
        }
    }

    /**
     * Asks before leaving the payment page. The dialog cannot be dismissed by tapping outside it,
     * and No simply closes it.
     */
    private void showLogoutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(GcPaymentGatewayActivity.this)
                .setMessage(getResources().getString(R.string.exit_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(GcPaymentGatewayActivity.this, GCDashboardActivity.class);

                        // CLEAR_TASK together with NEW_TASK starts the dashboard in an emptied
                        // task, so no payment screen stays on the back stack; finish also ends
                        // this activity.
                        i.setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null);
        AlertDialog alert = builder.show();
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Clear the night-mode bits on older API levels
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1){
            // Below API 25 the night bits are masked to zero, which is UI_MODE_NIGHT_UNDEFINED,
            // before the configuration is applied.
            overrideConfiguration.uiMode &= ~ Configuration.UI_MODE_NIGHT_MASK;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed() {
        showLogoutDialog();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the activity ends while a page is still loading, so it is not left
        // attached to a destroyed window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
