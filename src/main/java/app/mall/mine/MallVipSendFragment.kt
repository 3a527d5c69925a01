/*
 * Shows a screen with six category tabs over a ViewPager2 whose pages come from SendTabDelegate,
 * along with close, red-icon and send controls. createBinding checks seven required views and
 * fails with the first missing id. onViewCreated fills tabEntries, builds a custom tab view for
 * each entry, registers tabSelectListener and pageChangeListener, and submits the same entries to
 * the pager so tabs and pages share indexes. The send button, tvSendTips, starts disabled in
 * bindClicks. updateButtonState later enables or dims it depending on whether shopEntities has an
 * entry for selectedPosition.
 */
package app.mall.mine

import com.nw.nawa.voice.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.RoomPagerBinding
import app.list.adapter.SendTabDelegate
import app.login2.NavigationClickListener
import app.taltenor.TabSwitchAction
import app.popup2.FriendSendDialog
import app.util.ResourceUtils
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.view.ViewHelper
import com.google.android.material.tabs.TabLayout
import com.noober.background.view.BLView
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity

@SuppressLint("SetTextI18n")
/**
 * 在线商城页面
 */
class MallVipSendFragment : BindingFragment<RoomPagerBinding>() {
    /**
     * Cleared and refilled in onViewCreated, and then this same list is handed to pagerAdapter, so
     * a tab index and a page index refer to the same entry.
     */
    val tabEntries = ArrayList<MallSendTabEntity>()
    /**
     * Created once per fragment and set as the pager's adapter each time the view is built.
     */
    val pagerAdapter = SendTabDelegate(this)

    /**
     * Keyed by page position. updateButtonState looks up the key selectedPosition and enables sending
     * only when an entry exists.
     */
    val shopEntities = V.f_2<Int, ShopEntity>(0)

    val tabSelectListener = TabSwitchAction(5, this)

    var friendSendDialog: FriendSendDialog? = null

    val pageChangeListener = MallVipPageChangeCallback(this)

    /**
     * Starts at 0, the page shown first by setCurrentItem(0, false).
     */
    var selectedPosition = 0

    override fun getLogTag(): String = "MallVipSendF"

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout._w_res_mall_send_item, null, false)
        // Records the id of the first required view that is missing, checked in this order:
        // iv_close, iv_red, tab_layout, tv_send_tips, tv_send_vip_money, view1, vp_commodity.
        var missingId: Int
        val ivClose = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_close)
        if (ivClose != null) {
            val ivRed = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_red)
            if (ivRed != null) {
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, R.id.tab_layout)
                if (tabLayout != null) {
                    val tvVipTips = ViewBindings.findChildViewById<TextView>(root, R.id.tv_send_tips)
                    if (tvVipTips != null) {
                        val tvMoney = ViewBindings.findChildViewById<TextView>(root, R.id.tv_send_vip_money)
                        if (tvMoney != null) {
                            val blView = ViewBindings.findChildViewById<BLView>(root, R.id.view1)
                            if (blView != null) {
                                val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.vp_commodity)
                                if (viewPager != null) {
                                    // view1 must be present, but it is not kept in the binding.
                                    return RoomPagerBinding(
                                        root as ConstraintLayout,
                                        ivClose,
                                        ivRed,
                                        tabLayout,
                                        tvVipTips,
                                        tvMoney,
                                        viewPager
                                    )
                                }
                                missingId = R.id.vp_commodity
                            } else missingId = R.id.view1
                        } else missingId = R.id.tv_send_vip_money
                    } else missingId = R.id.tv_send_tips
                } else missingId = R.id.tab_layout
            } else missingId = R.id.iv_red
        } else missingId = R.id.iv_close
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    fun updateButtonState() {
        // Does nothing while the view does not exist.
        val binding = binding ?: return
        val button = binding.tvSendTips
        val entity = shopEntities.get(selectedPosition)
        // For example, on page 2 with no entry for key 2, the button drops to half opacity and
        // ignores clicks. Once an entry for key 2 exists, the next call restores full opacity and
        // clickability.
        if (entity == null) {
            button.alpha = 0.5f
            button.isClickable = false
        } else {
            button.alpha = 1.0f
            button.isClickable = true
        }
    }

    override fun bindClicks() {
        binding?.let { binding1 ->
            val button = binding1.tvSendTips
            // The close button and the send button share MallVipSendClickAction and are told apart
            // by the codes 0 and 1. iv_red goes to NavigationClickListener with 25.
            ViewUtils.setClickListener(
                binding1.ivClose,
                null,
                MallVipSendClickAction(this@MallVipSendFragment, 0),
                3
            )

            ViewUtils.setClickListener(
                binding1.ivRed,
                null,
                NavigationClickListener(25),
                3
            )

            ViewUtils.setClickListener(
                button,
                null,
                MallVipSendClickAction(this@MallVipSendFragment, 1),
                3
            )

            // The send button starts disabled, which matches the state updateButtonState sets when
            // no entry exists.
            button.alpha = 0.5f
            button.isClickable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { b ->
            // 调整 tvSendVipMoney 顶部间距
            addStatusBarTopMargin(b.tvSendVipMoney, 10f)

            ViewHelper.setup(b.ivClose)

            // 标签列表
            binding?.let { b2 ->
                val tabLayout = b2.tabLayout
                // Clearing first keeps the list at six entries if the view is built again, since
                // this field outlives the view.
                tabEntries.clear()
                tabEntries += MallSendTabEntity("car", ResourceUtils.getString(R.string.mall_car, null))
                tabEntries += MallSendTabEntity("headwear", ResourceUtils.getString(R.string.mall_hair, null))
                tabEntries += MallSendTabEntity("chat_bubble", ResourceUtils.getString(R.string.mall_chat_frame, null))
                tabEntries += MallSendTabEntity("sound_wave", ResourceUtils.getString(R.string.mall_sound_wave, null))
                tabEntries += MallSendTabEntity("floating_screen", ResourceUtils.getString(R.string.mall_floating_screen, null))
                tabEntries += MallSendTabEntity("entrance_effect", ResourceUtils.getString(R.string.mall_entrance_effect, null))

                tabLayout.removeAllTabs()
                tabEntries.forEachIndexed { index, entity ->
                    val tab = tabLayout.newTab()
                    val tabView = LayoutInflater.from(context)
                        .inflate(R.layout._w_res_room_gift_tab_item, null)

                    tabView?.findViewById<TextView>(R.id.tabText)?.apply {
                        // Only tab 0 starts highlighted, which matches the pager opening on page
                        // 0.
                        setTextColor(ResourceUtils.getColor(if (index == 0) R.color.theme else R.color.text2))
                        text = entity.tabName
                    }
                    tabView?.findViewById<View>(R.id.tabIndicator)?.visibility =
                        if (index == 0) View.VISIBLE else View.INVISIBLE

                    tab.setCustomView(tabView)
                    tab.setTag(index)
                    tabLayout.addTab(tab)
                }

                tabLayout.addOnTabSelectedListener(tabSelectListener)
            }

            // VP
            val viewPager = binding?.viewPager ?: return
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The page-change callback is registered before the adapter and the list are set, so
            // it is already in place for the first page events.
            viewPager.registerOnPageChangeCallback(pageChangeListener)
            viewPager.adapter = pagerAdapter
            // submitList receives the same tabEntries object built above, in tab order.
            pagerAdapter.submitList(tabEntries)

            // Jumps to the first page without a scroll animation.
            viewPager.setCurrentItem(0, false)
        }
    }
}
