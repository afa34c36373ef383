package com.ap.sand.models.responses.private_order_payment;

/**
 * No caller reads a member of this class; it is only named as a type.
 */
public class ScheduledPrivateOrdersResponse {
}
