package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

import com.nw.nawa.voice.R;

/** Binding of the web popup's layout (R.layout.row_label_chip): the page goes into webContainer. */
public final class WebPopupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /** Holds the page; hidden until the popup is set up. */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final FrameLayout webContainer;

    /** The page-loading indicator; MultiCallback.onPageLoaded hides it once the page has loaded. */
    public final View loadingView;

    public WebPopupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.webContainer = webContainer;
        this.loadingView = rootView.findViewById(R.id.web_popup_loading);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WebPopupBinding bind(@NonNull View rootView) {
        int id = R.id.web_popup_content;
        FrameLayout contentView = rootView.findViewById(id);
        if (contentView != null) {
            id = R.id.web_popup_container;
            FrameLayout webContainer = rootView.findViewById(id);
            if (webContainer != null) {
                return new WebPopupBinding((FrameLayout) rootView, contentView, webContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
