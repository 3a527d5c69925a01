// Stand-in for the WheelPicker library's TimeWheelLayout (com.wheelpicker.widget, not served): an hour
// and a minute NumberPicker; in 12-hour mode the hour wheel runs 1 to 12.
package com.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private boolean hour12Mode;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourWheel = wheel(context, 0, 23);
        minuteWheel = wheel(context, 0, 59);
    }

    private NumberPicker wheel(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** 12-hour mode shows hours 1 to 12; 24-hour mode 0 to 23. */
    public void setHour12Mode(boolean hour12) {
        hour12Mode = hour12;
        hourWheel.setMinValue(hour12 ? 1 : 0);
        hourWheel.setMaxValue(hour12 ? 12 : 23);
    }

    public boolean isHour12Mode() {
        return hour12Mode;
    }
}
