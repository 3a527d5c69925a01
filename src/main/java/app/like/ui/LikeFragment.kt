package app.like.ui

import com.nw.nawa.voice.R

/** The list of users who liked me; a row opens the liker's profile. */
class LikeFragment : ListPageFragment() {
    override fun titleRes(): Int = R.string.s2_likes
}
