/*
 * Receives an asynchronously loaded value and applies it according to mode. In the bitmap branches
 * (mode 0, mode 2, and every mode other than 1), a non-null bitmap becomes a nine-patch drawable
 * that is posted to the text view through artDrawable. A null bitmap is ignored. Mode 1 instead
 * forwards a chosen OptionEntity to RoomSeatController, together with index, seatIndex and the
 * seat's name.
 */
package app.dialog.preview

import android.graphics.Bitmap
import android.widget.TextView
import app.binding.RoomChatInputBinding
import app.binding.RoomChatTextBinding
import app.ninepatch.NinePatchBuilder
import app.voice.seat.RoomSeatController
import seat.ui.SeatUIEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity

/**
 * The meaning of target and bundle depends on mode. 0: TextView and String. 1: RoomSeatController
 * and SeatUIEntity. 2: RoomChatTextBinding and String. Anything else: RoomChatInputBinding and
 * RoomChatItemUIEntity.
 */
class ImageLoadCallback(
    private val target: Any?,
    private val bundle: Any?,
    private val index: Int,
    private val seatIndex: Int,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * Shortcut for the seat case. It fixes mode to 1 and reorders the arguments so the controller
     * becomes the target and the entity the bundle.
     */
    constructor(seatController: RoomSeatController, index: Int, seatIndex: Int, entity: SeatUIEntity) : this(seatController, entity, index, seatIndex, 1)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val textView = target as TextView
                val bundle = bundle as String
                val bmp = value as Bitmap?
                if (bmp != null) {
                    val drawable = NinePatchBuilder(textView.resources, bmp).apply {
                        prepareHorizontal()
                        prepareVertical()
                    }.build()
                    // The drawable is built immediately, and only applying it is deferred.
                    // View.post runs the Runnable returned by artDrawable on the view's UI thread.
                    textView.post(
                        artDrawable(
                            textView,
                            drawable,
                            bundle,
                            index,
                            seatIndex,
                            0
                        )
                    )
                }
            }

            1 -> {
                val controller = target as RoomSeatController
                val entity = bundle as SeatUIEntity
                // A non-null OptionEntity is required here. A null or different value throws on
                // this cast, whereas the bitmap branches simply skip null.
                val option = value as OptionEntity
                controller.onOptionSelected(option, index, seatIndex, entity.name)
            }

            2 -> {
                val binding = target as RoomChatTextBinding
                // The drawable's resources come from contentView, but artDrawable receives the
                // whole binding.
                val textView = binding.contentView
                val bundle = bundle as String
                val bmp = value as Bitmap?
                if (bmp != null) {
                    val drawable = NinePatchBuilder(textView.resources, bmp).apply {
                        prepareHorizontal()
                        prepareVertical()
                    }.build()
                    // The trailing argument differs per branch: 0 for a TextView, 1 for
                    // RoomChatTextBinding, 2 for RoomChatInputBinding.
                    textView.post(
                        artDrawable(
                            binding,
                            drawable,
                            bundle,
                            index,
                            seatIndex,
                            1
                        )
                    )
                }
            }

            else -> {
                val binding = target as RoomChatInputBinding
                val textView = binding.contentView
                // In this fallback branch the bundle is a chat item entity, not a string, so the
                // value passed to artDrawable differs in type from modes 0 and 2.
                val bundle = bundle as RoomChatItemUIEntity
                val bmp = value as Bitmap?
                if (bmp != null) {
                    val drawable = NinePatchBuilder(textView.resources, bmp).apply {
                        prepareHorizontal()
                        prepareVertical()
                    }.build()
                    textView.post(
                        artDrawable(
                            binding,
                            drawable,
                            bundle,
                            index,
                            seatIndex,
                            2
                        )
                    )
                }
            }
        }
    }
}
