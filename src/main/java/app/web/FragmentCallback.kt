package app.web

/** Passes the web page's load events on to its fragment: a loaded page checks the banner state. */
class FragmentCallback(private val fragment: BaseAgentWebFragment<*>) : WebPageListener {
    override fun onPageLoaded() {
        fragment.postCheckDisableBanner()
    }

    override fun onTitleReceived() {
    }
}
