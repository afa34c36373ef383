package com.ap.sand.activities.general;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;

/**
 * Shows the driving distance, delivery time, chosen delivery hours, transport cost, sand price and
 * net amount, with the payment button. A pick in the hours list is shown in tvDeliveryHours.
 */
public class MapsActivity extends AppCompatActivity {

    @BindView(R.id.tvDrivingDistance)
    public TextView tvDrivingDistance;

    @BindView(R.id.tvDeliveryTime)
    public TextView tvDeliveryTime;

    @BindView(R.id.tvDeliveryHours)
    public TextView tvDeliveryHours;

    @BindView(R.id.tvDeliveryCharges)
    public TextView tvTransportCost;

    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @BindView(R.id.tvNetAmount)
    public TextView tvNetAmount;

    @BindView(R.id.btnMakePayment)
    public Button btnMakePayment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
    }

    // Entry point used by the hours list's item click listener
    public static void handleHoursItemClick(MapsActivity mapsActivity, AdapterView parent, View view, int position, long id) {
        mapsActivity.onHoursItemClick(parent, view, position, id);
    }

    private void onHoursItemClick(AdapterView parent, View view, int position, long id) {
        tvDeliveryHours.setText(String.valueOf(parent.getItemAtPosition(position)));
    }
}
