package app.web;

import com.just.agentweb.WebChromeClient;

public final class PlainWebChromeClient extends WebChromeClient {
}
