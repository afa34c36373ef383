/*
 * Declares one callback through which a Sylist object is handed to the implementer.
 */
package com.ap.sand.interfaces;

import com.ap.sand.models.responses.stockyard_location.Sylist;

public interface FragmentCommunicator {

    void dataTransfer(Sylist sylist);
}
