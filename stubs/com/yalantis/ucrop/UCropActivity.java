// Stand-in for uCrop's fork (com.yalantis.ucrop, not served here): the crop screen's
// edge-to-edge handling, which pads its root view by the system bars.
package com.yalantis.ucrop;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class UCropActivity extends androidx.appcompat.app.AppCompatActivity {
    /** Pads [view] by the system bars' insets and hands the insets on. */
    public static WindowInsetsCompat f(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
