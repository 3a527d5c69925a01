package app.like.ui

import android.view.View
import app.profile.ProfileLauncher
import com.nw.nawa.voice.business.like.entity.LikeRankEntity

/**
 * A tap on a like rank row's avatar ([position]: 0 to 2 the top three, 3 the user's own row):
 * opens that user's profile.
 */
class RankClickListener(val entity: LikeRankEntity, val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ProfileLauncher.open(v.context, entity.uid)
    }
}
