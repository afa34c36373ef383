/*
 * Declares one callback that receives the Sylist of a clicked list item.
 */
package com.ap.sand.interfaces;

import com.ap.sand.models.responses.stockyard_location.Sylist;

public interface FrgAdapterListener {

    void onListItemClicked(Sylist sylist);

}
