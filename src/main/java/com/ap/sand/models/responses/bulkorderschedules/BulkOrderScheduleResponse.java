package com.ap.sand.models.responses.bulkorderschedules;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class BulkOrderScheduleResponse {
}
