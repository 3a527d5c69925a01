package app.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Creates views for a LayoutInflater; null lets the inflater create the view itself. */
public interface LayoutInflaterDelegate {
    View createView(String name, Context context, AttributeSet attrs);
}
