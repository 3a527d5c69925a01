package app.heartbeat

import android.os.Bundle
import app.dialog.preview.EnterEffectPreviewDialog
import app.dialog.preview.HeadWearPreviewDialog
import app.dialog.preview.MedalPreviewDialog
import app.effect.EffectPlayer
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.rank.ui.RankFragment
import app.report.ErrorReporter
import app.ui.base.BaseActivity
import track.StartupTrackListener

/**
 * One class for several small jobs; [kind] picks the branch. As a request's error consumer
 * (subscribe's second argument) it hands the failure of its endpoint to HttpManager, which tells
 * [target]: kind 7 for POST /user/saveUserVisitor (no callback), kind 10 for GET /version/check.
 * TaskDispatcher takes one as the listener told when every start-up task is done.
 * Other areas add their kinds to the switch in accept.
 * Its companion opens the item previews and the rank page that the mall, medal and main pages
 * ask for; their first argument tells which of the optional arguments were left out.
 */
class ErrorCallback @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any? = null
) : Qc.b_2<Any?>, StartupTrackListener {

    override fun accept(value: Any?) {
        when (kind) {
            7 -> HttpManager.handleRequestError("/user/saveUserVisitor", value as Throwable, null)
            10 -> HttpManager.handleRequestError("/version/check", value as Throwable, target)
            16 -> HttpManager.handleRequestError("/user/live/updateUserLang", value as Throwable, target)
            12 -> HttpManager.handleRequestError("/room/stream/mic/list", value as Throwable, target)
            24 -> HttpManager.handleRequestError("/room/theme/getMicConfig", value as Throwable, target)
            else -> throw IllegalStateException("ErrorCallback kind $kind takes no value")
        }
    }

    companion object {
        /** Plays [gifUrl] (SVGA) or [mp4Url] full screen over the top screen (EffectPlayer). */
        @JvmStatic
        fun showFullScreenPreview(type: Int, gifUrl: String?, mp4Url: String?) =
            EffectPlayer.showSvgaAndMp4(type, gifUrl, mp4Url)

        /**
         * Shows a medal over the top screen: its SVGA [gifUrl], else its PAG [pagUrl], else its
         * picture [pictureUrl]. Nothing shows without a top screen.
         */
        @JvmStatic
        fun showMedalPreview(type: Int, gifUrl: String?, pictureUrl: String?, pagUrl: String?) {
            val activity = ErrorReporter.getTopActivity() ?: return
            val dialog = MedalPreviewDialog(activity)
            dialog.svgaUrl = gifUrl ?: ""
            dialog.imageUrl = pictureUrl ?: ""
            dialog.pagUrl = pagUrl ?: ""
            PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        }

        /**
         * Shows the headwear [picUrl] (its SVGA [vggUrl]) on the user's avatar over the top
         * screen; nothing without one.
         */
        @JvmStatic
        fun showHeadWearPreview(picUrl: String?, vggUrl: String?) {
            val activity = ErrorReporter.getTopActivity() ?: return
            val dialog = HeadWearPreviewDialog(activity)
            dialog.title = picUrl
            dialog.subtitle = vggUrl
            PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        }

        /**
         * Shows an entrance effect over the top screen: its video [mp4Url] with the user's avatar,
         * else its SVGA [vggUrl], else its picture [enterEffectUrl] with the head image [headUrl];
         * nothing without a top screen.
         */
        @JvmStatic
        fun showEnterEffectPreview(enterEffectUrl: String?, vggUrl: String?, mp4Url: String?, headUrl: String?) {
            val activity = ErrorReporter.getTopActivity() ?: return
            val dialog = EnterEffectPreviewDialog(activity)
            dialog.mediaUrl = mp4Url
            dialog.vggUrl = vggUrl
            dialog.frameUrl = enterEffectUrl
            dialog.giftUrl = headUrl
            PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        }

        /** Opens the rank page on its tab [startPos] over [support]'s pages, not from a room. */
        @JvmStatic
        fun openRank(support: BaseActivity, startPos: Int, type: Int) {
            val fragment = RankFragment()
            fragment.arguments = Bundle().apply {
                putInt("startPos", startPos)
                putBoolean("isFromRoom", false)
            }
            support.showFragment(fragment)
        }
    }
}
