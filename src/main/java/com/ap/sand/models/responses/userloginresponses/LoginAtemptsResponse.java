package com.ap.sand.models.responses.userloginresponses;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class LoginAtemptsResponse {
}
