/*
 * Shows the payment page whose URL arrives in the "URL" intent extra inside a JavaScript-enabled,
 * zoomable WebView. One progress dialog is created up front; the page client shows it at each page
 * start and dismisses it at each page finish, and load errors appear as toasts. Back never
 * navigates the WebView; it asks whether to leave, and a yes restarts BCDashboardActivity as the
 * root of a cleared task.
 */
package com.ap.sand.activities.bulk;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BcPaymentGateway extends AppCompatActivity {

    public BcPaymentGateway activity;
    public WebView webView;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        String selected_lang = LanguagePreferences.getAppLanguage(BcPaymentGateway.this, "APP_LANGUAGE","");
        HFAUtils.loadText(BcPaymentGateway.this, selected_lang);
        setContentView(R.layout.activity_bc_payment_gateway);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Preferences.getIns().getUserMobile());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BcPaymentGateWay");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Shown at once and indeterminate; the same dialog is reused by the client callbacks for
        // every later page load.
        final ProgressDialog progressDialog = ProgressDialog.show(BcPaymentGateway.this, "", getResources().getString(R.string.please_wait), true);

        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        // This plain client is replaced by the next call, so only the overriding client below
        // receives callbacks.
        webView.setWebViewClient(new WebViewClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(BcPaymentGateway.this, description, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The isFinishing check keeps the dialog from being touched while the activity is
                // going away.
                if (!activity.isFinishing()) {
                    progressDialog.dismiss();
                }

                webView.getUrl();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The dialog reappears for each new page, such as a redirect within the payment
                // flow.
                if (!activity.isFinishing()) {
                    progressDialog.show();
                }
            }
        });

        if (getIntent() != null){
            String paymentUrl = getIntent().getStringExtra("URL");
            Log.d("payment_url",paymentUrl);

            webView.loadUrl(paymentUrl);
        }



    }

    /**
     * Builds a non-cancelable exit prompt: yes opens the dashboard in a fresh task and finishes
     * this screen; no only closes the prompt.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(getResources().getString(R.string.exit_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, BCDashboardActivity.class);
                        IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    @Override
    public void onBackPressed() {
        showLogoutDialog();
    }
}
