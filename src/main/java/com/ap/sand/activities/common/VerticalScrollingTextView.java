package com.ap.sand.activities.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text, once scroll() is called, moves up from below the bottom edge until it
 * has left the top edge, and then starts again from the bottom.
 */
public class VerticalScrollingTextView extends AppCompatTextView {

    /**
     * Milliseconds taken to move the text by one pixel.
     */
    private static final int MILLIS_PER_PIXEL = 25;

    private Scroller scroller;
    private boolean scrolling = false;

    public VerticalScrollingTextView(Context context) {
        super(context);
    }

    public VerticalScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts the scrolling. It may be called before the view is laid out or has text; the first
     * pass then starts on the first draw that has both.
     */
    public void scroll() {
        scrolling = true;
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        startPass();
    }

    private void startPass() {
        int visibleHeight = getHeight() - getTotalPaddingTop() - getTotalPaddingBottom();
        int textHeight = getLineCount() * getLineHeight();
        if (visibleHeight <= 0 || textHeight <= 0) {
            return;
        }
        int distance = visibleHeight + textHeight;
        scroller.startScroll(0, -visibleHeight, 0, distance, distance * MILLIS_PER_PIXEL);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // A finished pass starts the next one, so the text keeps cycling.
        if (scrolling && scroller != null && scroller.isFinished()) {
            startPass();
        }
    }
}
