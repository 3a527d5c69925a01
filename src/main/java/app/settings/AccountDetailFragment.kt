/*
 * Shows which sign-in provider the current account uses. createBinding verifies seven child views
 * in order and keeps three of them: the back button, the provider icon and the view found under
 * tv_title, stored as loginTypeText. A missing view throws with its resource name. onViewCreated
 * styles the back button, offsets it below the status bar and maps loginType to the provider label
 * and icon. initViews makes the back button pop the back stack.
 */
package app.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BindingFragment
import click.throttleClick
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.nw.nawa.voice.R
import databinding.FragmentAccountDetailBinding
import viewstyle.applyBackButtonStyle
import app.view.ViewFinder

@SuppressLint("SetTextI18n")
class AccountDetailFragment : BindingFragment<FragmentAccountDetailBinding>() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created. 1 means Google;
     * every other value, including the default 0, means Facebook.
     */
    var loginType : Int = 0

    override fun getLogTag(): String {
        return "AccountDetailF"
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAccountDetailBinding {
        val view = inflater.inflate(2131558626, null, false)
        // id is advanced before each lookup, so the exception names the view that was missing.
        var id = 2131362329
        val backMine = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (backMine != null) {
            id = 2131362376
            if ((ViewFinder.findChildViewById(R.id.iv_page_bg, view) as ImageView?) != null) {
                id = 2131362543
                val loginTypeIcon = ViewFinder.findChildViewById(R.id.account_detail_login_type_icon, view) as ImageView?
                if (loginTypeIcon != null) {
                    id = 2131363644
                    if ((ViewFinder.findChildViewById(R.id.tv_nickname, view) as TextView?) != null) {
                        id = 2131363832
                        val loginTypeText = ViewFinder.findChildViewById(R.id.tv_title, view) as TextView?
                        if (loginTypeText != null) {
                            id = 2131363858
                            // These two views must exist but are not passed to the binding.
                            if ((ViewFinder.findChildViewById(R.id.account_detail_view, view) as BLTextView?) != null) {
                                id = 2131363937
                                if ((ViewFinder.findChildViewById(R.id.view_bg, view) as BLView?) != null) {
                                    return FragmentAccountDetailBinding(view as ConstraintLayout, backMine, loginTypeIcon, loginTypeText)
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
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val backMine = binding.backMine
            backMine.applyBackButtonStyle()
            addStatusBarTopMargin(backMine, 10f)

            // For example, loginType 1 gives the text "Google" with mine_google, and 2 gives
            // "Facebook" with mine_facebook. Label and icon use the same test, so they always
            // agree.
            binding.loginTypeText.text = if (loginType == 1) {
                "Google"
            } else {
                "Facebook"
            }
            binding.loginTypeIcon.setImageResource(if (loginType == 1) {
                    R.drawable.mine_google
                } else {
                    R.drawable.mine_facebook
            })
        }
    }
}
