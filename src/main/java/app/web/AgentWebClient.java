/*
 * Web view client that logs page loading, page errors and URL requests, and acts on some of them.
 * Page start records the address on the JavaScript bridge of the builder, page finish notifies the
 * page listener of the builder, and SSL errors are answered by a dialog on the top activity or by
 * cancelling at once.
 */
package app.web;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebClientBase;

import app.bridge.JavaScriptHandler;
import app.common.Logger2;
import app.report.ErrorReporter;
import host.HostActivity;
import app.room2.Easing;

public final class AgentWebClient extends MiddlewareWebClientBase {
    /**
     * Its listener and bridge are read on each callback, so a listener or bridge set on it after
     * this client is built is still used.
     */
    public final AgentWebController builder;

    public AgentWebClient(AgentWebController builder) {
        this.builder = builder;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // super runs first, so the base chain sees the event before the listener is told.
        super.onPageFinished(view, url);
        Logger2.i(4, "AgentWebBuilder", Easing.concat("onPageFinished=", url));

        WebPageListener listener = builder.listener;
        // With no listener set, the load finishes with only the log line.
        if (listener != null) {
            listener.onPageLoaded();
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The app's bridge checks the page's address on its own thread, where the web view can't be asked for it.
        JavaScriptHandler bridge = builder.getNawaBridge();
        if (bridge != null) {
            bridge.pageUrl = url;
        }
        Logger2.i(4, "AgentWebBuilder", Easing.concat("onPageStarted=", url));
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Both values stay null when no error object is given, and then they log as the text null.
        String code = null;
        if (webResourceError != null) {
            code = String.valueOf(webResourceError.getErrorCode());
        }
        String msg = null;
        if (webResourceError != null) {
            msg = String.valueOf(webResourceError.getDescription());
        }
        Logger2.debug("AgentWebBuilder", "onReceivedError code=" + code + " msg=" + msg);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        String code = null;
        if (errorResponse != null) {
            code = String.valueOf(errorResponse.getStatusCode());
        }
        String msg = null;
        if (errorResponse != null) {
            msg = errorResponse.getReasonPhrase();
        }
        // The request may be null, in which case the URL logs as null.
        Uri uri = null;
        if (request != null) {
            uri = request.getUrl();
        }
        Logger2.debug("AgentWebBuilder", "onReceivedHttpError code=" + code + "  msg=" + msg + " url=" + uri);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Unlike the other callbacks, this one does not call super, so what happens to the load is
        // decided only in this method.
        String url = null;
        String code = null;
        if (error != null) {
            url = error.getUrl();
            code = String.valueOf(error.getPrimaryError());
        }
        Logger2.debug("AgentWebBuilder", "onReceivedSslError " + url + " " + code);

        // On an SSL error the page is not loaded: either button of the dialog cancels it
        final HostActivity HostActivity = ErrorReporter.getTopActivity();
        if (HostActivity != null) {
            // Both listeners get action 1, which SslDialogClickListener maps to cancel.
            final SslDialogClickListener positiveListener = new SslDialogClickListener(handler, 1);
            final SslDialogClickListener negativeListener =  new SslDialogClickListener(handler, 1);
            Dialog sslDialog = new AlertDialog.Builder(HostActivity)
                    .setMessage("SSL authentication fails. Do you want to continue the access?")
                    .setPositiveButton("continue", positiveListener)
                    .setNegativeButton("cancel", negativeListener)
                    .create();
            // Cancelling the dialog without a button, as with the back key, also cancels the load,
            // so no path through the dialog proceeds.
            sslDialog.setOnCancelListener(dialog -> handler.cancel());
            sslDialog.show();
        } else {
            // With no activity to show a dialog in, the load is cancelled straight away.
            handler.cancel();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = null;
        if (request != null) {
            url = String.valueOf(request.getUrl());
        }
        Logger2.i(3, "AgentWebBuilder", "shouldOverrideUrlLoading url = " + url);
        // Only logs; returning the answer from super leaves unchanged which URLs load.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
