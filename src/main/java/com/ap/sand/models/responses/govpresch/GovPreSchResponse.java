package com.ap.sand.models.responses.govpresch;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class GovPreSchResponse {
}
