// Replacement for kyleduo's SwitchButton: an appcompat switch (checked state, listener and XML use
// as in SwitchCompat) whose thumb and track take the colour given to setTintColor when checked.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class SwitchButton extends SwitchCompat {

    private static final int OFF_THUMB = Color.rgb(0xEC, 0xEC, 0xEC);
    private static final int OFF_TRACK = Color.rgb(0xB0, 0xB0, 0xB0);

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colours the thumb (and a lighter track) with the given colour when checked, grey when not. */
    public void setTintColor(int color) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        int track = Color.argb(0x80, Color.red(color), Color.green(color), Color.blue(color));
        setThumbTintList(new ColorStateList(states, new int[]{color, OFF_THUMB}));
        setTrackTintList(new ColorStateList(states, new int[]{track, OFF_TRACK}));
    }
}
