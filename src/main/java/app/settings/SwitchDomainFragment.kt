/*
 * Lets the user pick among up to three API hosts and shows latency texts for them. onViewCreated
 * marks the option matching the stored selection for the current APP_ENV value and starts probing.
 * startPingAll runs one DelayMeasureTask per entry of Domains.list on AppDispatchers with a shared
 * start time, and schedules pingTask one second later on pingScheduler. switchDomain saves the
 * choice, updates HostConfig.baseUrl, restarts the connection and leaves the page. getBaseUrl maps
 * an option number to a host by the same APP_ENV rules as the marking, setLatencyColor colors a
 * latency text by range, and onDestroy cancels pending scheduler work.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BindingFragment
import binding.SwitchDomainBinding
import app.tracking.ViewUtils
import config.Domains
import app.handler.MainHandlerQueue
import app.common.Logger2
import app.util.ResourceUtils
import app.util.ToastUtils
import app.json.AppDispatchers
import app.view.ViewHelper
import net.HostConfig
import prefs.PreferenceStore
import ui.util.DispatchRunnable
import app.utils.CommonUtils
import app.view.ViewFinder
import com.nw.nawa.voice.R
@SuppressLint("SetTextI18n")
/**
 * 域名切换页面 负责测速与域名切换操作
 */
class SwitchDomainFragment : BindingFragment<SwitchDomainBinding>() {
    /**
     * Public JVM fields that this class never reads or writes; code outside can set them directly.
     */
    @JvmField var probeTime1: Long = 0L
    @JvmField var probeTime2: Long = 0L
    @JvmField var probeTime3: Long = 0L
    /**
     * Holds the delayed pingTask; the same task object is reused for every schedule, so cancelling
     * it removes the pending run before a new one is posted.
     */
    val pingScheduler = MainHandlerQueue()
    val pingTask = DispatchRunnable(29, this)

    override fun getLogTag(): String = "SwitchDomainF"

    override fun createBinding(inflater: LayoutInflater): SwitchDomainBinding {
        val view = inflater.inflate(2131558695, null, false)
        var id = 2131362329
        val backButton = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backButton != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131362891
                val domainOption1 = ViewFinder.findChildViewById(R.id.switch_domain_domain_option1, view) as LinearLayout?
                if (domainOption1 != null) {
                    id = 2131362892
                    val domainOption2 = ViewFinder.findChildViewById(R.id.switch_domain_domain_option2, view) as LinearLayout?
                    if (domainOption2 != null) {
                        id = 2131362893
                        val domainOption3 = ViewFinder.findChildViewById(R.id.switch_domain_domain_option3, view) as LinearLayout?
                        if (domainOption3 != null) {
                            id = 2131363607
                            // Three text views here only need to exist; the binding gets the root,
                            // the back arrow, three option rows and three latency texts.
                            if ((ViewFinder.findChildViewById(R.id.switch_domain_view, view) as TextView?) != null) {
                                id = 2131363608
                                val latencyText1 = ViewFinder.findChildViewById(R.id.switch_domain_latency_text1, view) as TextView?
                                if (latencyText1 != null) {
                                    id = 2131363609
                                    if ((ViewFinder.findChildViewById(R.id.switch_domain_view_2, view) as TextView?) != null) {
                                        id = 2131363610
                                        val latencyText2 = ViewFinder.findChildViewById(R.id.switch_domain_latency_text2, view) as TextView?
                                        if (latencyText2 != null) {
                                            id = 2131363611
                                            if ((ViewFinder.findChildViewById(R.id.switch_domain_view_3, view) as TextView?) != null) {
                                                id = 2131363612
                                                val latencyText3 = ViewFinder.findChildViewById(R.id.switch_domain_latency_text3, view) as TextView?
                                                if (latencyText3 != null) {
                                                    id = 2131363832
                                                    if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                                        return SwitchDomainBinding(
                                                            view as ConstraintLayout, backButton, domainOption1,
                                                            domainOption2, domainOption3, latencyText1, latencyText2,
                                                            latencyText3
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        val binding = binding
        if (binding != null) {
            // Kind 0 is the back arrow; kinds 1 to 3 go to the option rows in order.
            ViewUtils.setClickListener(binding.backButton, listener = DomainClickListener(this, 0))
            ViewUtils.setClickListener(binding.domainOption1, listener = DomainClickListener(this, 1))
            ViewUtils.setClickListener(binding.domainOption2, listener = DomainClickListener(this, 2))
            ViewUtils.setClickListener(binding.domainOption3, listener = DomainClickListener(this, 3))
        }
    }

    override fun onDestroy() {
        // pingTask is cancelled on its own and then cancelAll is called on the queue, so no
        // delayed pingTask is left pending from this fragment.
        pingScheduler.cancel(pingTask)
        pingScheduler.cancelAll()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        if (binding != null) {
            // 顶部边距处理
            val backButton = binding.backButton
            ViewHelper.mirrorForRtl(backButton)
            addStatusBarTopMargin(backButton, 10F)

            // 标记当前使用的域名
            val binding2 = this.binding
            if (binding2 != null) {
                // view is option 2 and view2 is option 1; the branches below use them by these
                // names.
                val view = binding2.domainOption2
                val view2 = binding2.domainOption1
                val url = Domains.userSelected()
                // The env value picks which URLs are compared; any value other than 0, 1 or 2
                // marks no option.
                val appEnv = PreferenceStore.getInstance().getInt(1, "APP_ENV")
                when (appEnv) {
                    // In env 0 option 1 or option 2 is marked; a URL matching neither leaves all
                    // three unmarked.
                    0 -> {
                        if (url == "https://beta1.stagehost.example") {
                            view2.setBackgroundColor(ResourceUtils.getColor(2131099708))
                        } else if (url == "https://beta2.stagehost.example") {
                            view.setBackgroundColor(ResourceUtils.getColor(2131099708))
                        }
                    }
                    // Env 1 is the only case that can mark option 3.
                    1 -> when (url) {
                        "https://api.streamhub.example" -> {
                            view2.setBackgroundColor(ResourceUtils.getColor(2131099708))
                        }
                        "https://api.talkhub.example" -> {
                            view.setBackgroundColor(ResourceUtils.getColor(2131099708))
                        }
                        "https://apiv2.streamhub.example" -> {
                            binding2.domainOption3.setBackgroundColor(ResourceUtils.getColor(2131099708))
                        }
                    }
                    // Env 2 can mark only option 1.
                    2 -> if (url == "https://preview.streamhub.example") {
                        view2.setBackgroundColor(ResourceUtils.getColor(2131099708))
                    }
                }
            }

            // 开始测速
            startPingAll()
        }
    }

    /** The back arrow's action (DomainClickListener kind 0): leaves the page, one page back, as the other pages' arrows do. */
    fun refresh() = pop()

    fun startPingAll() {
        // One start time is taken before any task is queued, so every task gets the same value.
        val currentTime = System.currentTimeMillis()
        // An empty Domains.list queues no tasks, but pingTask is still scheduled.
        for (domain in Domains.list) {
            AppDispatchers.execute(DelayMeasureTask(domain, currentTime, this))
        }
        // Cancelling before posting means repeated calls leave a single pending pingTask, due 1000
        // ms after the latest call.
        pingScheduler.cancel(pingTask)
        pingScheduler.postDelayed(pingTask, 1000L)
    }

    fun switchDomain(domain: String) {
        Logger2.log(4, "SwitchDomainF", "手动选中域名：$domain")
        PreferenceStore.put(domain, "DOMAIN_URL")
        PreferenceStore.put(true, "SET_DOMAIN_BY_USER")
        // baseUrl is taken from Domains.userSelected(), not from the domain argument, so it is
        // read only after both store writes.
        HostConfig.baseUrl = Domains.userSelected()
        // Runs after baseUrl is updated, so the reconnect happens with the new host already set in
        // HostConfig.
        CommonUtils.getSharedInstance().setSocketEnabled(false)
        CommonUtils.getSharedInstance().reconnect()
        ToastUtils.show(2131952865)
        // Leaves the page as the last step, after the store, host and connection have been
        // updated.
        navigateBack()
    }

    companion object {
        @JvmStatic
        fun setLatencyColor(textView: TextView, time: Long) {
            // Ranges are checked in order and both include 100, so 100 gets the first color, 101
            // to 300 the second, and negatives or anything above 300 the third; for example, 250
            // gets the second.
            val colorRes = when (time) {
                in 0L..100L -> 2131099829
                in 100L..300L -> 2131099956
                else -> 2131099991
            }
            textView.setTextColor(ResourceUtils.getColor(colorRes))
        }

        @JvmStatic
        fun getBaseUrl(index: Int): String {
            // Option numbers map to the same URLs that the marking in onViewCreated compares, so
            // in env 1 getBaseUrl(3) is the URL that marks option 3.
            return when (PreferenceStore.getInstance().getInt(1, "APP_ENV")) {
                // Env 0 has two hosts: index 1 gives the first, and any other index, including 3,
                // gives the second.
                0 -> if (index == 1) "https://beta1.stagehost.example" else "https://beta2.stagehost.example"
                1 -> when (index) {
                    1 -> "https://api.streamhub.example"
                    2 -> "https://api.talkhub.example"
                    3 -> "https://apiv2.streamhub.example"
                    else -> "https://api.talkhub.example"
                }
                // Env 2 returns the same host for every index.
                2 -> "https://preview.streamhub.example"
                else -> "https://api.talkhub.example"
            }
        }
    }
}
