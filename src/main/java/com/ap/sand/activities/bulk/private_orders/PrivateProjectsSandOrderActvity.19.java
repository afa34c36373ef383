package com.ap.sand.activities.bulk.private_orders;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.ap.sand.R;
import com.ap.sand.activities.bulk.MastersRequestInputs;
import com.ap.sand.activities.bulk.MastersRequestInputs14To17Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs18To21Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs22To25Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs26To29Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs30To33Setter;
import com.ap.sand.activities.bulk.MastersRequestInputs34To37Setter;
import com.ap.sand.activities.bulk.MastersRequestJsonSerializer;
import com.ap.sand.activities.bulk.MastersRequestGeoSetter;
import com.ap.sand.adapters.NearByAdapterBulk;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.utils.Preferences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map screen centred on the consumer's stored position; picking a nearby stockyard in
 * NearByAdapterBulk arrives through onHandleSelection.
 */
public class PrivateProjectsSandOrderActvity extends AppCompatActivity implements OnMapReadyCallback, NearByAdapterBulk.CallbackInterface {

    private static final String TAG = PrivateProjectsSandOrderActvity.class.getSimpleName();
    private GoogleMap mMap;
    public View mapView;
    public String latitude = "";
    public String longitude = "";
    public String requestIp = "";
    public String deviceId = "";
    public String clientKey = "";
    public String delLatitude = "";
    public String delLongitude = "";
    private CountDownTimer countDownTimer;
    private Dialog locationNotFoundDialog;
    private Dialog dialogSlot;
    public PrivateProjectsSandOrderActvity activityContext;

    @BindView(R.id.tvSandPrice)
    public TextView tvSandPrice;

    @Override
    public void onHandleSelection(int position, com.ap.sand.models.responses.general.nearby.Detail detail) {
        // The list position is ignored; only the selected detail is used.
        opendialogActive(detail);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored consumer coordinates must parse as numbers; Double.valueOf throws on null or
        // non-numeric text, so the map never gets its marker.
        LatLng sydney = new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude()));
        mMap = googleMap;
        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker in India"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // The button is moved only when mapView is set and holds the looked-up view; otherwise the
        // default placement stays.
        if (mapView != null &&
                mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent())
                    .findViewById(Integer.parseInt("2"));
            // and next place it at the bottom
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // position at the bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            // Top alignment is cleared first because a view aligned to both parent edges is
            // stretched between them.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            // Margins are in pixels, not dp; the negative left margin pulls the button partly past
            // the left edge.
            layoutParams.setMargins(-30, 0, 0, 30);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {

                // Each permission granted in the same result calls getDeviceLocation again, so it
                // can run several times. Other request codes are ignored.
                if (grantResults.length > 0) {


                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                            getDeviceLocation();
                        } else {
                            Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // countDownTimer must be assigned before the first onResume. It is cancelled only in
        // onStop, not on pause.
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();

        readPhoneStatePermission();

        // activityContext and locationNotFoundDialog must both be set before onStart, or this path
        // throws.
        final LocationManager manager = (LocationManager) activityContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network location being on still shows the dialog.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {

            showLocationNotFoundDialog();
        }
        else {
            if (locationNotFoundDialog.isShowing())
                locationNotFoundDialog.dismiss();

            if (isRequiredPermissionsAdded ()) {
                getDeviceLocation ();
                // Called here a second time; the permission request at the top of onStart already
                // ran once.
                readPhoneStatePermission ();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        /*
          Cancelling timer on activity stop
         */


        countDownTimer.cancel();

    }

    /**
     * The dialog cannot be closed by back press or an outside tap. The local tvSandPrice shadows
     * the field of the same name, so the field is not updated here.
     */
    public void opendialog(final com.ap.sand.models.responses.general.nearby.Detail detail) {
        dialogSlot = new Dialog(activityContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogSlot.setContentView(R.layout.dialog_slot_book);
        dialogSlot.setCancelable(false);
        dialogSlot.show();
        TextView tvType = (TextView) dialogSlot.findViewById(R.id.tvType);
        TextView tvName = (TextView) dialogSlot.findViewById(R.id.tvName);
        TextView tvDistance = (TextView) dialogSlot.findViewById(R.id.tvDistance);
        TextView tvSandPrice = (TextView) dialogSlot.findViewById(R.id.tvSandPrice);
        TextView tvexpectedDateofDelivery = (TextView) dialogSlot.findViewById(R.id.tvexpectedDateofDelivery);
        tvType.setText(detail.getType());
        tvName.setText(detail.getName());
        tvexpectedDateofDelivery.setText(detail.getExpDate());
        tvDistance.setText(detail.getDistanceInKm());
        tvSandPrice.setText(detail.getPrice());
        Button btnYes = (Button) dialogSlot.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] latlngeldel;
                setStockyardtype(PrivateProjectsSandOrderActvity.this, detail.getType());
                setStockyardName(PrivateProjectsSandOrderActvity.this, detail.getName());
                setStockyardPrice(PrivateProjectsSandOrderActvity.this, detail.getPrice());
                setStockyardExpectedDate(PrivateProjectsSandOrderActvity.this, detail.getExpDate());
                setStockyardid(PrivateProjectsSandOrderActvity.this, detail.getStockYardId());
                // Must run before the getLatlngsource call below, which reads this value back.
                setLatlngsource(PrivateProjectsSandOrderActvity.this, detail.getStockyardLatLong());
                // split the stockyard's "lat,lng" into latitude and longitude
                latlngeldel = getLatlngsource(PrivateProjectsSandOrderActvity.this).split(",");
                // Needs at least one comma, or index 1 throws. Double.valueOf trims surrounding
                // spaces, so "16.5, 80.6" gives 16.5 and 80.6.
                delLatitude = latlngeldel[0];
                delLongitude = latlngeldel[1];
                // the stockyard is the origin, the consumer's position the destination
               setOrigin(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(delLatitude), Double.valueOf(delLongitude)));
               Log.d("latlng",getLatlngsource(PrivateProjectsSandOrderActvity.this));
                getDestinationAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(delLatitude),Double.valueOf(delLongitude));
                setDest(PrivateProjectsSandOrderActvity.this, new LatLng(Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude())));
                getSourceAddress(PrivateProjectsSandOrderActvity.this, Double.valueOf(Preferences.getIns().getConsumerLatitute()), Double.valueOf(Preferences.getIns().getConsumerLongitude()));

            }
        });
        Button btnNo = (Button) dialogSlot.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog closes before the request is built, so a failure below leaves it
                // closed.
                getDialogSlot(PrivateProjectsSandOrderActvity.this).dismiss();

                MastersRequest masterRequest = new MastersRequest();
                masterRequest.setTypeid("104");
                masterRequest.setAppbrover("1.9");
                masterRequest.setActivity("SandBooking");
                MastersRequestGeoSetter.setGeoAddress(masterRequest);
                masterRequest.setRequestip(requestIp);
                masterRequest.setHskvalue("");
                // latitude and requestIp are sent as empty strings unless assigned elsewhere
                // first.
                masterRequest.setLatitude(latitude);


                MastersRequestPopulator.populateMastersRequest(masterRequest,  deviceId, "", "mob", "W");
                masterRequest.setMobilemodel("");
                masterRequest.setInput01(Preferences.getIns().getConsumerLatitute());
                masterRequest.setInput02(Preferences.getIns().getConsumerLongitude());
                masterRequest.setInput03("");
                masterRequest.setInput04("");
                masterRequest.setInput05("");
                MastersRequestInputs.setInputs06To09(masterRequest,  "", "", "", "");
                masterRequest.setInput10("");
                masterRequest.setInput11("");
                masterRequest.setInput12("");
                masterRequest.setInput13("");
                MastersRequestInputs14To17Setter.setInputs14To17(masterRequest,  "", "", "", "");
                MastersRequestInputs18To21Setter.setInputs18To21(masterRequest,  "", "", "", "");
                MastersRequestInputs22To25Setter.setInputs22To25(masterRequest,  "", "", "", "");
                MastersRequestInputs26To29Setter.setInputs26To29(masterRequest,  "", "", "", "");
                MastersRequestInputs30To33Setter.setInputs30To33(masterRequest,  "", "", "", "");
                MastersRequestInputs34To37Setter.setInputs34To37(masterRequest,  "", "", "", "");
                String serializeMastersRequest = MastersRequestJsonSerializer.serializeRequest(masterRequest, "", "", "", masterRequest);
                Log.d("data1", serializeMastersRequest);


                try {

                    // A failure is only printed, so loadNearBy below still runs.
                    Encrypt(serializeMastersRequest, Preferences.getIns().getHskValue());


                } catch (Exception e) {
                    e.printStackTrace();
                }


                // loadNearBy receives this fresh request holding only clientKey; the fields filled
                // in above appear only in the serialized string.
                MastersRequest mastersRequestInputs14To40 = new MastersRequest();

                mastersRequestInputs14To40.setClientkey(clientKey);

                loadNearBy(PrivateProjectsSandOrderActvity.this, mastersRequestInputs14To40);

            }
        });
    }
}
