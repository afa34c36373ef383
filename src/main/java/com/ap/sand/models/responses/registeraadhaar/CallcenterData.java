/*
 * Holds one CUSTOMER_UID_NUM string with a plain getter and setter; nothing validates or
 * transforms it.
 */
package com.ap.sand.models.responses.registeraadhaar;

public class CallcenterData {

    private String CUSTOMER_UID_NUM;

    public String getCUSTOMER_UID_NUM() {
        return CUSTOMER_UID_NUM;
    }

    public void setCUSTOMER_UID_NUM(String CUSTOMER_UID_NUM) {
        this.CUSTOMER_UID_NUM = CUSTOMER_UID_NUM;
    }

}
