// Stand-in for BackgroundLibrary's BLEditText (com.noober.background, not served): a plain EditText whose
// background attributes are left to the layout's own android:background.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.EditText;

public class BLEditText extends EditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
