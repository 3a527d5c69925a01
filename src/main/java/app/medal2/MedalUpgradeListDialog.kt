/*
 * Shows a full-screen centred popup that lists upgraded medals in a three-column grid, with a
 * close button that dismisses it. medals must be set before setupDialog runs, because the list is
 * given to the adapter only there; later changes to the property are not passed on.
 */
package app.medal2

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MedalUpgradeBinding
import app.medal.ui.NewMedalAdapter
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.click.setNoRepeatClickListener
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity

class MedalUpgradeListDialog(
    activity: Activity
) : BaseCenterPopup<MedalUpgradeBinding>(activity) {


    var medals: MutableList<NewMedalGetEntity>? = null

    /**
     * The adapter is created on first use in setupDialog and kept for the popup's lifetime.
     */
    private val medalAdapterLazy = lazy {
        NewMedalAdapter()
    }

    private val medalAdapter by medalAdapterLazy


    override fun getImplLayoutId(): Int = R.layout.medal_upgrade

    override fun getLogTag(): String {
        return "MedalUpgradeDialog"
    }

    override fun setupDialog() {
        super.setupDialog()
        // Without a binding, the whole setup, including sizing and the list, is skipped.
        val vb = mViewBinding ?: return
        vb.root.apply {
            val lp = layoutParams as ViewGroup.LayoutParams
            lp.width = ResourceUtils.getScreenWidth()
            lp.height = ResourceUtils.getScreenHeight()
            layoutParams = lp
        }
        vb.ivRemove.setNoRepeatClickListener {
            dismiss()
        }

        vb.rlvContent.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = medalAdapter
            // With no item animator, list updates appear without change animations.
            itemAnimator = null
            setHasFixedSize(true)
        }
        medalAdapter.submitList(medals)
    }

    override fun getViewBinding(): MedalUpgradeBinding {
        return MedalUpgradeBinding.bind(popupImplView)
    }
}
