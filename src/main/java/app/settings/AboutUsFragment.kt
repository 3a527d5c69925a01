/*
 * Backs a static about page. createBinding inflates the layout and checks each required child in a
 * fixed chain. It builds the binding from the root, back button and version text only when every
 * lookup succeeds. initViews makes the back button pop the activity's fragment back stack.
 * onViewCreated styles that button, adds a top margin under the status bar and fills in the
 * version line. Both later steps are skipped when binding is null.
 */
package app.settings

import app.util.ResourceUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BindingFragment
import click.throttleClick
import com.nw.nawa.voice.R
import databinding.FragmentAboutUsBinding
import viewstyle.applyBackButtonStyle
import app.view.ViewFinder

@SuppressLint("SetTextI18n")
class AboutUsFragment : BindingFragment<FragmentAboutUsBinding>() {

    override fun getLogTag(): String {
        return "AboutUsF"
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAboutUsBinding {
        val view = inflater.inflate(2131558625, null, false)
        // id always holds the value for the lookup about to be tried. When any lookup returns
        // null, the chain falls through and that value is turned into a resource name for the
        // exception message.
        var id = 2131362250
        // Views such as this one and the title are only checked for presence; they are not kept in
        // the binding.
        if ((ViewFinder.findChildViewById(R.id.about_us_view, view) as ImageView?) != null) {
            id = 2131362329
            val backMine = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
            if (backMine != null) {
                id = 2131362376
                if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                    id = 2131363458
                    if ((ViewFinder.findChildViewById(R.id.about_us_view_2, view) as TextView?) != null) {
                        id = 2131363832
                        if ((ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?) != null) {
                            id = 2131363873
                            val versionText = ViewFinder.findChildViewById(R.id.about_us_version_text, view) as TextView?
                            if (versionText != null) {
                                return FragmentAboutUsBinding(view as ConstraintLayout, backMine, versionText)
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
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val backMine = binding.backMine
            backMine.applyBackButtonStyle()
            addStatusBarTopMargin(backMine, 10f)

            // The version line is built from the mine_about_us_version string resource, filled
            // with ResourceUtils.getAppVersionName().
            binding.versionText.text = "" + ResourceUtils.getString(R.string.mine_about_us_version, ResourceUtils.getAppVersionName())
        }
    }
}
