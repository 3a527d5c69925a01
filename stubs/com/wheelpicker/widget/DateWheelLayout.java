// Stand-in for the WheelPicker library's DateWheelLayout (com.wheelpicker.widget, not served): three
// NumberPickers for year, month and day; the day range follows the chosen month.
package com.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private boolean resetWhenLinkage;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        yearWheel = wheel(context, now.get(Calendar.YEAR) - 100, now.get(Calendar.YEAR), 2000);
        monthWheel = wheel(context, 1, 12, 1);
        dayWheel = wheel(context, 1, 31, 1);
        NumberPicker.OnValueChangeListener linkage = (picker, oldVal, newVal) -> updateDays();
        yearWheel.setOnValueChangedListener(linkage);
        monthWheel.setOnValueChangedListener(linkage);
        updateDays();
    }

    private NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Whether the day goes back to the 1st when the year or month changes. */
    public void setResetWhenLinkage(boolean reset) {
        this.resetWhenLinkage = reset;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMaxValue(days);
        if (resetWhenLinkage) {
            dayWheel.setValue(1);
        } else if (dayWheel.getValue() > days) {
            dayWheel.setValue(days);
        }
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private boolean atmosphericEnabled;
    private boolean curtainEnabled;
    private int curtainColor;
    private boolean indicatorEnabled;
    private boolean selectedTextBold;
    private int selectedTextColor;
    private float selectedTextSize;
    private int textColor;
    private float textSize;
    private int dateMode;

    /** Year-month-day (0), year-month (1) or month-day (2); hidden wheels keep their values. */
    public void setDateMode(int mode) {
        this.dateMode = mode;
        yearWheel.setVisibility(mode == 2 ? GONE : VISIBLE);
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setCyclicEnabled(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    public void setAtmosphericEnabled(boolean enabled) {
        this.atmosphericEnabled = enabled;
    }

    public void setCurtainEnabled(boolean enabled) {
        this.curtainEnabled = enabled;
    }

    public void setCurtainColor(int color) {
        this.curtainColor = color;
    }

    public void setIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
    }

    public void setSelectedTextBold(boolean bold) {
        this.selectedTextBold = bold;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setSelectedTextSize(float size) {
        this.selectedTextSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    /** Limits the wheels to the dates from start to end and selects selected (the year clamped into range). */
    public void setRange(app.picker.PickerDate start, app.picker.PickerDate end, app.picker.PickerDate selected) {
        yearWheel.setMinValue(start.year);
        yearWheel.setMaxValue(end.year);
        yearWheel.setValue(Math.max(start.year, Math.min(end.year, selected.year)));
        monthWheel.setValue(selected.month);
        updateDays();
        dayWheel.setValue(Math.min(selected.day, dayWheel.getMaxValue()));
    }
}
