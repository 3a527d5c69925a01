package app.bridge;

/** The companion of GameJavaScriptHandler; holds nothing. */
public final class AttentionCallback {
}
