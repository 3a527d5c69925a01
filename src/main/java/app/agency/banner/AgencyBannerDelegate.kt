/*
 * Binds agency banner entries into a banner carousel. createViewHolder confirms that a fixed set
 * of child views exists in the item view, wraps four of them in a RoomViewBinding and returns an
 * AgencyBannerViewHolder. bindViewHolder later reads that binding to set the flag background and
 * up to three ranked avatars. If any expected view is absent, holder creation fails with a
 * NullPointerException instead of returning a partly built holder.
 */
package app.agency.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.RoomViewBinding
import app.image.ImageLoader
import app.banner.BannerAdapter
import app.banner.BannerViewHolder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.gift.banner.entity.AgencyBannerEntity
import app.view.ViewFinder
class AgencyBannerDelegate : BannerAdapter() {
    override fun bindViewHolder(holder: BannerViewHolder?, data: Any?, position: Int) {
        // The nullable cast accepts null, but a non-null object of any other type throws
        // ClassCastException here, before the guard below runs.
        val banner = data as AgencyBannerEntity?
        if (holder == null || banner == null || holder !is AgencyBannerViewHolder) return

        val binding = holder.binding
        (binding.flag as ImageView).setImageResource(if (position == 0) R.drawable.ic_profile_banner_yellow_background else R.drawable.ic_profile_banner_green_background)
        // Takes the first entry with topNum 1, if any, and loads its avatar into the queue view
        // along with its VIP level. When the list is null or has no match, the view is left as it
        // was.
        banner.listAvatar?.find { it.topNum == 1 }?.let { userInfoEntity ->
            ImageLoader.loadThresholdImage(
                userInfoEntity.avatar, binding.queue as ImageView?, userInfoEntity.vipInfo?.vipLevel, 40
            )
        }
        // Rank 2 goes to the guard view, chosen in the same way.
        banner.listAvatar?.find { it.topNum == 2 }?.let { userInfoEntity ->
            ImageLoader.loadThresholdImage(
                userInfoEntity.avatar, binding.guard as ImageView?, userInfoEntity.vipInfo?.vipLevel, 40
            )
        }
        // Rank 3 goes to the view named binding inside the binding.
        banner.listAvatar?.find { it.topNum == 3 }?.let { userInfoEntity ->
            ImageLoader.loadThresholdImage(
                userInfoEntity.avatar, binding.binding as ImageView?, userInfoEntity.vipInfo?.vipLevel, 40
            )
        }
    }

    override fun createViewHolder(
        parent: ViewGroup?, itemView: View
    ): BannerViewHolder {
        // Remembers the view id that is checked, so a missing view can be reported by name
        var id = 2131362309
        // The lookups are nested, so each one runs only after every earlier view was found. The
        // first failure falls through to the throw at the end.
        val firstImage = ViewFinder.findChildViewById<ImageView>(R.id.iv_avatar_1, itemView)
        if (firstImage != null) {
            id = 2131362310
            val secondImage = ViewFinder.findChildViewById<ImageView>(R.id.iv_avatar_1_bg, itemView)
            if (secondImage != null) {
                id = 2131362311
                val thirdImage = ViewFinder.findChildViewById<ImageView>(R.id.iv_avatar_2, itemView)
                if (thirdImage != null) {
                    id = 2131362317
                    // These three lookups only check that the view is present; their results are
                    // not kept in the binding.
                    if (ViewFinder.findChildViewById<ImageView>(R.id.view_020d, itemView) != null) {
                        id = 2131362318
                        if (ViewFinder.findChildViewById<ImageView>(R.id.view_020e, itemView) != null) {
                            id = 2131362319
                            if (ViewFinder.findChildViewById<ImageView>(R.id.view_020f, itemView) != null) {
                                id = 2131362565
                                val fourthImage = ViewFinder.findChildViewById<ImageView>(R.id.fourthImage, itemView)
                                if (fourthImage != null) {
                                    // The item root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    val roomViewBinding =
                                        RoomViewBinding(
                                            itemView as ConstraintLayout,
                                            firstImage,
                                            secondImage,
                                            thirdImage,
                                            fourthImage,
                                            5
                                        )
                                    return AgencyBannerViewHolder(roomViewBinding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. The message uses the resource name of the id
        // recorded most recently.
        throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(id)))
    }

    override fun getLayoutId(): Int {
        // createViewHolder expects the views it looks up to be present in the itemView it
        // receives.
        return R.layout.view_agency_banner_item
    }

}
