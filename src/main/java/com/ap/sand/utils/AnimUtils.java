/*
 * Animates a view's height by rewriting its LayoutParams height on each animation frame and
 * requesting layout. collapse shrinks the view from its measured height to zero over 750 ms and
 * then hides it. expand grows it from 1 pixel to its natural height over 650 ms.
 */
package com.ap.sand.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class AnimUtils {
    public void collapse(final View view) {
        // Taken from the last measure pass, so the view must already have been laid out for the
        // animation to start at its real height.
        final int initialHeight = view.getMeasuredHeight();
        Animation va = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1f) {
                    view.setVisibility(View.GONE);
                } else {
                    // For example, with an initial height of 200 and interpolated time 0.25, the
                    // height becomes 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        va.setDuration(750);
        view.startAnimation(va);
    }

    public void expand(final View view) {
        // Measures at the parent's exact width with an unbounded height to find the natural
        // height. This requires the parent to be a View that already has its width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int startHeight = view.getMeasuredHeight();

        // Set the initial height to 1 to be changed in animation and make the view visible
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation va = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the height switches to WRAP_CONTENT, so later content changes can
                // still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (startHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        va.setDuration(650);
        view.startAnimation(va);
    }
}
