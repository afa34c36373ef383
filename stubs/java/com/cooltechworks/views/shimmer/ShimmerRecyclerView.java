/*
 * Stand-in for com.cooltechworks.views.shimmer.ShimmerRecyclerView (the shimmer RecyclerView
 * library, not served by Maven Central). Only what the app calls: inflation from XML and
 * showShimmerAdapter/hideShimmerAdapter. It declares no XML attributes.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can show a list of grey, pulsing placeholder rows while its data loads.
 * An adapter set while the placeholders show is kept and put in place by hideShimmerAdapter.
 */
public class ShimmerRecyclerView extends RecyclerView {

    private static final int PLACEHOLDER_ROWS = 10;
    private static final int ROW_HEIGHT_DP = 72;
    private static final int ROW_MARGIN_DP = 8;

    private final PlaceholderAdapter shimmerAdapter = new PlaceholderAdapter();
    private Adapter actualAdapter;
    private boolean shimmerShown;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmerShown) {
            super.setAdapter(adapter);
        }
    }

    /** Replaces the shown rows with the placeholders. */
    public void showShimmerAdapter() {
        shimmerShown = true;
        super.setAdapter(shimmerAdapter);
    }

    /** Puts back the adapter last given to setAdapter (none if there was none). */
    public void hideShimmerAdapter() {
        shimmerShown = false;
        super.setAdapter(actualAdapter);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PlaceholderAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            MarginLayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP));
            params.setMargins(dp(ROW_MARGIN_DP), dp(ROW_MARGIN_DP), dp(ROW_MARGIN_DP), 0);
            row.setLayoutParams(params);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
            background.setCornerRadius(dp(4));
            row.setBackground(background);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
            pulse.setDuration(800);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            holder.itemView.startAnimation(pulse);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            holder.itemView.clearAnimation();
        }
    }
}
