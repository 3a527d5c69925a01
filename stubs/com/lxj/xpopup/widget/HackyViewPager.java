// Stand-in for XPopup's HackyViewPager (the XPopup library is not served here): a ViewPager that
// swallows the IllegalArgumentException a multi-touch zoom can raise, and lets its end-of-scroll
// task (TaskRunnable 22) settle the scroll state and lay the pages out again.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Sets the pager's scroll state (0 idle), telling its page-change listeners. */
    public void setScrollState(int state) {
        invokePager("setScrollState", state);
    }

    /** Lays the pages out again around the current item. */
    public void populate() {
        if (!invokePager("populate", null)) requestLayout();
    }

    private boolean invokePager(String name, Integer arg) {
        try {
            Method method = arg == null ? ViewPager.class.getDeclaredMethod(name)
                    : ViewPager.class.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            if (arg == null) method.invoke(this);
            else method.invoke(this, arg);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
