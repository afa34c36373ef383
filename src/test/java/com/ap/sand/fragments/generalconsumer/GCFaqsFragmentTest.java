/*
 * Checks that the FAQs fragment opened from the general consumer home shows the same questions and
 * answers as the FAQ activity. A bare GCFaqsActivity, never started, has getInfo() called to fill
 * its question lists and answer map, which serve as the expected data for the fragment's
 * expandable lists.
 */
package com.ap.sand.fragments.generalconsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.activities.general.GCFaqsActivity;
import com.ap.sand.fragments.common.LoggedIn;

import org.junit.Test;

public class GCFaqsFragmentTest extends AppTestCase {

    @Test
    public void theHomeCardShowsTheFaqsOfTheFaqScreen() throws Exception {
        GCFaqsFragment f = LoggedIn.open(LoggedIn.gcDashboard(), R.id.cvFaqs);
        GCFaqsActivity faqs = new GCFaqsActivity();
        faqs.getInfo();
        ExpandableListView signUp = f.getView().findViewById(R.id.expList);
        assertEquals(faqs.signUpQuestions.size(), signUp.getExpandableListAdapter().getGroupCount());
        assertEquals(faqs.shippingQuestions.size(), ((ExpandableListView) f.getView().findViewById(R.id.expList3)).getExpandableListAdapter().getGroupCount());

        signUp.expandGroup(0);
        // Measuring and laying out the list in a fixed 1000 by 4000 box creates its child views,
        // so texts can read the expanded group's question and first answer.
        signUp.measure(0, 0);
        signUp.layout(0, 0, 1000, 4000);
        String shown = texts(signUp);
        String question = faqs.signUpQuestions.get(0);
        assertTrue(shown, shown.startsWith(question + "\n" + faqs.signUpAnswers.get(question).get(0) + "\n"));
    }
}
