/*
 * Taps the feedback card on the general consumer home and checks the fragment shows only the
 * feedback title, as one text line ending in a newline.
 */
package com.ap.sand.fragments.generalconsumer;

import static org.junit.Assert.assertEquals;

import com.ap.sand.AppTestCase;
import com.ap.sand.R;
import com.ap.sand.fragments.common.LoggedIn;

import org.junit.Test;

public class GCFeedBackFragmentTest extends AppTestCase {

    @Test
    public void theHomeCardOpensTheFeedbackScreen() throws Exception {
        GCFeedBackFragment f = LoggedIn.open(LoggedIn.gcDashboard(), R.id.cvCustomerFeedback);
        assertEquals(f.getString(R.string.customer_feedback) + "\n", texts(f.getView()));
    }
}
