package gift

/**
 * A gift shown in the gift animation queue: which gift, who sent it, how many, and how long it
 * stays on screen (ms).
 */
abstract class BaseGiftEntity {
    abstract fun getTheGiftId(): Int

    abstract fun getTheUserId(): Int

    abstract fun getTheSendGiftSize(): Int

    abstract fun setTheSendGiftSize(size: Int)

    abstract fun getTheGiftStay(): Long
}
