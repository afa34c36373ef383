package com.ap.sand.activities.general;

/**
 * The door-delivery order screen under the name its binding was generated for; the screen itself
 * is GcDoorDeliveryOrder_Old, which its starters and helpers use.
 */
public class GcDoorDeliveryOrder extends GcDoorDeliveryOrder_Old {
}
