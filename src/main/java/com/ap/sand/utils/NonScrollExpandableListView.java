/*
 * Expandable list whose measured height covers all of its rows, so an enclosing scroll container
 * scrolls it as a whole; that height is also written into its layout params.
 */
package com.ap.sand.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class NonScrollExpandableListView extends ExpandableListView {

    public NonScrollExpandableListView(Context context) {
        super(context);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Measure with the largest possible height so every row is laid out and the list never scrolls.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE shifted right by two is the
        // largest size it can carry.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST
                )
        );
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = getMeasuredHeight();
    }
}
