/*
 * Debug-logs the version check data under tag, then returns the Retrofit response body, which is
 * null for unsuccessful responses.
 */
package com.ap.sand.activities.bulk;

import android.util.Log;

import com.ap.sand.models.responses.VersionCheckResponse;

import retrofit2.Response;

public final class VersionCheckResponseLogger {
    public static <T> T logVersionResponse(VersionCheckResponse versionCheckResponse, String tag, Response<T> response) {
        Log.d(tag, versionCheckResponse.getData());
        return response.body();
    }
}
