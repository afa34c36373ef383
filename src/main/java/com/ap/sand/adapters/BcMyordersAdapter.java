/*
 * Shows a searchable list of a bulk consumer's orders in a RecyclerView owned by
 * BCMyordersFragment. addAll fills a full copy and the shown list, and filter rebuilds the shown
 * list by order ID. onBindViewHolder passes the common fields to the static bindOrder, then adds
 * the total amount and a dispatches click that asks the fragment for its announcement dialog. The
 * fragment is both the owner and the CallbackInterface receiver. getQrCode posts a request
 * asynchronously and hands a Base64 string to showTimingAlertDialog when the response code is
 * "100".
 */
package com.ap.sand.adapters;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.fragments.bulkconsumer.BCMyordersFragment;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.bulkorders.TblBulkOrderli;
import com.ap.sand.models.responses.gcbookingdetails.TblStockyardMasterPriceli;
import com.ap.sand.utils.SPSProgressDialog;
import com.ap.sand.webservices.ApiCall;
import com.ap.sand.webservices.RestAdapter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BcMyordersAdapter extends RecyclerView.Adapter<BcMyordersAdapter.ItemViewHolder> {
    /**
     * The owning fragment, used for resources and for the dispatches dialog. It is a fragment, not
     * an Android Context.
     */
    private BCMyordersFragment context;
    /**
     * Rows currently shown. getItemCount and onBindViewHolder read only this list, and filter
     * replaces its contents.
     */
    private List<TblBulkOrderli> listOfStrings = new ArrayList<>();
    /**
     * Every order ever passed to addAll. filter always searches this list, so clearing the search
     * brings back every order.
     */
    private List<TblBulkOrderli> listOfStringsCopy = new ArrayList<>();
    private String currentImagePath="";
    /**
     * The same fragment, held through its CallbackInterface type.
     */
    private CallbackInterface mCallback;

    public BcMyordersAdapter(BCMyordersFragment ordersFragment) {
        context = ordersFragment;

        try {
            mCallback = ordersFragment;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    /**
     * Interface for OnCLick Event
     */
    public interface CallbackInterface {
        /**
         * Receives a row position together with a stockyard price record.
         */
        void onHandleSelection(int position, TblStockyardMasterPriceli object);
    }

    /**
     * Holds the views of one bulk order row
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views filled by onBindViewHolder and bindOrder. Each view's hint text is the label
         * printed before its value.
         */
        public TextView orderIdView,fullNameView, workOrderIdView,typeOfProjectView,sizeOfConstructionView,permittedQuantityView,statusView,approvedDateView,totalAmountView,dispatchesView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            orderIdView = (TextView) itemView.findViewById(R.id.tvBORefNo);
            fullNameView = (TextView) itemView.findViewById(R.id.tvFullName);
            workOrderIdView = (TextView) itemView.findViewById(R.id.tvWorkOrderId);
            typeOfProjectView = (TextView) itemView.findViewById(R.id.tvTypeOfProject);
            sizeOfConstructionView = (TextView) itemView.findViewById(R.id.tvSizeOfConstruction);
            permittedQuantityView = (TextView) itemView.findViewById(R.id.tvPermittedQuantity);
            statusView = (TextView) itemView.findViewById(R.id.tvStatus);
            approvedDateView = (TextView) itemView.findViewById(R.id.tvApprovedDate);
            TextView captureImagesView = (TextView) itemView.findViewById(R.id.tvCaptureImages);
            totalAmountView = (TextView) itemView.findViewById(R.id.tvTotalAmount);
            dispatchesView = (TextView) itemView.findViewById(R.id.tvDispatches);
            TextView qrCodeView = (TextView) itemView.findViewById(R.id.tvQrCode);
            CardView viewRegisteredAddress = (CardView) itemView.findViewById(R.id.cvRegisteredAddress);

        }
    }

    /**
     * JsonResponse array to list
     *
     * @param list
     */
    public void addAll(List<TblBulkOrderli> list) {
        // Appends to both lists, so items added during an active filter show at once even if they
        // don't match it. Duplicates are kept.
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the order ID over the full copy. For example, "12" keeps
     * "BO1234" and drops an order whose ID is null. An empty string restores all orders, and text
     * must not be null.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<TblBulkOrderli> result = new ArrayList<>();
            text = text.toLowerCase();
            for (TblBulkOrderli item : listOfStringsCopy) {
                if (item.getOrderId() != null && item.getOrderId().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * One view type per position, so a recycled holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns the total number of items in the data set hold by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // The item is read once and captured by the click listener, so the dialog gets the order
        // bound here.
        final TblBulkOrderli item = listOfStrings.get(position);
        bindOrder(item, context.getResources(), holder.orderIdView, holder.fullNameView, holder.workOrderIdView, holder.typeOfProjectView,
                holder.sizeOfConstructionView, holder.permittedQuantityView, holder.statusView, holder.approvedDateView);
        if (!TextUtils.isEmpty(String.valueOf(listOfStrings.get(position).getNetPrice()))){
            // The leading empty string makes the whole expression string concatenation, since
            // getHint returns a CharSequence.
            holder.totalAmountView.setText("" + holder.totalAmountView.getHint() + listOfStrings.get(position).getNetPrice());
        }else {
            holder.totalAmountView.setText(capitalize((holder.totalAmountView.getHint() + context.getResources().getString(R.string.not_available))));
        }

        // Each bind installs a new listener, replacing the holder's previous one.
        holder.dispatchesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.getAnnouncementDialog(item);
            }
        });
    }

    /**
     * Shows the order's fields, each after its view's hint; the geo tagging and payments rows show
     * theirs with it too.
     */
    static void bindOrder(TblBulkOrderli item, Resources resources, TextView orderIdView, TextView fullNameView, TextView workOrderIdView, TextView typeOfProjectView,
                          TextView sizeOfConstructionView, TextView permittedQuantityView, TextView statusView, TextView approvedDateView) {
        // Every row uses one rule: the hint plus the value, or the hint plus the not-available
        // string run through capitalize when the value is null or empty. If a hint were "Status: "
        // and that string "not available", the row would read "Status: Not Available".
        if (!TextUtils.isEmpty(item.getOrderId())){
            orderIdView.setText(orderIdView.getHint() + item.getOrderId());
        }else {
            orderIdView.setText(capitalize((orderIdView.getHint() + resources.getString(R.string.not_available))));
        }
        if (!TextUtils.isEmpty(item.getProjectName())){
            // Present names and project types are also capitalized, so "ROAD works" shows as "Road
            // Works".
            fullNameView.setText(capitalize(fullNameView.getHint() + item.getProjectName()));
        }else {
            fullNameView.setText(capitalize(fullNameView.getHint() + resources.getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(item.getWorkProjectId())){
            workOrderIdView.setText(workOrderIdView.getHint() + item.getWorkProjectId());
        }else {
            workOrderIdView.setText(capitalize((workOrderIdView.getHint() + resources.getString(R.string.not_available))));
        }
        if (!TextUtils.isEmpty(item.getProjectName())){
            typeOfProjectView.setText(capitalize(typeOfProjectView.getHint() + item.getProjectName()));
        }else {
            typeOfProjectView.setText(capitalize(typeOfProjectView.getHint() + resources.getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(item.getBulkNoOfTrips())){
            sizeOfConstructionView.setText(sizeOfConstructionView.getHint() + item.getBulkNoOfTrips());
        }else {
            sizeOfConstructionView.setText(capitalize((sizeOfConstructionView.getHint() + resources.getString(R.string.not_available))));
        }
        if (!TextUtils.isEmpty(item.getSandQuantity())){
            permittedQuantityView.setText(permittedQuantityView.getHint() + item.getSandQuantity());
        }else {
            permittedQuantityView.setText(capitalize((permittedQuantityView.getHint() + resources.getString(R.string.not_available))));
        }
        if (!TextUtils.isEmpty(item.getDispatchStatus())){
            statusView.setText(statusView.getHint() + item.getStatusText());
        }else {
            statusView.setText(capitalize((statusView.getHint() + resources.getString(R.string.not_available))));
        }
        if (!TextUtils.isEmpty(item.getOrderDate())){
            approvedDateView.setText(approvedDateView.getHint() + item.getOrderDate());
        }else {
            approvedDateView.setText(capitalize((approvedDateView.getHint() + resources.getString(R.string.not_available))));
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context because the adapter holds a fragment, not a Context.
        // attachToRoot is false so RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bo, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Static so the static bindOrder can call it. Each run of ASCII letters becomes one capital
     * followed by lowercase letters, and other characters stay as they are, so "abc123def" becomes
     * "Abc123Def".
     */
    private static String capitalize(String input) {
        StringBuffer result = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            matcher.appendReplacement(result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(result).toString();
    }

    /**
     * Retrofit runs the call asynchronously, and the progress dialog is dismissed on any response
     * or on any non-timeout failure.
     */
    private void getQrCode(final QRCodeRequest qrCodeRequest) {
        Call<QRCodeResponse> call = RestAdapter.createService(ApiCall.class).getQRCode(qrCodeRequest);
        call.enqueue(new Callback<QRCodeResponse>() {
            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    // Only a non-empty code equal to "100", ignoring case, passes the Base64
                    // string on. Other codes end the call quietly.
                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        if (response.body().getCode().equalsIgnoreCase("100")) {
                            String base64 = response.body().getBase64String();
                            showTimingAlertDialog(base64);
                        }
                    }
                } else {
                    try {
                        // The error body is read as JSON holding error.message. Any other shape
                        // throws, and the exception message is logged.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                //this is used to check if any exception was thrown during request
                if (t instanceof SocketTimeoutException) {
                    // A timeout resends the same request with no limit on attempts, and the dialog
                    // stays up meanwhile.
                    getQrCode(qrCodeRequest);//retry
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    private void showTimingAlertDialog(String encodedByteArray) {
    }

}
