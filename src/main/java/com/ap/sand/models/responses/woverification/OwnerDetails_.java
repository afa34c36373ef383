package com.ap.sand.models.responses.woverification;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class OwnerDetails_ {
}
