/*
 * Declares no fields, so Gson parses any reply into an empty object.
 */
package com.ap.sand.models.responses;

public class BulkOrderBookingResponse {
}
