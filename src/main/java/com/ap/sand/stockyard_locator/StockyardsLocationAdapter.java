/*
 * Fills a RecyclerView with stockyard cards showing name, type and distance, and reports a tapped
 * card's item to the listener. addAll appends to both the visible and the master list. filter
 * rebuilds the visible list from the master using a case-insensitive substring test. Every list
 * change ends with notifyDataSetChanged so rows are rebound. getQrCode posts a request through
 * Retrofit while a progress dialog is shown, and opens a full-screen dialog when the reply carries
 * code 100.
 */
package com.ap.sand.stockyard_locator;

import android.app.Dialog;
import android.content.Context;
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
import com.ap.sand.interfaces.FrgAdapterListener;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.responses.stockyard_location.Sylist;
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

/**
 * Lists stockyards. listOfStrings holds what is shown; listOfStringsCopy keeps every item added
 * since the last clearAll, so filter can restore rows that were hidden.
 */
public class StockyardsLocationAdapter extends RecyclerView.Adapter<StockyardsLocationAdapter.ItemViewHolder> {

    private Context context;
    private List<Sylist> listOfStrings = new ArrayList<>();
    private List<Sylist> listOfStringsCopy = new ArrayList<>();
    private Dialog dialog;

    /**
     * Receives the Sylist behind a tapped card.
     */
    public FrgAdapterListener listener;

    public StockyardsLocationAdapter(Context context, FrgAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Treats each run of ASCII letters as a word, whatever its case: the first letter goes upper
     * case, the rest lower, and a space is appended. Text between matches is copied unchanged. For
     * example, "not available" becomes "Not  Available ", keeping the original space next to the
     * added one and ending with a space.
     */
    private String capitalize(final String line) {
        StringBuffer res = new StringBuffer();
        Pattern pt = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher mt = pt.matcher(line);
        while (mt.find()) {
            mt.appendReplacement(res, mt.group(1).toUpperCase() + mt.group(2).toLowerCase() + " ");
        }
        return mt.appendTail(res).toString();
    }

    /**
     * The progress dialog is shown before the call is queued. Retrofit on Android delivers the
     * callbacks on the main thread, so they can dismiss it and open dialogs directly.
     */
    private void getQrCode(QRCodeRequest request) {
        SPSProgressDialog.showProgressDialog(context);
        ApiCall apiCall = RestAdapter.createService(ApiCall.class);
        Call<QRCodeResponse> call = apiCall.getQRCode(request);
        call.enqueue(new Callback<QRCodeResponse>() {
            // Belongs to this one callback instance. Because the same instance is queued again on
            // retry, the flag survives and caps retries at one.
            private boolean retried;

            @Override
            public void onResponse(Call<QRCodeResponse> call, Response<QRCodeResponse> response) {
                // Dismissed first, so the spinner closes whether the reply is success, error or an
                // unrecognised code.
                SPSProgressDialog.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("onResponse() - Response", response.body().toString());
                    // Only a non-empty code equal to "100", ignoring case, opens the dialog. Any
                    // other code is only logged. On success the body is assumed non-null.
                    if (!TextUtils.isEmpty(response.body().getCode()) && response.body().getCode().equalsIgnoreCase("100")) {
                        String base64 = response.body().getBase64String();
                        showTimingAlertDialog(base64);
                    }
                } else {
                    try {
                        // Expects an error body shaped like {"error":{"message":...}}. A missing
                        // field or non-JSON body throws, and that exception is logged instead.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.d("Server_Error_Message", jObjError.getJSONObject("error").getString("message"));
                    } catch (Exception e) {
                        Log.d("Server_Error_Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeResponse> call, Throwable t) {
                // A first timeout resends the same request once without dismissing the dialog.
                // The retried call dismisses it when it completes.
                if (t instanceof SocketTimeoutException && !retried) {
                    retried = true;
                    // A Retrofit Call can run only once, so the retry queues a clone of the same
                    // request.
                    call.clone().enqueue(this);
                } else {
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", t.getMessage());
                }
            }
        });
    }

    /**
     * Builds a cancelable full-screen dialog from the stockyard address layout; tapping view2
     * cancels it. If inflation or show throws, the exception is printed and no dialog appears.
     */
    private void showTimingAlertDialog(String base64) {
        try {
            final Dialog alertDialog = new Dialog(context, R.style.DialogFullscreen);
            alertDialog.setContentView(R.layout.dialog_stockyard_address);
            alertDialog.setCancelable(true);

            alertDialog.findViewById(R.id.view2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            System.out.println("Exception.........." + e.getMessage());
        }
    }


    /**
     * Appends without removing duplicates, so adding an item twice shows it twice. Both lists hold
     * the same item objects.
     */
    public void addAll(List<Sylist> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Clears the visible list and the master copy, so a later filter shows only what is added next.
     */
    public void clearAll() {
        listOfStrings.clear();
        listOfStringsCopy.clear();
        notifyDataSetChanged();
    }

    /**
     * The query must be non-null. Every master item needs a non-null stockyard name, because the
     * match lowercases it.
     */
    public void filter(String query) {
        List<Sylist> filteredList = null;
        if (query.isEmpty()) {
            listOfStrings.clear();
            // listOfStrings and the master copy are separate lists, so clearing the visible one
            // leaves the master intact to be copied back in full.
            filteredList = listOfStringsCopy;
        } else {
            filteredList = new ArrayList<>();
            String lowerCaseQuery = query.toLowerCase();
            for (Sylist order : listOfStringsCopy) {
                String OrderNumber = order.getStockyardName().toLowerCase();
                // Both sides are lowercased before matching. For example, the query "Ram" matches
                // "Rampur" and "Sriram".
                if (OrderNumber.contains(lowerCaseQuery)) {
                    filteredList.add(order);
                }
            }
            listOfStrings.clear();
        }
        listOfStrings.addAll(filteredList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // A null or empty NAME falls back to the capitalised not-available text.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getNAME())) {
            holder.mainLocation.setText(listOfStrings.get(position).getNAME());
        } else {
            holder.mainLocation.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getTYPE())) {
            holder.subLocation.setText(capitalize(listOfStrings.get(position).getTYPE()));
        } else {
            holder.subLocation.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }
        if (!TextUtils.isEmpty(listOfStrings.get(position).getDISTANCE_IN_KM() + "")) {
            // The number is followed directly by the unit with no space. For example, a value
            // printed as 4 shows as "4Km(approx)".
            holder.kms.setText(listOfStrings.get(position).getDISTANCE_IN_KM() + "" + "Km(approx)");
        } else {
            holder.kms.setText(capitalize(context.getResources().getString(R.string.not_available)));
        }
        // The click reads listOfStrings at the position captured at bind time. Each list change
        // calls notifyDataSetChanged, which rebinds the rows so the positions line up.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onListItemClicked(listOfStrings.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = inflater.inflate(R.layout.list_item_stockyards, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up the card's three text fields and the card once per created view, so binding only
     * sets text and a click listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mainLocation, subLocation, kms;
        public CardView card;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLocation = itemView.findViewById(R.id.tvMainLocation);
            subLocation = itemView.findViewById(R.id.tvSubLocation);
            kms = itemView.findViewById(R.id.tvKms);
            card = itemView.findViewById(R.id.cvLocation);
        }
    }
}
