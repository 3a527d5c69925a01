// Stand-in for uCrop's fork (com.yalantis.ucrop, not served here): the multiple-crop screen's
// edge-to-edge handling, which pads its root view by the system bars.
package com.yalantis.ucrop;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class UCropMultipleActivity extends androidx.appcompat.app.AppCompatActivity {
    /** Pads [view] by the system bars' insets and hands the insets on. */
    public static WindowInsetsCompat f(View view, WindowInsetsCompat insets) {
        return UCropActivity.f(view, insets);
    }
}
