package gift

import app.diff.DiffItem
import app.reward.GiftItem

/**
 * A gift shown in the gift animation queue: which gift, who sent it, how many, and how long it
 * stays on screen (ms). As an item of the room's reward layout it also keeps when its row was last
 * refreshed and which row shows it (neither is read from or written to the payload).
 */
abstract class BaseGiftEntity : GiftItem, DiffItem {
    @Transient
    private var latestRefreshTime = 0L

    @Transient
    private var currentIndex = -1

    abstract override fun getTheGiftId(): Int

    abstract override fun getTheUserId(): Int

    abstract override fun getTheSendGiftSize(): Int

    abstract override fun setTheSendGiftSize(size: Int)

    abstract override fun getTheGiftStay(): Long

    override fun getTheLatestRefreshTime(): Long = latestRefreshTime

    override fun setTheLatestRefreshTime(latestRefreshTime: Long) {
        this.latestRefreshTime = latestRefreshTime
    }

    override fun setTheCurrentIndex(index: Int) {
        currentIndex = index
    }

    /** Orders items by their last refresh, the earlier first. */
    override fun compareTo(other: Any?): Int =
        latestRefreshTime.compareTo((other as GiftItem).theLatestRefreshTime)
}
