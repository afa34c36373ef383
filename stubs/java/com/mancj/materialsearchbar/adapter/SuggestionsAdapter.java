/*
 * Stand-in for com.mancj.materialsearchbar.adapter.SuggestionsAdapter (the material search bar
 * library, not served by Maven Central). The app uses its OnItemViewClickListener; the list
 * itself backs the suggestions shown under the stand-in MaterialSearchBar.
 */
package com.mancj.materialsearchbar.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** One text row per suggestion; a click on a row is passed to the listener with its position. */
public class SuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemViewClickListener {
        void OnItemClickListener(int position, android.view.View v);

        void OnItemDeleteListener(int position, android.view.View v);
    }

    private final List<CharSequence> suggestions = new ArrayList<>();
    private OnItemViewClickListener listener;

    public List<CharSequence> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<? extends CharSequence> items) {
        suggestions.clear();
        if (items != null) {
            suggestions.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.OnItemClickListener(position, v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }
}
