/*
 * Returns a new mutable ArrayList holding just the given string, even when it is null.
 */
package com.ap.sand.activities.general;

import java.util.ArrayList;

public final class SingleItemListFactory {

    public static ArrayList createSingleItemList(String item){
        ArrayList arrayList=new ArrayList<>();
        arrayList.add(item);
        return arrayList;
    }
}
