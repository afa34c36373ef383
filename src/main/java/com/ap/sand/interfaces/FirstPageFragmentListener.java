/*
 * Declares one no-argument callback that an implementer handles to switch to the next fragment.
 */
package com.ap.sand.interfaces;

public interface FirstPageFragmentListener {

    void onSwitchToNextFragment();
}
