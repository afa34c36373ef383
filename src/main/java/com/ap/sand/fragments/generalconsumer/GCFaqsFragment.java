/*
 * Inflates the FAQ screen, sets the host activity's title, and fills four expandable lists, each
 * from one pair of question and answer collections. A GCFaqsActivity is created with new and is
 * used only for the fields its getInfo() call sets. Each pair is then wrapped in a
 * CustomListAdapter bound to its own list view.
 */
package com.ap.sand.fragments.generalconsumer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.ap.sand.R;
import com.ap.sand.activities.general.GCFaqsActivity;
import com.ap.sand.adapters.CustomListAdapter;

/**
 * The FAQs of GCFaqsActivity (sign-up, ordering, payment, shipping), one list each, built by its
 * getInfo().
 */
public class GCFaqsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself; passing true would make that later add fail.
        View view = inflater.inflate(R.layout.fragment_faqs, container, false);
        getActivity().setTitle(getResources().getString(R.string.faq_s));
        GCFaqsActivity faqs = new GCFaqsActivity();
        faqs.getInfo();
        ((ExpandableListView) view.findViewById(R.id.expList)).setAdapter(new CustomListAdapter(getActivity(), faqs.signUpQuestions, faqs.signUpAnswers));
        ((ExpandableListView) view.findViewById(R.id.expList1)).setAdapter(new CustomListAdapter(getActivity(), faqs.orderingQuestions, faqs.orderingAnswers));
        ((ExpandableListView) view.findViewById(R.id.expList2)).setAdapter(new CustomListAdapter(getActivity(), faqs.paymentQuestions, faqs.paymentAnswers));
        ((ExpandableListView) view.findViewById(R.id.expList3)).setAdapter(new CustomListAdapter(getActivity(), faqs.shippingQuestions, faqs.shippingAnswers));
        return view;
    }
}
