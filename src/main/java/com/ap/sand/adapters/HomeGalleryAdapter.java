/*
 * Shows a gallery of banner images from a list of Detail items, one image per row.
 * onBindViewHolder loads each banner address into the row's ImageView through PicassoTrustAll.
 * When the address is null or empty, it shows a fixed profile image instead.
 */
package com.ap.sand.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sand.R;
import com.ap.sand.activities.common.SandDashboardActivity;
import com.ap.sand.models.responses.general.indexpage.Detail;
import com.ap.sand.utils.PicassoTrustAll;

import java.util.List;

public class HomeGalleryAdapter extends RecyclerView.Adapter<HomeGalleryAdapter.ViewHolder> {

    public SandDashboardActivity activity;
    /**
     * Kept as the same list object the caller passed, so later changes to it show after a notify
     * call.
     */
    public List<Detail> details;

    public HomeGalleryAdapter(SandDashboardActivity activity, List<Detail> details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        Detail datumslist = details.get(position);

        // Setting the fallback image explicitly matters for recycled rows, which would otherwise
        // keep the previous row's picture.
        if (datumslist.getBanner()!=null &&!datumslist.getBanner().equalsIgnoreCase("")) {

            PicassoTrustAll.getInstance(activity)
                    .load( "" + datumslist.getBanner())
                    .into(holder.image);
        }else{
            holder.image.setImageResource(R.mipmap.profile);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the parent's context and attachToRoot false, since RecyclerView adds the
        // view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallary_adapter, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageView);
            LinearLayout layout_parent = itemView.findViewById(R.id.layout_parent);
        }
    }
}
