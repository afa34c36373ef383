/*
 * Shows a transaction's id and amount taken from the launching intent, then shows a progress
 * dialog and, one second later, opens the gateway screen. The gateway screen receives a URL built
 * from a base address plus the transaction id. onCreate posts the delayed runnable on the instance
 * handler, and onDestroy removes it if it is still pending. The runnable clears its own field when
 * it runs, which is how onDestroy tells whether the launch and the dialog are still outstanding.
 */
package com.ap.sand.activities.general;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.webservices.RestAdapter;
import com.ap.sand.activities.bulk.BundleHelper;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GcPaymentActivity extends AppCompatActivity {

    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvTransactionID)
    public TextView tvTransactionID;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvPayAmount)
    public TextView tvPayAmount;
    @BindView(R.id.tvProceed)
    public TextView tvProceed;
    /**
     * Copied from intent extras in onCreate; transactionId is later appended to the gateway URL.
     */
    public String transactionId, transactionAmount;
    public Toolbar toolbar;
    private FirebaseAnalytics mFirebaseAnalytics;
    private final Handler handler = new Handler();
    /**
     * Non-null only between posting and running, so onDestroy knows whether there is still
     * something to cancel.
     */
    private Runnable gatewayRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_gc_payment);
        // Fills the @BindView fields; they stay null until this call, so the setText calls below
        // must follow it.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        /**
         * firebase
         */
        Bundle params = new Bundle();
        BundleHelper.putUserMobile(params,FirebaseAnalytics.Param.ITEM_ID, FirebaseAnalytics.Param.ITEM_NAME,"GcPaymentActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.green_primary));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.continue_to_payment));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getIntent() != null) {
            transactionId = getIntent().getStringExtra("TRANSACTION_ID");
            getIntent().getStringExtra("TRANSACTION_DATE");
            transactionAmount = getIntent().getStringExtra("TRANSACTION_AMOUNT");
            tvTransactionID.setText(transactionId);
            // The amount goes onto two labels, but tvPayAmount and tvProceed are hidden next,
            // which leaves the id and tvAmount visible.
            tvAmount.setText("Rs. " + transactionAmount);
            tvPayAmount.setText("Rs. " + transactionAmount);
            tvPayAmount.setVisibility(View.GONE);
            tvProceed.setVisibility(View.GONE);
            // This dialog stays up through the one-second wait and is closed either by the
            // runnable or by onDestroy.
            SPSProgressDialog.showProgressDialog(this);
            // The Handler uses the main looper here. The pending runnable is removed when the
            // activity is destroyed within the 1000 ms.
            gatewayRunnable = new Runnable() {
                @Override
                public void run() {
                    // Cleared first so that a later onDestroy does not treat an already-run launch
                    // as pending.
                    gatewayRunnable = null;
                    SPSProgressDialog.dismissProgressDialog();
                    // The result is the base string followed directly by the transaction id, with
                    // no separator or encoding added here.
                    String sample = getUrl(RestAdapter.outside("https://sand.example/SMPay.htm?"), transactionId);
                    Intent intent = new Intent(GcPaymentActivity.this, GcPaymentGatewayActivity.class);
                    intent.putExtra("URL", sample);
                    startActivity(intent);
                }
            };
            handler.postDelayed(gatewayRunnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Only a launch that is still pending is cancelled here, along with the dialog it would
        // have dismissed.
        if (gatewayRunnable != null) {
            handler.removeCallbacks(gatewayRunnable);
            SPSProgressDialog.dismissProgressDialog();
        }
        super.onDestroy();
    }

    /**
     * Concatenates api and query as given, logs the result under the URL tag and returns it.
     */
    public String getUrl(String api, String query) {
        StringBuilder sb = new StringBuilder(api);
        sb.append(query);
        Log.d("URL", "Generated url : " + sb.toString());
        return sb.toString();
    }
}
