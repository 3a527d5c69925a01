/*
 * Shows cache and temporary storage sizes, with rows to clear the cache and to log out.
 * createBinding checks the required views and throws with the missing view's resource name.
 * initViews wires the back button to pop the back stack and hands both rows to CacheClickListener.
 * onViewCreated styles the back button and starts a job through AppDispatchers. That job pairs a
 * measuring task with a display task, and the two share two size strings.
 */
package app.settings

import app.dispatch.SwitchAction
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BindingFragment
import app.room.socket.NamedTask
import app.luckywheel.ActionTask
import click.throttleClick
import databinding.FragmentClearCacheBinding
import app.json.AppDispatchers
import kotlin.jvm.internal.Ref
import viewstyle.applyBackButtonStyle
import app.view.ViewFinder
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class ClearCacheFragment : BindingFragment<FragmentClearCacheBinding>() {

    override fun getLogTag(): String {
        return "ClearCacheF"
    }

    override fun createBinding(inflater: LayoutInflater): FragmentClearCacheBinding {
        val view = inflater.inflate(2131558633, null, false)
        // id is updated before each lookup, so the thrown message names whichever required view is
        // missing.
        var id = 2131362329
        val backMine = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backMine != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131362862
                val cacheLayout = ViewFinder.findChildViewById(R.id.clear_cache_cache_layout, view) as LinearLayout?
                if (cacheLayout != null) {
                    id = 2131362930
                    val logoutLayout = ViewFinder.findChildViewById(R.id.clear_cache_logout_layout, view) as LinearLayout?
                    if (logoutLayout != null) {
                        id = 2131363465
                        val cacheSizeText = ViewFinder.findChildViewById(R.id.clear_cache_cache_size_text, view) as TextView?
                        if (cacheSizeText != null) {
                            id = 2131363832
                            if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                                id = 2131363878
                                val temporaryStorageText = ViewFinder.findChildViewById(R.id.clear_cache_temporary_storage_text, view) as TextView?
                                if (temporaryStorageText != null) {
                                    return FragmentClearCacheBinding(view as ConstraintLayout, backMine, cacheLayout, logoutLayout, cacheSizeText, temporaryStorageText)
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

    override fun initViews() {
        binding?.let { binding ->
            binding.backMine.throttleClick {
                activity?.supportFragmentManager?.popBackStack()
            }

            // Both rows use the same listener class with the binding; only the second argument
            // differs, 0 for the logout row and 1 for the cache row.
            binding.logoutLayout.throttleClick(block = CacheClickListener(binding, 0))

            binding.cacheLayout.throttleClick(block = CacheClickListener(binding, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val backMine = binding.backMine
            addStatusBarTopMargin(backMine, 10f)
            backMine.applyBackButtonStyle()

            // Size texts shared between the measuring task and the task that shows them
            val cacheSize = Ref.ObjectRef<String>()
            // Both refs start as empty strings, so a read before the measuring task writes them
            // sees "" rather than null.
            cacheSize.element = ""
            val storageSize = Ref.ObjectRef<String>()
            storageSize.element = ""
            // ActionTask gets the fragment plus both refs, and NamedTask gets the binding plus the
            // same refs. Values written through one are therefore visible to the other.
            // SwitchAction 21 wraps the pair for AppDispatchers.execute.
            val sizeTask = ActionTask(cacheSize, storageSize, this)
            val showTask = NamedTask(binding, cacheSize, storageSize, 5)
            AppDispatchers.execute(SwitchAction(21, sizeTask, showTask))
        }
    }
}
