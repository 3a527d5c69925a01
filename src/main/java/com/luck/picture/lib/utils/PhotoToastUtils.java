/*
 * Shows short toasts and drops a repeat of the last shown text when it arrives within one second
 * of the previous unsuppressed check. The state lives in static fields shared by every caller. The
 * toast itself is made on the UI thread, either directly or through a posted Runnable.
 */
package com.luck.picture.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.thread.PictureThreadUtils;

public class PhotoToastUtils {
    private static long lastClickTime = 0;
    private static String mLastText;
    private static final long TIME = 1000;

    public static void a(String str) {
        mLastText = str;
    }

    public static boolean isFastDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp moves only when a call is not fast, so calls at 0, 500 and 1200 ms return
        // false, true, false; the 500 ms call does not extend the window.
        if (currentTimeMillis - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    public static void showToast(Context context, final String str) {
        // Both conditions must hold to skip, so different text within the second still shows.
        // isFastDoubleClick runs first, so its timestamp is updated even when the text differs.
        if (isFastDoubleClick() && TextUtils.equals(str, mLastText)) {
            return;
        }
        // Prefers the app context held by PictureAppMaster and falls back to the caller's
        // application context.
        Context applicationContext = PictureAppMaster.getInstance().getAppContext();
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
        if (PictureThreadUtils.isInUiThread()) {
            Toast.makeText(applicationContext, str, 0).show();
            mLastText = str;
        } else {
            // From a background thread, mLastText is updated only when the posted Runnable runs,
            // so an identical call made before then is not suppressed by its text.
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Context context2 = PictureAppMaster.getInstance().getAppContext();
                    Toast.makeText(context2 == null ? context.getApplicationContext() : context2, str, 0).show();
                    PhotoToastUtils.a(str);
                }
            });
        }
    }
}
