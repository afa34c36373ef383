package com.ap.sand.models.responses.grievances;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class GrievancesListResponse {
}
