/*
 * Stand-in for com.mancj.materialsearchbar.MaterialSearchBar (the material search bar library,
 * not served by Maven Central). Only what the app calls. It declares no XML attributes; it reads
 * the framework's android:hint.
 */
package com.mancj.materialsearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.List;

/**
 * A search field with a navigation button, and a list of suggestions under it. Focusing the field
 * enables search; while enabled the button reports BUTTON_BACK, otherwise BUTTON_NAVIGATION.
 * The search key (or Enter) confirms the typed text.
 */
public class MaterialSearchBar extends LinearLayout {

    /**
     * The stub builds no speech button, so it never reports this code; the library reports it from
     * its microphone icon when speech mode is on.
     */
    public static final int BUTTON_SPEECH = 1;
    public static final int BUTTON_NAVIGATION = 2;
    public static final int BUTTON_BACK = 3;

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private final ImageButton navButton;
    private final EditText searchEdit;
    private final RecyclerView suggestionsList;
    private final SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter();
    private OnSearchActionListener onSearchActionListener;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        navButton = new ImageButton(context);
        navButton.setImageResource(android.R.drawable.ic_menu_search);
        navButton.setBackground(null);
        navButton.setOnClickListener(v -> {
            if (onSearchActionListener != null) {
                onSearchActionListener.onButtonClicked(searchEnabled ? BUTTON_BACK : BUTTON_NAVIGATION);
            }
        });
        bar.addView(navButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        searchEdit.setHint(a.getText(0));
        a.recycle();
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !searchEnabled) {
                setSearchEnabled(true);
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (onSearchActionListener != null) {
                    onSearchActionListener.onSearchConfirmed(searchEdit.getText());
                }
                return true;
            }
            return false;
        });
        bar.addView(searchEdit, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setAdapter(suggestionsAdapter);
        suggestionsList.setVisibility(GONE);
        addView(suggestionsList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
        navButton.setImageResource(enabled ? android.R.drawable.ic_menu_close_clear_cancel
                : android.R.drawable.ic_menu_search);
        if (onSearchActionListener != null) {
            onSearchActionListener.onSearchStateChanged(enabled);
        }
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.onSearchActionListener = listener;
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    public void setSuggestionsClickListener(SuggestionsAdapter.OnItemViewClickListener listener) {
        suggestionsAdapter.setListener(listener);
    }

    public void setText(String text) {
        searchEdit.setText(text);
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    /** Leaves search: hides the suggestions and takes the focus from the field. */
    public void disableSearch() {
        if (!searchEnabled) {
            return;
        }
        suggestionsList.setVisibility(GONE);
        searchEdit.clearFocus();
        setSearchEnabled(false);
    }

    public void updateLastSuggestions(List<? extends CharSequence> suggestions) {
        suggestionsAdapter.setSuggestions(suggestions);
    }

    public List<CharSequence> getLastSuggestions() {
        return suggestionsAdapter.getSuggestions();
    }

    public boolean isSuggestionsVisible() {
        return suggestionsList.getVisibility() == VISIBLE;
    }

    public void showSuggestionsList() {
        suggestionsList.setVisibility(VISIBLE);
    }

    /** Empties the suggestions and hides their list. */
    public void clearSuggestions() {
        suggestionsAdapter.setSuggestions(null);
        suggestionsList.setVisibility(GONE);
    }
}
