// Stand-in for AgentWeb (com.just.agentweb, not served): a small working replacement over
// android.webkit.WebView with the members the app calls. It puts the WebView into the given
// parent, applies the settings and clients, chains the middleware clients, shows the error layout
// when the main frame fails, and loads the url with its extra headers.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final CommonBuilder builder;
    private final WebView webView;
    private final FrameLayout frame;
    private final WebLifeCycle lifeCycle;
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        this.webView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        this.frame = new FrameLayout(builder.activity);
        this.lifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }

            @Override
            public FrameLayout getWebParentLayout() {
                return frame;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void setUp() {
        ViewGroup.LayoutParams params = builder.layoutParams != null ? builder.layoutParams
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicatorHeight > 0) {
            WebIndicatorLine indicator = new WebIndicatorLine(builder.activity, builder.indicatorColor);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, builder.indicatorHeight));
        }
        builder.parent.addView(frame, params);
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
        }
        android.webkit.WebViewClient viewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        for (int i = builder.middlewareClients.length - 1; i >= 0; i--) {
            builder.middlewareClients[i].setDelegate(viewClient);
            viewClient = builder.middlewareClients[i];
        }
        webView.setWebViewClient(new ErrorTrackingClient(viewClient));
        android.webkit.WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        for (int i = builder.middlewareChromes.length - 1; i >= 0; i--) {
            builder.middlewareChromes[i].setDelegate(chromeClient);
            chromeClient = builder.middlewareChromes[i];
        }
        webView.setWebChromeClient(chromeClient);
    }

    private void go(String url) {
        Map<String, String> headers = builder.headers.get(url);
        if (headers != null && !headers.isEmpty()) {
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    private void showError(boolean show) {
        if (builder.errorLayout == 0) {
            return;
        }
        if (show && errorView == null) {
            errorView = LayoutInflater.from(builder.activity).inflate(builder.errorLayout, frame, false);
            View retry = builder.errorClickId != 0 ? errorView.findViewById(builder.errorClickId) : null;
            (retry != null ? retry : errorView).setOnClickListener(v -> {
                showError(false);
                webView.reload();
            });
            frame.addView(errorView);
        } else if (!show && errorView != null) {
            frame.removeView(errorView);
            errorView = null;
        }
    }

    /** Shows the error layout when the main frame fails and hides it when a page starts. */
    private final class ErrorTrackingClient extends MiddlewareWebClientBase {
        ErrorTrackingClient(android.webkit.WebViewClient delegate) {
            setDelegate(delegate);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showError(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request == null || request.isForMainFrame()) {
                showError(true);
            }
            super.onReceivedError(view, request, error);
        }
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            builder.indicatorColor = color;
            builder.indicatorHeight = Math.max(1, Math.round(heightDp * builder.activity.getResources().getDisplayMetrics().density));
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.indicatorHeight = 0;
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor;
        int indicatorHeight;
        PermissionInterceptor permissionInterceptor;
        IAgentWebSettings settings;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        WebView webView;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        AgentWebUIControllerImplBase uiController;
        int errorLayout;
        int errorClickId;
        MiddlewareWebClientBase[] middlewareClients = new MiddlewareWebClientBase[0];
        MiddlewareWebChromeBase[] middlewareChromes = new MiddlewareWebChromeBase[0];
        final Map<String, Map<String, String>> headers = new HashMap<>();

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            this.permissionInterceptor = interceptor;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            this.uiController = controller;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            MiddlewareWebClientBase[] more = java.util.Arrays.copyOf(middlewareClients, middlewareClients.length + 1);
            more[middlewareClients.length] = client;
            middlewareClients = more;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            MiddlewareWebChromeBase[] more = java.util.Arrays.copyOf(middlewareChromes, middlewareChromes.length + 1);
            more[middlewareChromes.length] = chrome;
            middlewareChromes = more;
            return this;
        }

        /** An extra header sent when url is loaded. */
        public CommonBuilder additionalHttpHeader(String url, String key, String value) {
            Map<String, String> forUrl = headers.get(url);
            if (forUrl == null) {
                forUrl = new HashMap<>();
                headers.put(url, forUrl);
            }
            forUrl.put(key, value);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.setUp();
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                agentWeb.go(url);
            }
            return agentWeb;
        }
    }

    /** The thin progress line drawn at the top while a page loads. */
    private static final class WebIndicatorLine extends View {
        WebIndicatorLine(Activity activity, int color) {
            super(activity);
            setBackgroundColor(color);
        }
    }
}
