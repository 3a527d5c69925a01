/*
 * Keeps the follow/join icon and the Lottie animation from showing together. The icon is hidden
 * while the animation plays. When the animation ends, the animation view is hidden and the icon
 * comes back unless the room is both followed and joined. Then panel.schedulePing arms the delayed
 * ping again.
 */
package app.room.panel

import app.binding.TopThreeBinding
import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import app.room.callback.RoomStateManager

/**
 * 关注/加入动画的监听：动画期间隐藏关注/加入图标，结束后恢复并重新安排定时任务。
 */
class FollowJoinAnimatorListener(
        private val binding: TopThreeBinding,
        private val lottieView: LottieAnimationView,
        private val panel: RoomFollowJoinPanel,
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        binding.ivFollowAndJoin?.setVisibility(
                if (RoomStateManager.isAttentionRoom() && RoomStateManager.isJoinRoomMember()) View.GONE
                else View.VISIBLE
        )
        lottieView.setVisibility(View.GONE)
        panel.schedulePing()
    }

    override fun onAnimationStart(animation: Animator) {
        binding.ivFollowAndJoin?.setVisibility(View.GONE)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
