/*
 * Serves several kinds of room chat message from one binder class; the kind is fixed by the
 * messageType given to the constructor. createContentBinding inflates and checks the layout for
 * that kind, and bindContent casts the binding back to the matching type and fills it from a
 * RoomChatItemUIEntity. Both methods use the same mapping: 0 is enter with bubble, 1 is plain
 * enter, 2 is text, 3 is lucky gift result, 4 is gift, and any other value is unlock gift. If they
 * disagreed, binding would fail at the cast. Bubble images load through Glide, and the pending
 * target is kept in the TextView's tag so the next bind can clear it.
 */
package app.room.chat2

import android.content.Context
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EnterRoomBinding
import app.binding.EnterRoomBubbleBinding
import app.binding.GiftMessageBinding
import app.binding.RoomPicBinding
import app.binding.TextMessageBinding
import app.binding.UnlockGiftBinding
import app.dialog.preview.ImageLoadCallback
import app.handler.LocaleUtils
import app.handler.StyledText
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.room.callback.RoomStateManager
import app.roomchat.RoomChatItemBinder
import app.roomchat.RoomChatViewHolder
import app.task.RequestSigner
import app.text.CommonUtils
import app.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity
import androidx.viewbinding.ViewBinding
import app.view.ViewFinder
class RoomMessageDelegate(val messageType: Int) : RoomChatItemBinder() {


    override fun createContentBinding(context: Context): ViewBinding {
        return when (messageType) {
            0 -> { // Bubble enter room
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.message_enter_room_bubble, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root view itself is the TextView, so it is passed both as the root and as
                // the text field.
                val imageView = view as TextView
                EnterRoomBubbleBinding(imageView, imageView)
            }


            1 -> { // Normal enter room
                val view =
                    LayoutInflater.from(context).inflate(R.layout.message_enter_room, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val imageView = view as TextView
                EnterRoomBinding(imageView, imageView)
            }

            3 -> // Lucky gift result
                {
                // Lucky gift results share the text layout and TextMessageBinding with plain text
                // (case 2). Only bindContent treats them differently.
                val view = LayoutInflater.from(context).inflate(R.layout.message_text, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val imageView = view as TextView
                TextMessageBinding(imageView, imageView)
            }

            2 -> { // Plain text
                val view = LayoutInflater.from(context).inflate(R.layout.message_text, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val imageView = view as TextView
                TextMessageBinding(imageView, imageView)
            }

            5 -> { // Room image
                val view = LayoutInflater.from(context).inflate(R.layout.message_room_pic, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root must be an ImageView; it serves both as the root and as the content
                // view.
                val imageView = view as android.widget.ImageView
                RoomPicBinding(imageView, imageView)
            }

            4 -> { // Gift message
                val view =
                    LayoutInflater.from(context).inflate(R.layout.message_gift, null, false)
                // Each required view is checked in turn, and the first missing one throws with its
                // resource name.
                val giftImage = ViewFinder.findChildViewById<ImageView>(R.id.giftImage, view)
                if (giftImage == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.giftImage))
                    )
                }

                val countView = ViewFinder.findChildViewById<TextView>(R.id.countView, view)
                if (countView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.countView))
                    )
                }

                val nameView = ViewFinder.findChildViewById<TextView>(R.id.nameView, view)
                if (nameView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nameView))
                    )
                }
                // separatorView must exist, but it is not passed into the binding.
                if (ViewFinder.findChildViewById<TextView>(R.id.separatorView, view) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.separatorView))
                    )
                }
                // This return leaves the function directly with the binding, instead of yielding
                // it as the value of the when branch.
                return GiftMessageBinding(
                    view as ConstraintLayout, giftImage, countView, nameView
                )

            }

            else -> { // Unlocked gift
                // Reached for every messageType other than 0 through 5.
                val view =
                    LayoutInflater.from(context).inflate(R.layout.message_unlock_gift, null, false)
                val viewGiftImage = ViewFinder.findChildViewById<ImageView>(R.id.giftImage, view)
                if (viewGiftImage == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.giftImage))
                    )
                } else {
                    val textView = ViewFinder.findChildViewById<TextView>(R.id.textView, view)
                    if (textView != null) {
                        UnlockGiftBinding(
                            view as ConstraintLayout, viewGiftImage, textView
                        )
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(R.id.textView)
                            )
                        )
                    }
                }
            }
        }
    }


    private fun clearBubbleTarget(textView: TextView) {
        // Only a Glide Target left by an earlier bind is cleared. A null tag or any other object
        // returns early and leaves the tag untouched.
        val target = textView.tag as? Target<*> ?: return
        textView.tag = null
        // Clearing cancels the request started for the item this view showed before, so that load
        // cannot reach the view after it is rebound.
        Glide.with(textView.context).clear(target)
    }

    override fun bindContent(
        viewHolder: RoomChatViewHolder,
        binding: ViewBinding,
        item: RoomChatItemUIEntity
    ) {
        when (messageType) {

            0 -> { // Enter room with bubble background
                binding as EnterRoomBubbleBinding
                val textView: TextView = binding.textView
                // Runs before the URL check, so an earlier load is cancelled even when this item
                // has no bubble.
                clearBubbleTarget(textView)
                val backgroundUrl = item.userInfo?.chatBubbleUrl
                // A null enterFromGather counts as false and selects the just-entered text.
                val nickText = ResourceUtils.getString(
                    if (item.roomEnterRoom?.enterFromGather == true) R.string.dialog_gather_enter_room else R.string.what_just_entered_room
                )
                if (!backgroundUrl.isNullOrEmpty()) {
                    // Bubble sizes are derived from a fifth of the screen width
                    val unit = (ResourceUtils.getScreenWidth() / 5).toFloat()
                    val width = (0.86f * unit).toInt()
                    val height = (unit * 0.57f).toInt()
                    val context = textView.context
                    // The callback receives the binding, the text, the two derived sizes and the
                    // value 2, and is later driven by the Glide listener.
                    val callback = ImageLoadCallback(
                        binding,
                        nickText,
                        (0.3f * unit).toInt(),
                        (0.22f * unit).toInt(),
                        2
                    )
                    // If the context is null, no request is made and the callback is invoked
                    // directly with null instead of a loaded image.
                    if (context != null && backgroundUrl.isNotEmpty()) {
                        // Requests the image at the derived pixel size with no transformation or
                        // animation. The returned target is stored in the tag so clearBubbleTarget
                        // can find it on the next bind.
                        textView.tag = RequestSigner.load(Glide.with(context) as GlideRequestManager, backgroundUrl)
                            .dontTransform()
                            .dontAnimate()
                            .listener(ImageLoadListener(callback, 0))
                            .submit(width, height)
                    } else {
                        callback.invoke(null)
                    }

                } else {
                    // Without a bubble URL the text is set directly and no image request is made.
                    textView.text = nickText
                }
            }

            1 -> { // Simple enter room
                binding as EnterRoomBinding
                val textView: TextView = binding.textView
                // The parent must provide MarginLayoutParams for this cast. The width is fixed at
                // 240dp, converted to pixels.
                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(240f)
                textView.layoutParams = params
                textView.text = ResourceUtils.getString(R.string.what_just_entered_room)
                // A member level of exactly 4 gets the primary background; any other level, or
                // null, gets black.
                viewHolder.itemView.setBackgroundResource(
                    if (item.roomEnterRoom?.memberLevel == 4)
                        R.drawable.bg_enter_room_primary
                    else
                        R.drawable.bg_enter_room_black
                )
            }

            3 -> { // Lucky gift result
                binding as TextMessageBinding
                // Without prize data the text keeps its previous content.
                val entity = item.luckyGiftPrize ?: return
                // isTypeLucky selects the singular or plural format string.
                val singular = entity.isTypeLucky
                val resId =
                    if (singular) R.string.message_entity_gift_result_singular else R.string.message_entity_gift_result_plural
                // Looks up the gift name for the app language and falls back to giftName when that
                // entry is missing or empty.
                val localizedName = entity.giftNameI18n?.get(LocaleUtils.getAppLanguage())
                val name = if (!localizedName.isNullOrEmpty()) localizedName else entity.giftName
                binding.textView.text = ResourceUtils.getString(
                    resId, name, entity.proportion.toString(), entity.outputGold.toString()
                )
            }

            2 -> { // Plain text
                binding as TextMessageBinding
                val textView: TextView = binding.textView
                // Same clearing as case 0, for the same reason.
                clearBubbleTarget(textView)
                val backgroundUrl = item.userInfo?.chatBubbleUrl
                if (!backgroundUrl.isNullOrEmpty()) {
                    // Bubble sizes are derived from a fifth of the screen width
                    val unit = (ResourceUtils.getScreenWidth() / 5).toFloat()
                    val width = (0.86f * unit).toInt()
                    val height = (unit * 0.57f).toInt()
                    val context = textView.context
                    // Unlike case 0, the callback receives the whole item and the value 3.
                    val callback = ImageLoadCallback(
                        binding,
                        item,
                        (0.3f * unit).toInt(),
                        (0.22f * unit).toInt(),
                        3
                    )
                    if (context != null && backgroundUrl.isNotEmpty()) {
                        textView.tag = RequestSigner.load(Glide.with(context) as GlideRequestManager, backgroundUrl)
                            .dontTransform()
                            .dontAnimate()
                            .listener(ImageLoadListener(callback, 0))
                            .submit(width, height)
                    } else {
                        callback.invoke(null)
                    }
                } else {
                    // A missing input text shows an empty string.
                    binding.textView.text = item.receiveInputText?.inputText?.toString() ?: ""
                }
            }
            5 -> { // Room image
                binding as RoomPicBinding
                val imageView = binding.imageView
                val pic = item.receivePic ?: return
                val heightValue =
                    if (pic.w > 0) (pic.h * 75 * 2 / pic.w).toFloat() else 150f
                val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ResourceUtils.dp2px(150f)
                params.height = ResourceUtils.dp2px(heightValue)
                imageView.layoutParams = params

                // Loads the picture with rounded corners of radius 10.
                ImageLoader.loadCornerImageDefault(
                        imgUrl = pic.picUrl,
                        imageView = imageView,
                        radius = 10.0f
                    )
            }

            4 -> { // Gift message
                binding as GiftMessageBinding
                val receiveGift = item.receiveGift
                if (receiveGift == null) {
                    return
                }
                // Checks run in order: everyone in the room first, then a single target's nick,
                // then a target count equal to the current mic member count. Everything else falls
                // to the last case. For example, 3 targets and 3 mic members give the all-mic
                // label. A null target list fails both size checks and falls to the last case.
                val title = when {
                    receiveGift.allInRoom -> ResourceUtils.getString(R.string.text_everyone)
                    receiveGift.targetUsers?.size == 1 ->
                        receiveGift.targetUsers!![0].nick

                    receiveGift.targetUsers?.size == RoomStateManager.getMicMembers().size ->
                        ResourceUtils.getString(R.string.text_all_mic)

                    else -> ResourceUtils.getString(R.string.text_all_the_people)
                }
                binding.nameView.text = title
                val gift = receiveGift.gift
                // A null gift passes a null URL to the loader.
                ImageLoader.loadScaledImage(gift?.giftUrl,binding.giftImage)
                val textView = binding.countView
                // The gift count is written into countView together with the "x" marker.
                CommonUtils.setTextWithNumber(
                    receiveGift.giftNum, textView, "x"
                )

            }

            else -> { // Unlocked gift prompt
                binding as UnlockGiftBinding
                val entity = item.unLockGift ?: return

                val localizedName = entity.giftNameI18n?.get(LocaleUtils.getAppLanguage())
                // The same language lookup and fallback as for lucky gift results.
                val giftName = if (!localizedName.isNullOrEmpty()) localizedName else entity.giftName
                val levelVal = entity.giftLevelInfo?.level
                val levelGift = "Lv.$levelVal $giftName"
                // The level and gift name go in as the second format argument, with an empty
                // string as the first.
                val str: String = ResourceUtils.getString(
                    R.string.congratulations_text_unlock_level_long,
                    "", levelGift
                )

                val text: StyledText = StyledText(str)

                if (!TextUtils.isEmpty(levelGift)) {

                    // Colors every occurrence of levelGift in the formatted text yellow. Each
                    // search resumes just after the previous match and stops when indexOf returns
                    // -1. For example, a match at 20 of length 9 is spanned from 20 to 29, and the
                    // search then resumes at 29.
                    var index = 0
                    while (index != -1) {
                        index =
                            text.toString().indexOf(levelGift.toString(), startIndex = index)
                        if (index != -1) {
                            val foregroundSpan =
                                ForegroundColorSpan(ResourceUtils.getColor(R.color.color_yellow))
                            val end = levelGift.length + index
                            if (index < end) {
                                // Each match gets its own ForegroundColorSpan, created inside the
                                // loop, and uses the span flags supplied by StyledText.
                                text.setSpan(foregroundSpan, index, end, text.spanFlags)
                            }

                            index += levelGift.length
                        }
                    }
                }

                binding.textView.text = text
                val levelInfo = entity.giftLevelInfo
                // The image comes from the gift level info, not from a gift URL; a null level info
                // passes a null URL.
                ImageLoader.loadScaledImage(levelInfo?.picUrl,binding.giftImage)
            }
        }
    }

}
