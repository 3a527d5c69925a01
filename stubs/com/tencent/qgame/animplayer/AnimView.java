// Stand-in for VAP's AnimView (com.tencent.qgame.animplayer): VAP decodes with the device's
// hardware codec, which the JVM here lacks, so this view plays nothing.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AnimView extends FrameLayout {
    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
