/*
 * Turns one bulk order schedule into a payment page URL and hands it to BcPaymentGateway. onCreate
 * reads the parcelable schedule from the "BULK_ORDER_DETAILS" extra, shows its schedule number and
 * sand price, and loads one StringBuilder per URL segment. After a one-second delay with a
 * progress dialog, it joins the segments through getUrl and starts the gateway with the result in
 * the "URL" extra.
 */
package com.ap.sand.activities.bulk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.webservices.RestAdapter;
import com.ap.sand.models.responses.bulkorderschedules.TblOrderSChedule;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.ap.sand.utils.Preferences;
import com.ap.sand.utils.SPSProgressDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BcPaymentActivity extends AppCompatActivity {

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
   * Found by findViewById in onCreate rather than bound by annotation.
   */
  public Toolbar toolbar;

  public String transactionId, sandPrice;

  /**
   * Every builder except this one starts with "^", so the segments come out caret-separated once
   * getUrl appends them in sequence.
   */
  public StringBuilder transactionIdBuilder;
  public StringBuilder zeroValueBuilder;
  public StringBuilder scheduleQuantityBuilder;
  public StringBuilder stockyardIdBuilder;
  public StringBuilder sandPriceBuilder;
  public StringBuilder actualSandQtyBuilder;
  public StringBuilder orderIdBuilder;
  public StringBuilder statusBuilder;
  public StringBuilder userIdBuilder;
  public StringBuilder secondActualSandQtyBuilder;
  public StringBuilder imeiBuilder;
  private FirebaseAnalytics mFirebaseAnalytics;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String selected_lang = LanguagePreferences.getAppLanguage(BcPaymentActivity.this, "APP_LANGUAGE","");
    HFAUtils.loadText(BcPaymentActivity.this, selected_lang);
    setContentView(R.layout.activity_bc_payment);
    ButterKnife.bind(this);

    // Obtain the FirebaseAnalytics instance.
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Preferences.getIns().getUserMobile());
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "BcPaymentActivity");
    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(getResources().getColor(R.color.green_primary));
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Continue To Payment");

    if (getIntent() != null) {
      // The schedule extra must be present; its getters are called at once, with no null check.
      TblOrderSChedule sChedule = getIntent().getParcelableExtra("BULK_ORDER_DETAILS");
      transactionId = sChedule.getPSCHEDULENUMBER();
      sandPrice = sChedule.getPSANDPRICE();

      tvTransactionID.setText(transactionId);
      // The same price string fills both the amount and the pay-amount labels, each prefixed with
      // "Rs. ".
      tvAmount.setText("Rs. " + sandPrice);
      tvPayAmount.setText("Rs. " + sandPrice);

      // The schedule number is the first segment, with no leading caret.
      transactionIdBuilder = new StringBuilder(sChedule.getPSCHEDULENUMBER());
      scheduleQuantityBuilder = new StringBuilder("^");
      zeroValueBuilder = new StringBuilder("^");
      stockyardIdBuilder = new StringBuilder("^");
      sandPriceBuilder = new StringBuilder("^");
      actualSandQtyBuilder = new StringBuilder("^");
      orderIdBuilder = new StringBuilder("^");
      statusBuilder = new StringBuilder("^");
      userIdBuilder = new StringBuilder("^");
      secondActualSandQtyBuilder = new StringBuilder("^");
      imeiBuilder = new StringBuilder("^");

      scheduleQuantityBuilder.append(sChedule.getPSCHEDULESANDQTY());
      // A constant "0" segment sits between the schedule number and the quantity.
      zeroValueBuilder.append("0");
      stockyardIdBuilder.append(sChedule.getPSTOCKYARDID());
      sandPriceBuilder.append(sChedule.getPSANDPRICE());
      actualSandQtyBuilder.append(sChedule.getPACTUALSANDQTY());
      orderIdBuilder.append(sChedule.getPORDERID());
      statusBuilder.append(sChedule.getPSTATUS());
      userIdBuilder.append(Preferences.getIns().getUserID());
      // The actual quantity goes in a second time as its own segment, after the order ID.
      secondActualSandQtyBuilder.append(sChedule.getPACTUALSANDQTY());
      imeiBuilder.append(Preferences.getIns().getIMEI());

      // The progress dialog is shown before the one-second delay; the launch itself does not
      // dismiss it.
      SPSProgressDialog.showProgressDialog(BcPaymentActivity.this);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          // Segment order matters. For schedule S1, quantity 10, stockyard 5, price 900, user U,
          // IMEI I, order O, actual quantity 10 and status P, the query reads
          // S1^0^10^5^900^U^I^O^10^P.
          String paymentUrl = getUrl(RestAdapter.outside("https://payments.example/MobileBulkPay.htm?"), transactionIdBuilder.toString(),
                  zeroValueBuilder.toString(), scheduleQuantityBuilder.toString(), stockyardIdBuilder.toString(),
                  sandPriceBuilder.toString(), userIdBuilder.toString(), imeiBuilder.toString(), orderIdBuilder.toString(),
                  secondActualSandQtyBuilder.toString(), statusBuilder.toString());
          Intent intent = new Intent(BcPaymentActivity.this, BcPaymentGateway.class);
          intent.putExtra("URL", paymentUrl);
          startActivity(intent);
        }
      }, 1000);

    }
  }

  /**
   * Appends the given strings to url in argument order with nothing between them, so each
   * caller-supplied segment must already carry its caret; the parameter order sets the URL layout.
   */
  public String getUrl(String url, String transactionIdBuilder, String zeroValueBuilder, String scheduleQuantityBuilder, String stockyardIdBuilder,
                       String sandPriceBuilder, String userIdBuilder, String imeiBuilder, String orderIdBuilder, String secondActualSandQtyBuilder,
                       String statusBuilder) {
    StringBuilder sb = new StringBuilder(url);
    sb.append(transactionIdBuilder)
            .append(zeroValueBuilder)
            .append(scheduleQuantityBuilder)
            .append(stockyardIdBuilder)
            .append(sandPriceBuilder)
            .append(userIdBuilder)
            .append(imeiBuilder)
            .append(orderIdBuilder)
            .append(secondActualSandQtyBuilder)
            .append(statusBuilder);
    // The full URL, including user ID and IMEI, is written to the debug log.
    Log.d("URL", "Generated url : " + sb.toString());
    return sb.toString();
  }
}
