/*
 * Callbacks for a web page finishing loading and receiving its title.
 */
package app.web;

public interface WebPageListener {
    /**
     * 页面加载完成时回调
     */
    void onPageLoaded();

    void onTitleReceived();
}
