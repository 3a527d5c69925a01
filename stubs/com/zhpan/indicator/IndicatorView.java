// Stand-in for IndicatorView (com.zhpan.indicator, the page indicator of BannerViewPager; not
// served): a plain view that layouts can place and code can look up.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
