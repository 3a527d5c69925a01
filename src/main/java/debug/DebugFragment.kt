/*
 * Debug screen that shows the API base address in use and lets the stored environment be switched
 * between test, pre-release and production. createBinding inflates the layout and looks up every
 * child view, failing with the resource name when one is missing. initListeners attaches tap
 * handlers to the copy buttons and info fields, and an environment listener to the radio group.
 * onViewCreated fills the address field and checks the radio button that matches the stored
 * APP_ENV value. refresh detaches and reattaches the fragment, so view creation and that reading
 * of stored settings run again.
 */
package debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import app.binding.DebugBinding
import app.click.ClickDispatcher
import app.handler.MainHandlerQueue
import prefs.PreferenceStore
import app.tracking.debouncedTrackingOnClick
import app.ui.base.BindingFragment
import app.view.ViewFinder
import com.nw.nawa.voice.R
import config.Domains

/**
 * 调试页面Fragment，支持切换环境
 */
class DebugFragment : BindingFragment<DebugBinding>() {

    @JvmField val helper = MainHandlerQueue()

    override fun getLogTag(): String {
        return "DebugF"
    }

    override fun createBinding(inflater: LayoutInflater): DebugBinding {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the return
        // below casts this root to ScrollView and throws ClassCastException if the layout root is
        // another type.
        val rootView = inflater.inflate(R.layout.fragment_debug, null, false)
        val etApiUrl: EditText = requireChild(rootView, R.id.et_api_url)
        val rbTest: RadioButton = requireChild(rootView, R.id.rb_test)
        val rbPrepub: RadioButton = requireChild(rootView, R.id.rb_prepub)
        val rbProd: RadioButton = requireChild(rootView, R.id.rb_prod)
        val rgEnvGroup: RadioGroup = requireChild(rootView, R.id.rg_env_group)
        val tvIp: TextView = requireChild(rootView, R.id.tv_ip)
        val btnCopyIp: TextView = requireChild(rootView, R.id.btn_copy_ip)
        val tvDeviceInfo: TextView = requireChild(rootView, R.id.tv_device_info)
        val tvAndroidImei: TextView = requireChild(rootView, R.id.tv_android_imei)
        val btnCopyImei: TextView = requireChild(rootView, R.id.btn_copy_imei)
        val btnCopyDeviceInfo: TextView = requireChild(rootView, R.id.btn_copy_device_info)
        return DebugBinding(
            rootView as ScrollView, etApiUrl, rbTest, rbPrepub, rbProd,
            rgEnvGroup, tvIp, btnCopyIp, tvDeviceInfo, tvAndroidImei, btnCopyImei, btnCopyDeviceInfo
        )
    }

    override fun initListeners() {
        // Binding is nullable; when it is absent, no listener is attached.
        val binding = binding ?: return

        // Each DebugOptionListener gets the fragment and its own index, 0 to 4, one per view; the
        // copy-IP button instead uses ClickDispatcher with code 16 and the binding.
        binding.btnCopyDeviceInfo.debouncedTrackingOnClick(onClickCallback = DebugOptionListener(this, 0))

        binding.btnCopyIp.debouncedTrackingOnClick(onClickCallback = ClickDispatcher(16, this, binding))

        binding.tvDeviceInfo.debouncedTrackingOnClick(onClickCallback = DebugOptionListener(this, 1))

        binding.tvAndroidImei.debouncedTrackingOnClick(onClickCallback = DebugOptionListener(this, 2))

        binding.btnCopyImei.debouncedTrackingOnClick(onClickCallback = DebugOptionListener(this, 3))

        binding.tvIp.debouncedTrackingOnClick(onClickCallback = DebugOptionListener(this, 4))

        // 切换环境
        binding.rgEnvGroup.setOnCheckedChangeListener(EnvChangeListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        val proxyApiUrlText = binding.etApiUrl
        val rbEnvTest = binding.rbTest
        val rbEnvPrepub = binding.rbPrepub
        val rbEnvProd = binding.rbProd

        var apiUrl = Domains.userSelected()
        val suffix = "/"
        // The slash is appended unconditionally, so a stored value H is shown as H/.
        apiUrl += suffix

        proxyApiUrlText.setText(apiUrl)
        proxyApiUrlText.setSelection(apiUrl.length)

        // 测试环境，预发环境，正式环境
        val env = PreferenceStore.getInstance().getInt(1, "APP_ENV")
        // Every branch sets all three buttons, so exactly one ends up checked whatever was checked
        // before.
        when (env) {
            1 -> {
                // 正式环境
                rbEnvTest.isChecked = false
                rbEnvPrepub.isChecked = false
                rbEnvProd.isChecked = true
            }
            2 -> {
                // 预发环境
                rbEnvTest.isChecked = false
                rbEnvPrepub.isChecked = true
                rbEnvProd.isChecked = false
            }
            else -> {
                // 默认测试环境
                rbEnvTest.isChecked = true
                rbEnvPrepub.isChecked = false
                rbEnvProd.isChecked = false
            }
        }
    }

    /** Builds the page again, so that it shows the settings as now stored. */
    fun refresh() {
        // Detach then attach recreates the view, so onViewCreated runs again and re-reads the
        // stored URL and environment; commitAllowingStateLoss still commits after state is saved,
        // but the change may not survive a restore.
        parentFragmentManager.beginTransaction().detach(this).attach(this).commitAllowingStateLoss()
    }

    // 查找必需的子View，缺失时抛出带资源名的异常
    private fun <T : View> requireChild(rootView: View, id: Int): T {
        // T is erased, so this cast is unchecked, and a view of the wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        @Suppress("UNCHECKED_CAST")
        val child = ViewFinder.findChildViewById(id, rootView) as T?
        return child ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }
}
