/*
 * Plain holder for one captured photo, keeping its Base64 text, a Bitmap and a content Uri side by
 * side. Gson serialization maps only basephoto to an explicit JSON key.
 */
package com.ap.sand.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class RequestCameraObj {

    /**
     * Gson writes and reads this field as "Base64"; the other fields keep their own names by
     * default.
     */
    @SerializedName("Base64")
    private String basephoto;

    private Bitmap bitmap;

    private Uri imageUri;

    public String getBasephoto() {
        return basephoto;
    }

    public void setBasephoto(String basephoto) {
        this.basephoto = basephoto;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
