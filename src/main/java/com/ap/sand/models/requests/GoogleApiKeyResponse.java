package com.ap.sand.models.requests;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class GoogleApiKeyResponse {
}
