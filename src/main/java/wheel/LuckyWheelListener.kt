package wheel

import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity

/** Told when a member's avatar on the lucky wheel is tapped. */
fun interface LuckyWheelListener {
    fun onMemberClick(member: LuckyWheelMemberEntity)
}
