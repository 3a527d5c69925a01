/*
 * Callback that pairs a start notification with a setter receiving an SvgaResult callback.
 */
package app.svga2;

public interface PlaybackCallback {

    void onStart();

	void setCallback(SvgaResult callback);

}
