/*
 * Lets the user edit a room's cover, title and description. createBinding inflates the layout and
 * checks each required view. onViewCreated fills the fields from RoomStateManager.roomInfo and
 * then attaches text watchers. bindClicks sends taps to RoomEditClickListener, or to
 * SwitchClickListener for save. roomCover, roomTitle and roomDesc are public and hold the values
 * loaded at start. onDestroy clears the callback held by GifCompressHelper.
 */
package app.room.ui3

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.RoomEditBinding
import app.chat.dialog.SwitchClickListener
import app.gif.GifCompressHelper
import app.image.ImageLoader
import app.room.callback.RoomStateManager
import app.task4.ActionRunnable
import app.tracking.ViewUtils
import app.view.ViewHelper
import app.ui.base.BindingFragment
import app.view.ViewFinder
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.R

@SuppressLint("SetTextI18n")
class RoomEditFragment : BindingFragment<RoomEditBinding>() {
    override fun getLogTag(): String = "RoomEditF"
    /**
     * These stay empty until onViewCreated finds a room; null fields of roomInfo also become empty
     * strings.
     */
    var roomCover: String = ""
    var roomTitle: String = ""
    var roomDesc: String = ""

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val inflate = inflater.inflate(2131558683, null, false)
        // id of the first required view that is missing
        var missingId = 2131362139
        // Lookups run in a fixed order and missingId is set before each one, so on the first null
        // it names the view that failed and later views are never looked up.
        val etDesc = ViewFinder.findChildViewById(R.id.et_desc, inflate) as BLEditText?
        if (etDesc != null) {
            missingId = 2131362140
            val etTitle = ViewFinder.findChildViewById(R.id.et_title, inflate) as BLEditText?
            if (etTitle != null) {
                missingId = 2131362294
                // The binding holds this view as ivCloseAnim, although it is looked up under
                // R.id.iv_arrow_next; the back button below becomes ivClose.
                val ivCloseAnim = ViewFinder.findChildViewById(R.id.iv_arrow_next, inflate) as ImageView?
                if (ivCloseAnim != null) {
                    missingId = 2131362329
                    val ivClose = ViewFinder.findChildViewById(R.id.iv_back, inflate) as ImageView?
                    if (ivClose != null) {
                        missingId = 2131362376
                        // iv_page_bg, tv_room_desc_label, tv_room_name and tv_title must exist,
                        // but they are not passed into RoomEditBinding.
                        if ((ViewFinder.findChildViewById(R.id.iv_page_bg, inflate) as ImageView?) != null) {
                            missingId = 2131362632
                            val ivCover = ViewFinder.findChildViewById(R.id.iv_room_cover, inflate) as ImageView?
                            if (ivCover != null) {
                                missingId = 2131362912
                                val csTitle = ViewFinder.findChildViewById(R.id.cs_title, inflate) as LinearLayout?
                                if (csTitle != null) {
                                    missingId = 2131363701
                                    if ((ViewFinder.findChildViewById(R.id.tv_room_desc_label, inflate) as TextView?) != null) {
                                        missingId = 2131363702
                                        val tvSubDesc = ViewFinder.findChildViewById(R.id.tv_sub_desc, inflate) as TextView?
                                        if (tvSubDesc != null) {
                                            missingId = 2131363708
                                            if ((ViewFinder.findChildViewById(R.id.tv_room_name, inflate) as TextView?) != null) {
                                                missingId = 2131363709
                                                val tvNumTitle = ViewFinder.findChildViewById(R.id.tv_num_title, inflate) as TextView?
                                                if (tvNumTitle != null) {
                                                    missingId = 2131363724
                                                    val tvSave = ViewFinder.findChildViewById(R.id.tv_save, inflate) as TextView?
                                                    if (tvSave != null) {
                                                        missingId = 2131363832
                                                        if ((ViewFinder.findChildViewById(R.id.tv_title, inflate) as TextView?) != null) {
                                                            // The argument order must match RoomEditBinding's
                                                            // constructor; all ten values are non-null at this
                                                            // point.
                                                            return RoomEditBinding(
                                                                inflate as ConstraintLayout,
                                                                etDesc,
                                                                etTitle,
                                                                ivCloseAnim,
                                                                ivClose,
                                                                ivCover,
                                                                csTitle,
                                                                tvSubDesc,
                                                                tvNumTitle,
                                                                tvSave
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewHelper.mirrorForRtl(ivClose)
            ViewHelper.mirrorForRtl(ivCloseAnim)
            adjustTopMargin(ivClose, 10.0f)

            val mRoomInfo = RoomStateManager.roomInfo

            // When there is no current room, the fields stay empty and the counters keep the
            // layout's text; the watchers below are still attached.
            if (mRoomInfo != null) {
                roomCover = mRoomInfo.frontCover ?: ""
                roomTitle = mRoomInfo.title ?: ""
                roomDesc = mRoomInfo.roomDesc ?: ""

                ImageLoader.loadTransformedImage(ivCover, roomCover, mRoomInfo.hasRoomCoverGif, 5.0f)
                etTitle.setText(roomTitle)
                // The counter shows the current length over 30; for example, the title "Party"
                // gives "5/30".
                tvNumTitle.text = "${roomTitle.length}/30"
                // Puts the cursor after the last character of the title.
                etTitle.setSelection(roomTitle.length)
                // The runnable is posted on etTitle's queue, so it runs on the main thread 500 ms
                // later, after this method has returned.
                etTitle.postDelayed(ActionRunnable(8, this@RoomEditFragment, this), 500L)

                etDesc.setText(roomDesc)
                // The description counter uses 50; for example, an empty description shows "0/50".
                tvSubDesc.text = "${roomDesc.length}/50"
            }
        }

        // Watchers are attached after the first setText calls, so filling the fields does not fire
        // them. Kind 1 watches the title and kind 0 the description.
        binding?.let { it.etTitle.addTextChangedListener(RoomEditTextWatcher(this, it, 1)) }
        binding?.let { it.etDesc.addTextChangedListener(RoomEditTextWatcher(this, it, 0)) }
    }

    override fun bindClicks() {
        binding?.apply {
            ViewUtils.setClickListener(ivClose, null, RoomEditClickListener(this@RoomEditFragment, this, 0), 3)
            ViewUtils.setClickListener(csTitle, null, RoomEditClickListener(this@RoomEditFragment, this, 1), 3)
            ViewUtils.setClickListener(tvSave, null, SwitchClickListener(6, this@RoomEditFragment), 3)
            // A tap on the root that no child view consumes goes to kind 2, which only hides the
            // keyboard.
            ViewUtils.setClickListener(root, null, RoomEditClickListener(this@RoomEditFragment, this, 2), 3)
        }
    }

    override fun onDestroy() {
        val previousCallback = GifCompressHelper.callback
        // GifCompressHelper.callback is shared static state. Clearing it before super.onDestroy
        // means the helper no longer holds a callback once this fragment is destroyed.
        GifCompressHelper.callback = null
        super.onDestroy()
    }
}
