/*
 * Methods that a WebView's JavaScript can call through @JavascriptInterface. Each one logs its own
 * name and posts an event on LiveEventBus: one to close the web page, one to mark the ludo game as
 * really started, and one to open top-up. Every method returns an empty string to the JavaScript
 * caller.
 */
package app.bridge;

import app.common.Logger2;

import android.webkit.JavascriptInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventLudoGameRealStart;
import com.nw.nawa.voice.global.EventOpenTopUp;
import com.nw.nawa.voice.webview.web.EventWeb;

public final class GameJavaScriptHandler {

    public static final AttentionCallback Companion = new AttentionCallback();
    private static final String TAG = "GameJavaScriptHandler";

    @JavascriptInterface
    public final String closeGame() {
        Logger2.log(4, TAG, "closeGame");
        // Listeners of EventWeb receive the "webClose" action with a null second argument.
        EventWeb event = new EventWeb("webClose", null);
        LiveEventBus.get(EventWeb.class).post(event);
        return "";
    }

    @JavascriptInterface
    public final String ludoGameStart() {
        Logger2.log(4, TAG, "ludoGameStart");
        EventLudoGameRealStart event = new EventLudoGameRealStart();
        LiveEventBus.get(EventLudoGameRealStart.class).post(event);
        return "";
    }

    @JavascriptInterface
    public final String pay() {
        Logger2.log(4, TAG, "pay");
        EventOpenTopUp event = new EventOpenTopUp(true);
        LiveEventBus.get(EventOpenTopUp.class).post(event);
        return "";
    }
}
