package com.galnevel.liquorworld.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that only displays (the event pictures on Home): it takes no touches, so a tap
 * reaches the page view that holds it and that view's click listener.
 */
public class NonClickableWebview extends WebView {

    public NonClickableWebview(Context context) {
        super(context);
        init();
    }

    public NonClickableWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NonClickableWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
