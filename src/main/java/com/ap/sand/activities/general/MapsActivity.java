/*
 * Screen that shows a delivery quote and lets the user pick delivery hours. Tapping
 * tvDeliveryHours sends an hours request for the logged-in user. A success code of "100" opens a
 * dialog with one row per offered hour. Picking a row copies its label into tvDeliveryHours and
 * closes that dialog. The dialog is kept in a field between showHoursList and onHoursItemClick, so
 * the pick handler can dismiss it.
 */
package com.ap.sand.activities.general;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.ActivityItemClickDispatcher;
import com.ap.sand.models.requests.HoursRequest;
import com.ap.sand.models.responses.preference_hours.HoursResponse;
import com.ap.sand.models.responses.preference_hours.Price;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.Preferences;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the driving distance, delivery time, chosen delivery hours, transport cost, sand price and
 * net amount, with the payment button. Tapping the delivery hours lists the hours the server
 * offers; a pick in that list is shown in tvDeliveryHours.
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

    /**
     * Holds the dialog from the most recent showHoursList call; onHoursItemClick dismisses this
     * instance.
     */
    private Dialog hoursDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout; the listener on the next line needs tvDeliveryHours to be bound
        // already.
        ButterKnife.bind(this);
        tvDeliveryHours.setOnClickListener(v -> getPreferenceHours());
    }

    /** The delivery hours the consumer can ask for (P_TYPE 1), as the door-delivery order loads them. */
    private void getPreferenceHours() {
        HoursRequest request = new HoursRequest();
        request.setPTYPE("1");
        request.setPCONSUMERMOBILE(Preferences.getIns().getUserID());
        RestAdapter.createService(ApiCall.class).getPreferenceHours(request).enqueue(new Callback<HoursResponse>() {
            @Override
            public void onResponse(Call<HoursResponse> call, Response<HoursResponse> response) {
                // A non-2xx status and a transport failure in onFailure both end with the same
                // retry message and open no dialog.
                if (!response.isSuccessful()) {
                    HFAUtils.showToast(MapsActivity.this, getResources().getString(R.string.please_retry));
                } else if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                    // Only code "100", compared without case, counts as success. An empty code or
                    // any other value shows the server's own message instead.
                    showHoursList(response.body().getPrice());
                } else {
                    HFAUtils.showToast(MapsActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<HoursResponse> call, Throwable t) {
                HFAUtils.showToast(MapsActivity.this, getResources().getString(R.string.please_retry));
            }
        });
    }

    private void showHoursList(List<Price> hours) {
        hoursDialog = new Dialog(this);
        hoursDialog.setContentView(R.layout.dialog_with_list);
        ((TextView) hoursDialog.findViewById(R.id.tv_selecion_header)).setText(R.string.select_delivery_requirement_in_hours);
        // The shared list layout's search box is hidden, since this list is short and not
        // filtered.
        hoursDialog.findViewById(R.id.et_search).setVisibility(View.GONE);
        List<String> items = new ArrayList<>();
        for (Price price : hours) {
            // Each row label is the hour value with "hrs" appended, so 4 becomes "4hrs". This
            // string, not the Price object, is what a pick later writes into tvDeliveryHours.
            items.add(price.getHOURS() + "hrs");
        }
        ListView list = hoursDialog.findViewById(R.id.list_selection);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.dialog_with_list_item, R.id.tv_list_adapetr, items));
        list.setOnItemClickListener(new ActivityItemClickDispatcher(this));
        hoursDialog.show();
    }

    // Entry point used by the hours list's item click listener
    public static void handleHoursItemClick(MapsActivity mapsActivity, AdapterView parent, View view, int position, long id) {
        mapsActivity.onHoursItemClick(parent, view, position, id);
    }

    private void onHoursItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter's item at this position is the label built in showHoursList, so the view
        // shows exactly the text of the tapped row.
        tvDeliveryHours.setText(String.valueOf(parent.getItemAtPosition(position)));
        hoursDialog.dismiss();
    }
}
