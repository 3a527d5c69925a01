/*
 * Previews a shop item's floating-screen effect in a full-screen popup that closes on tap.
 * setupDialog uses the first source set on shopItem. An MP4 plays in mp4View with a play count of
 * Int.MAX_VALUE, or else an SVGA file loads in svgaView. Otherwise each picture URL is loaded
 * through Glide and passed to a RainDrawableCallback that feeds rainView. A null shopItem, or one
 * with none of these, leaves the popup empty. onDismissDialog clears the drops, drops pending
 * redraws and stops both players.
 */
package app.dialog.preview

import com.bumptech.glide.Glide
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import anim2.AnimPlayerHelper
import app.binding.FloatingScreenViews
import app.image.ImageLoadListener
import app.svga.SvgaHelper
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.mall.entity.ShopEntity

class FloatScreenPreviewDialog @JvmOverloads constructor(context: Context,) :
    BaseCenterPopup<FloatingScreenViews>(context) {
    var shopItem : ShopEntity? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_float_screen
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            val contentView = root
            val width: Int = ResourceUtils.getScreenWidth()
            val height: Int = ResourceUtils.getScreenHeight()
            val layoutParams =
                contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = width
            layoutParams.height = height
            contentView.layoutParams = layoutParams



            ViewUtils.setClickListener(contentView, listener = { v: View? ->
                    dismiss()
            })

            shopItem?.run {
                when {
                    !mp4Url.isNullOrEmpty() -> {
                        AnimPlayerHelper.loadAnimLocalMp4(mp4View, mp4Url, Int.MAX_VALUE)
                    }

                    !vggUrl.isNullOrEmpty() -> {
                        SvgaHelper.loadAnimation(svgaView, vggUrl, null, null, 12)
                    }
                    !(picUrlList.isNullOrEmpty()) -> {
                        rainView.setWind(5)
                        rainView.setRandomWind(true)
                        rainView.setRotate(true)
                        // A picEffect of 1 turns auto-rotation off, and any other value leaves it
                        // on.
                        rainView.setAutoRotate(picEffect != 1)
                        rainView.setOnce(false)
                        rainView.randomScale = true
                        rainView.minScale = 0.6f
                        rainView.maxScale = 1f
                        rainView.setRandomSpeed(true)
                        // Integer division shares 20 drops among the pictures: 3 URLs give 6 each,
                        // and more than 20 give 0. Empty URLs skipped below still count in the
                        // size.
                        rainView.setMaxNum(20 / picUrlList.size)
                        for (url in picUrlList) {
                            val callback = RainDrawableCallback(rainView, 0)
                            if (url.isNullOrEmpty()) {
                                continue
                            }
                            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so each picture is decoded
                            // at its own size. The app context ties the requests to the
                            // application's lifecycle, not the popup's.
                            Glide.with(ResourceUtils.getAppContext())
                                .asDrawable()
                                .load(url)
                                .listener(ImageLoadListener(callback, 2))
                                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        }
                    }
                }
            }
        }
    }

    override fun onDismissDialog() {
        mViewBinding?.apply {
            rainView.drops?.clear()
            // A view's handler is null while it is detached, so the check avoids a null
            // dereference before pending invalidateRunnable posts are removed.
            if (rainView.handler != null) {
                rainView.handler.removeCallbacks(rainView.invalidateRunnable)
            }
            SvgaHelper.reset(svgaView, 2)
            mp4View.setAnimListener(null)
            mp4View.stopPlay()
        }
        super.onDismissDialog()
    }

    override fun getViewBinding(): FloatingScreenViews {
        return FloatingScreenViews.bind(getPopupImplView())
    }
    override fun getLogTag(): String {
        return "FloatScreenPreViewDialog"
    }
    companion object {
        const val defaultCode = 0
    }
}
