package app.web;

import com.just.agentweb.WebViewClient;

public final class PlainWebViewClient extends WebViewClient {
}
