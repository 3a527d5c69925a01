/*
 * Base fragment that hosts an AgentWeb page. The subclass supplies the binding, the container and
 * the url, and onViewCreated wires a fresh AgentWebController to them. That controller gets a
 * FragmentCallback on this fragment as its page listener. Resume, pause, back and destroy are
 * forwarded to the controller. Before onViewCreated those forwards do nothing, because they go
 * through null-safe calls.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.nw.nawa.voice.R
import app.binding.AgentWebFragmentBinding
import app.ui.base.BaseFragment

abstract class BaseAgentWebFragment<VB : ViewBinding> : BaseFragment() {
    protected var binding: ViewBinding? = null


    private val progressColorRes = R.color.key3

    /**
     * Nonzero, so setupWeb shows the progress indicator at this height.
     */
    private val progressHeight = 2

    private val errorLayoutRes = R.layout.error_page

    private val errorViewId = R.id.v1
    private var webHelper: AgentWebController? = null

    private val backgroundColorRes = R.color.transparent

    private val fragmentCallback = FragmentCallback(this)

    abstract fun inflateBinding(inflater: LayoutInflater): AgentWebFragmentBinding
    abstract fun getContainer(): FrameLayout

    final override fun getLogTag(): String = "BaseAgentWebFragment"


    abstract fun getUrl(): String

    /** Called once a page has loaded; a subclass asks whether the banner may show. */
    open fun postCheckDisableBanner() {
    }

    /**
     * Back first steps back in the page history. Only when the page cannot go back does the
     * fragment handle it, and then it returns false.
     */
    final override fun onBackPressed(): Boolean {
        val agentWeb = webHelper?.agentWeb
        if (agentWeb != null) {
            if (agentWeb.back()) {
                return true
            }
        }
        super.onBackPressed()
        return false
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflateBinding(inflater)
        this.binding = binding
        return binding.root
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val helper = AgentWebController(fragment = this)
        this.webHelper = helper
        helper.listener = fragmentCallback
        val container = getContainer()

        AgentWebController.setupWeb(
            helper,
            this,
            container,
            progressColorRes,
            progressHeight,
            errorLayoutRes,
            errorViewId,
            getUrl(),
            backgroundColorRes
        )
    }


    final override fun onResume() {
        // The page resumes before the fragment does, while onPause pauses the page before the
        // fragment pauses.
        webHelper?.resumeWeb()
        super.onResume()
    }

    final override fun onPause() {
        webHelper?.agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        webHelper?.destroyWeb()
        super.onDestroy()
    }
}
