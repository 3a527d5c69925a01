package app.web;

import com.just.agentweb.WebViewClient;

public final class DefaultWebClient2 extends WebViewClient {
}
