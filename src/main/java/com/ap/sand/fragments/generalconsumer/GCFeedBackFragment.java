/*
 * Shows the feedback screen by inflating its layout; the class adds no listeners, arguments or
 * state of its own.
 */
package com.ap.sand.fragments.generalconsumer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ap.sand.R;

public class GCFeedBackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }
}
