/*
 * Maps four String keys, code, message, data and pdf, onto fields read by getters; no list is
 * involved.
 */
package com.ap.sand.models.responses.pdfdownload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdfDownloadResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * Held as raw text, exactly as the JSON sends it; this class does no decoding or file
     * handling.
     */
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getPdf() {
        return pdf;
    }
}
