package app.web;

import com.just.agentweb.WebChromeClient;

public final class DefaultChromeClient2 extends WebChromeClient {
}
