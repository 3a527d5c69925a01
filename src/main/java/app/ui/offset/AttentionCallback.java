package app.ui.offset;

import com.google.android.material.appbar.AppBarLayout;

/** Told when an app bar's vertical offset changes. */
public interface AttentionCallback extends AppBarLayout.OnOffsetChangedListener {
}
