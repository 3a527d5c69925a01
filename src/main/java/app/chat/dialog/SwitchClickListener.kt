/*
 * Acts as a single click listener class for many screens. kind picks the action, and target holds
 * the object that action works on, cast to the type its branch expects. Most branches close or pop
 * back the target, clear an input, toggle a view's selected state, or open a preview or card
 * popup; kind 11 ignores target. Any kind not matched, including negatives and values above 28,
 * falls to the last branch and casts target to ExpandBeanRewardDialog, so kind and target must be
 * created as a matching pair or the cast throws.
 */
package app.chat.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isVisible
import app.action.FighterBottomDialog
import app.binding.ChangeNameBinding
import app.binding.ChangeSignBinding
import app.binding.DialogRoomEmojiInputBinding
import app.binding.FragmentVisitorBinding
import app.binding.FragmentPhoneLoginBinding
import app.binding.ForgetPasswordBinding
import app.dialog.UserCardDialog
import app.egg.EggRuleDialog
import app.like.ui.LikeRankFragment
import app.pag.FighterResultHolder
import app.preview.HeadwearPreviewHelper
import app.preview.PreviewDialogHelper
import app.ranking.like.RankRewardDialog
import region.RegionDialog
import app.room.expandbean.ExpandBeanAchieveDialog
import app.room.expandbean.ExpandBeanDialog
import app.room.expandbean.ExpandBeanRankDialog
import app.room.expandbean.ExpandBeanRecordDialog
import app.room.expandbean.ExpandBeanRewardDialog
import app.room.popup.RoomPopup
import app.room.ui3.RoomBlackListFragment
import app.room.ui3.RoomEditFragment
import app.room.ui3.RoomManagerListFragment
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import app.room.callback.VoiceRoomManager
import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.nw.nawa.voice.business.deep_link.DeepLinkActivity
import com.nw.nawa.voice.business.home.entity.NewUserPrizeEntity
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity
import com.nw.nawa.voice.global.EventOpenNewWeb
import app.common.Logger2

/**
 * Both values are fixed at construction, so one instance always performs the same action on the
 * same object.
 */
class SwitchClickListener(val kind: Int, val target: Any?) : View.OnClickListener {

    /**
     * The clicked view v is not used; every branch reads only kind and target and returns right
     * after its action.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val s = target as GatherRuleDialog
                s.close()
                return
            }
            1 -> {
                val s = target as OptionDialog
                s.close()
                return
            }
            2 -> {
                val s = target as DialogRoomEmojiInputBinding
                // Only the icon's selected state is flipped here.
                s.ivBulletScreen.isSelected = !s.ivBulletScreen.isSelected
                return
            }
            3 -> {
                // target may be null here. A null prize, or a prizeType other than medal, headwear
                // or car, does nothing; floating_screen is matched but has an empty branch.
                val data = target as NewUserPrizeEntity?
                if (data != null) {
                    when (data.prizeType) {
                        "floating_screen" -> {

                        }
                        "medal" -> {
                            // The medal preview prefers the PAG url, then the SVGA url, then the
                            // plain prize image. For example, an empty pagUrl with a non-empty
                            // svgaUrl shows the SVGA.
                            val url = data.pagUrl
                            if (!url.isNullOrEmpty()) {
                                PreviewDialogHelper.showMedal(pagUrl = data.pagUrl)
                            } else {
                                val svgaUrl = data.svgaUrl
                                if (!svgaUrl.isNullOrEmpty()) {
                                    PreviewDialogHelper.showMedal(svgaUrl = data.svgaUrl)
                                } else {
                                    PreviewDialogHelper.showMedal(imageUrl = data.prizeImgUrl)
                                }
                            }
                        }
                        "headwear" -> {
                            HeadwearPreviewHelper.show(data.prizeImgUrl, data.svgaUrl)
                        }
                        "car" -> {
                            PreviewDialogHelper.showFullScreen(data.svgaUrl, data.mp4Url)
                        }
                    }
                }
                return
            }
            4 -> {
                val s = target as RoomPopup
                s.close()
                return
            }
            5 -> {
                val s = target as RoomBlackListFragment
                s.popBack()
                return
            }
            6 -> {
                val s = target as RoomEditFragment
                s.showLoading(true)
                // Loading is shown first; the callback hides it whatever code, data or message the
                // update reports.
                VoiceRoomManager.updateRoomInfo(
                    lifecycleOwner = s.viewLifecycleOwner,
                    frontCover = s.roomCover,
                    title = s.roomTitle,
                    roomDesc = s.roomDesc,
                    callback = object : app.callback.CallbackInterface {
                        override fun invoke(code: Any?, data: Any?, msg: Any?): Any? = s.dismissLoading()
                    }
                )
                return
            }
            7 -> {
                val s = target as RoomManagerListFragment
                s.popBack()
                return
            }
            8 -> {
                // Any popup the holder opened earlier is closed and cleared before a new
                // FighterBottomDialog is shown and stored, so the holder keeps at most one.
                // getTopActivity() must return an activity, or the !! throws.
                val s = target as FighterResultHolder
                s.popup?.close()
                s.popup = null
                val activity = ResourceUtils.getTopActivity()!!
                val dialog = FighterBottomDialog(activity)
                PopupHelper.showPopupDefault(activity, dialog, 12)
                s.popup = dialog
                return
            }
            9 -> {
                val s = target as RegionDialog
                s.close()
                return
            }
            10 -> {
                val s = target as DeepLinkActivity
                s.finish()
                return
            }
            11 -> {
                // Posts the event on the LiveEventBus channel keyed by EventOpenNewWeb's class.
                val web = EventOpenNewWeb("#/treasure")
                LiveEventBus.get(EventOpenNewWeb::class.java).post(web)
                return
            }
            12 -> {
                val data = target as SimpleUserInfoEntity?
                val uid = data?.uid?.takeIf { it > 0 }
                // A missing uid, or one that is 0 or below, opens nothing. The card gets only the
                // id, with an empty nickname and avatar.
                if (uid != null) {
                    val activity = ResourceUtils.getTopActivity()!!
                    val dialog = UserCardDialog(activity)
                    dialog.nickname = ""
                    dialog.avatarUrl = ""
                    dialog.userId = uid
                    PopupHelper.showPopupDefault(activity, dialog, 12)
                }
                return
            }
            13 -> {
                val s = target as IconRoundCornerProgressBar
                // Hands the click on to the progress bar's own click handling.
                s.performClick()
                return
            }
            14 -> {
                val s = target as Runnable
                s.run()
                return
            }
            15 -> {
                val s = target as PictureSelectorFragment
                // Nothing happens when the fragment has no view.
                s.view?.performClick()
                return
            }
            16 -> {
                val s = target as PictureSelectorPreviewFragment
                s.view?.performClick()
                return
            }
            17 -> {
                val s = target as FragmentVisitorBinding
                // Jumps the list back to the first row and hides the back-to-top button.
                s.recyclerView.scrollToPosition(0)
                s.ivSlideTop.isVisible = false
                return
            }
            18 -> {
                val s = target as LikeRankFragment
                s.popBack()
                return
            }
            19 -> {
                val s = target as ChangeNameBinding
                s.nameInput.setText("")
                return
            }
            20 -> {
                val s = target as ChangeSignBinding
                s.signInput.setText("")
                return
            }
            21 -> {
                val s = target as RankRewardDialog
                s.close()
                return
            }
            22 -> {
                val s = target as EggRuleDialog
                s.close()
                return
            }
            23 -> {
                val s = target as ForgetPasswordBinding
                // The eye's selected state decides visibility: selected shows the password as
                // plain text, unselected masks it. The caret is then moved to the end of the text,
                // and any error from that is logged instead of thrown.
                s.ivPasswordEye.isSelected = !s.ivPasswordEye.isSelected
                s.etPassword.transformationMethod = if (s.ivPasswordEye.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                s.etPassword.runCatching {
                    setSelection(s.etPassword.text.toString().length)
                }.onFailure { Logger2.error(it) }
                return
            }
            24 -> {
                val s = target as FragmentPhoneLoginBinding
                // The same toggle as kind 23, applied to the phone-login password field.
                s.eyeIcon.isSelected = !s.eyeIcon.isSelected
                s.passwordInput.transformationMethod = if (s.eyeIcon.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                s.passwordInput.runCatching {
                    setSelection(s.passwordInput.text.toString().length)
                }.onFailure { Logger2.error(it) }
                return
            }
            25 -> {
                val s = target as ExpandBeanAchieveDialog
                s.close()
                return
            }
            26 -> {
                val s = target as ExpandBeanDialog
                s.close()
                return
            }
            27 -> {
                val s = target as ExpandBeanRankDialog
                s.close()
                return
            }
            28 -> {
                val s = target as ExpandBeanRecordDialog
                s.close()
                return
            }
            else -> {
                // Catches kind 29 and every other value not matched above.
                val s = target as ExpandBeanRewardDialog
                s.close()
                return
            }
        }
    }


}
