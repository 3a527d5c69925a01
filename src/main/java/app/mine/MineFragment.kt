package app.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import app.binding.MineBinding
import app.main.MainFragment
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.profile.event.EventUpdateRepointStatus
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import com.nw.nawa.voice.global.EventOnWalletChange
import com.nw.nawa.voice.global.EventReqMyUserInfo
import com.nw.nawa.voice.global.EventReqMyWallet
import com.nw.nawa.voice.manager.socketio.EventFamilyApplyResult

/**
 * The "me" tab of the main page: the user's card, counts, VIP, wallet and the entries to the user's
 * own pages. The card follows the user's data (UserInfoObserver), the red dots and the balance
 * follow their events (RedDotObserver); the entries open their pages (MenuClickListener,
 * RedDotClickListener).
 */
class MineFragment : BindingFragment<MineBinding>() {
    /** The main page that holds this tab. */
    val mainFragment: MainFragment
        @JvmName("mainFragmentOf") get() = parentFragment as MainFragment

    /** The same page, under the name the menu's click handlers call. */
    fun getMainFragment(): MainFragment = mainFragment

    /** The signed-in user's shown id (appNoStr), kept for the copy-id menu entry. */
    var text: String = ""

    override fun getLogTag(): String = "MineF"

    override fun createBinding(inflater: LayoutInflater): MineBinding = MineBinding.inflate(inflater, null, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.scrollView.setOnScrollChangeListener(ScrollAlphaListener(b, 0))

        ViewUtils.setClickListener(b.layoutFans, RedDotClickListener(this, b, 0))
        ViewUtils.setClickListener(b.layoutVisitor, RedDotClickListener(this, b, 1))
        ViewUtils.setClickListener(b.layoutLike, RedDotClickListener(this, b, 2))
        ViewUtils.setClickListener(b.familyEntry, RedDotClickListener(this, b, 3))
        // The avatar and the nick open the user's own profile.
        ViewUtils.setClickListener(b.headWear, ActionClickListener(0))
        ViewUtils.setClickListener(b.tvNick, ActionClickListener(0))
        val menu = listOf(
            b.editProfileEntry, b.languageEntry, b.settingsEntry, b.tvUserId, b.layoutFollow, b.walletEntry,
            b.svipEntry, b.vipEntry, b.mallEntry, b.prettyIdEntry, b.levelsEntry, b.medalEntry, b.anchorEntry,
            b.roomRewardEntry, b.feedbackEntry
        )
        menu.forEachIndexed { index, entry -> ViewUtils.setClickListener(entry, MenuClickListener(this, index)) }

        val owner = viewLifecycleOwner
        LiveEventBus.get(EventReqMyWallet::class.java).observe(owner, UserInfoObserver(this, 0) as Observer<EventReqMyWallet>)
        LiveEventBus.get(EventReqMyUserInfo::class.java).observe(owner, UserInfoObserver(this, 1) as Observer<EventReqMyUserInfo>)
        LiveEventBus.get(EventOnMyUserInfoChange::class.java).observe(owner, UserInfoObserver(this, 2) as Observer<EventOnMyUserInfoChange>)
        LiveEventBus.get(EventFamilyApplyResult::class.java).observe(owner, UserInfoObserver(this, 3) as Observer<EventFamilyApplyResult>)
        LiveEventBus.get(EventOnWalletChange::class.java).observe(owner, RedDotObserver(b, 0) as Observer<EventOnWalletChange>)
        LiveEventBus.get(EventUpdateRepointStatus::class.java).observe(owner, RedDotObserver(b, 1) as Observer<EventUpdateRepointStatus>)

        // The card shows what is known at once; the user's data and wallet are then asked for again.
        UserInfoObserver(this, 2).onChanged(null)
        UserInfoObserver(this, 1).onChanged(null)
        UserInfoObserver(this, 0).onChanged(null)
    }
}
