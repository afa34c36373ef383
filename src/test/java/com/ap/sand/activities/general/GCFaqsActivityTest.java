/*
 * Checks that tapping an FAQ card shows only that card's list of questions and hides the other
 * lists.
 */
package com.ap.sand.activities.general;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ap.sand.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GCFaqsActivityTest extends AppTestCase {

    @Test
    public void eachCardShowsItsOwnQuestions() {
        GCFaqsActivity faqs = Robolectric.buildActivity(GCFaqsActivity.class).setup().get();
        GcOrderTestCase.click(faqs.cvPayment);
        assertEquals(View.VISIBLE, faqs.paymentList.getVisibility());
        assertEquals(View.GONE, faqs.signUpList.getVisibility());
        assertEquals(View.GONE, faqs.orderingList.getVisibility());
        assertEquals(View.GONE, faqs.shippingList.getVisibility());
        // The payment list holds 7 questions, and the first one carries its number in its own
        // text.
        assertEquals(7, faqs.paymentList.getExpandableListAdapter().getGroupCount());
        assertEquals("1.How can I pay for my sand order at AP Sand?", faqs.paymentList.getExpandableListAdapter().getGroup(0));
        // Switching to the shipping card hides the payment list again.
        GcOrderTestCase.click(faqs.cvShipping);
        assertEquals(View.VISIBLE, faqs.shippingList.getVisibility());
        assertEquals(View.GONE, faqs.paymentList.getVisibility());
    }
}
