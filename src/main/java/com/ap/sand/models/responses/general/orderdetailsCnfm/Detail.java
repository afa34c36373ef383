/*
 * Maps one entry's ORDER_ID key onto orderId, read through getOrderId.
 */
package com.ap.sand.models.responses.general.orderdetailsCnfm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
