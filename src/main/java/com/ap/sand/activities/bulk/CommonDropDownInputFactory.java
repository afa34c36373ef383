/*
 * Builds a new CommonDropDownInput and sets its type id, appbrover and activity from the
 * arguments, leaving other fields unset.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.CommonDropDownInput;

public final class CommonDropDownInputFactory {
    public static CommonDropDownInput create(String typeId, String appbrover, String activity) {
        CommonDropDownInput input = new CommonDropDownInput();
        input.setTypeid(typeId);
        input.setAppbrover(appbrover);
        input.setActivity(activity);
        return input;
    }
}
