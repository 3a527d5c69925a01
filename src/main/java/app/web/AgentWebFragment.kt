/*
 * A web fragment whose url comes from the "url" argument and whose page sits in a FrameLayout from
 * its own layout. After a page loads, it posts an EventCheckDisableBanner. On destroy, it posts
 * EventWebDisableBanner(false) before the base class tears the page down.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.AgentWebFragmentBinding
import app.view.ViewFinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.webview.web.EventCheckDisableBanner
import com.nw.nawa.voice.webview.web.EventWebDisableBanner

class AgentWebFragment : BaseAgentWebFragment<AgentWebFragmentBinding>() {

    private var url: String? = null
    /**
     * An absent argument gives an empty url.
     */
    override fun getUrl(): String = url ?: ""

    override fun inflateBinding(inflater: LayoutInflater): AgentWebFragmentBinding {
        val view = inflater.inflate(2131558634, null, false)
        val container = ViewFinder.findChildViewById(2131362175, view) as FrameLayout?
        if (container == null) {
            val resourceName = view.resources.getResourceName(2131362175)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return AgentWebFragmentBinding(view as FrameLayout, container)
    }

    override fun getContainer(): android.widget.FrameLayout =
        (binding!! as AgentWebFragmentBinding).container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun postCheckDisableBanner() {
        super.postCheckDisableBanner()
        LiveEventBus.get(EventCheckDisableBanner::class.java).post(EventCheckDisableBanner())
    }

    override fun onDestroy() {
        LiveEventBus.get(EventWebDisableBanner::class.java).post(EventWebDisableBanner(false))
        super.onDestroy()
    }


}
