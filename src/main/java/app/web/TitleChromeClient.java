/*
 * Chrome client that logs each received page title and then tells the page listener of the
 * builder, if one is set; the title text itself is not passed on.
 */
package app.web;

import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

import app.room2.Easing;
import app.common.Logger2;

public final class TitleChromeClient extends MiddlewareWebChromeBase {
    public final AgentWebController builder;

    public TitleChromeClient(AgentWebController builder) {
        this.builder = builder;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger2.i(3, "AgentWebBuilder", Easing.concat("onReceivedTitle title = ", title));

        WebPageListener listener = builder.listener;
        if (listener != null) {
            listener.onTitleReceived();
        }
    }
}
