/*
 * Shows a draggable popup with a four-column grid of room games and launches the one tapped.
 * setupDialog binds the grid to a lazily built adapter, installs a debounced click handler and
 * asks LinearBarcodeWriter for the game list, which is submitted to the adapter. A tap checks the
 * user's level and builds a map of uid, token and room owner uid. It then picks a launch path from
 * substrings of gameUri, falling back to gameUrl when gameUri is empty. The companion methods feed
 * a list or a click into the same adapter from outside.
 */
package api.callback

import app.binding.ListPairBinding
import params.ParamMap

import app.util.ToastUtils
import app.util.ResourceUtils
import app.common.Logger2

import app.session.UserSession

import prefs.PreferenceStore

import android.app.Activity
import android.net.Uri

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.global.EventOpenNewWeb
import com.nw.nawa.voice.global.EventShowWebDialog

import app.room.game.RoomGameAdapter

import app.room.callback.RoomStateManager

import app.room.ui3.RoomGameLaunchCallback

import app.util4.LinearBarcodeWriter

import app.event.dispatch.PopupHelper

import app.room.expandbean.ExpandBeanDialog

import app.egg.EggDialog

import app.ui.base.BaseDragPopup

import com.chad.library.adapter4.util.setOnDebouncedItemClick

/**
 * 房间游戏弹窗
 */
class RoomGameDialog(activity: Activity) : BaseDragPopup<ListPairBinding>(activity) {
    /**
     * Built on first use and shared with the companion methods, so lists and forwarded clicks
     * reach the adapter that setupDialog installed.
     */
    private val gameAdapter: RoomGameAdapter by lazy { RoomGameAdapter() }

    override fun getImplLayoutId(): Int = R.layout.popup_room_game

    override fun getLogTag(): String = "RoomGameDialog"

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let { binding ->
            binding.leftList.apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = gameAdapter
                itemAnimator = null
                setHasFixedSize(true)
            }

            // click game
            gameAdapter.setOnDebouncedItemClick(1500L) { _, _, pos ->
                gameAdapter.getItem(pos)?.let { info ->
                    if ((UserSession.currentUser?.experLevel
                            ?: 0) < info.gameLevel
                    ) {
                        // A missing user counts as level 0. With gameLevel 5, a level-0 user gets
                        // the tips toast with "5" and nothing launches.
                        ToastUtils.show(
                            R.string.room_game_level_tips,
                            info.gameLevel.toString()
                        )
                        // Leaves only this click's lambda, so the popup stays open.
                        return@let
                    }
                    // A throw from a non-numeric uid, room owner uid or sizeType, or from a
                    // missing top activity, lands in the catch, which logs it and closes the
                    // popup.
                    try {
                        val param = ParamMap<String, Any?>(0).apply {
                            put("uid", UserSession.getUid().toLong())
                            put("token", PreferenceStore.getString("TICKET", ""))
                            put("roomid", RoomStateManager.getRoomOwnerUid().toLong())
                        }
                        val uri = info.gameUri
                        if (!uri.isNullOrEmpty()) {
                            // Order matters: both specific web patterns contain "web", so they
                            // must be tested before the plain web branch.
                            if (uri.contains("web/game")) {
                                // If "url=" is absent, indexOf gives -1 and startIndex is 3, so
                                // url is the uri minus its first three characters rather than an
                                // error.
                                val startIndex = (uri.indexOf("url=") + 4)
                                val url = uri.substring(startIndex)
                                // A sizeType in the game URL's query wins over info.sizeType.
                                var sizeType = Uri.parse(url).getQueryParameter("sizeType")
                                    ?.toInt() ?: info.sizeType
                                // Height in pixels. 1 gives a square of screen width. 2 keeps a
                                // 750:1044 ratio, e.g. a 1080-wide screen gives 1080 * 1044 / 750
                                // = 1503 after integer division. Anything else gives 0, which
                                // opens a full web page instead of a dialog.
                                val h = when (sizeType) {
                                    1 -> ResourceUtils.getScreenWidth()
                                    2 -> ResourceUtils.getScreenWidth() * 1044 / 750
                                    else -> 0
                                }
                                if (h == 0) {
                                    LiveEventBus.get(EventOpenNewWeb::class.java)
                                        .post(EventOpenNewWeb(url, param))
                                } else {
                                    LiveEventBus.get(EventShowWebDialog::class.java).post(
                                        EventShowWebDialog(
                                            url,
                                            param,
                                            h
                                        )
                                    )
                                }
                                // Both web/game outcomes close the popup here, while the game-code
                                // branch below passes the dialog itself and the number 1 to its
                                // launch callback without calling dismiss.
                                dismiss()
                            } else if (uri.contains("web/baishunGame")) {
                                // 百顺游戏
                                LinearBarcodeWriter.requestGameCode(
                                    this@RoomGameDialog,
                                    RoomGameLaunchCallback(
                                        info,
                                        uri,
                                        param,
                                        this@RoomGameDialog,
                                        1
                                    )
                                )
                            } else if (uri.contains("web")) {
                                // Looks for "uri=" rather than "url="; when it is missing, the
                                // same -1 case yields index 3.
                                val startIndex = (uri.indexOf("uri=") + 4)
                                val url = uri.substring(startIndex)
                                LiveEventBus.get(EventOpenNewWeb::class.java)
                                    .post(EventOpenNewWeb(url, param))
                                dismiss()
                            } else if (uri.contains("NativeGame/Bean")) {
                                // A null top activity throws here and is caught below, closing the
                                // popup.
                                val activity = ResourceUtils.getTopActivity()!!
                                PopupHelper.showPopupDefault(
                                    activity,
                                    ExpandBeanDialog(activity),
                                    12
                                )
                                dismiss()
                            } else if (uri.contains("NativeGame/Egg")) {
                                val activity = ResourceUtils.getTopActivity()!!
                                PopupHelper.showPopupDefault(activity, EggDialog(activity), 12)
                                dismiss()
                            } else {
                                ToastUtils.show(R.string.room_game_not_open)
                            }
                        } else if ((info.gameUrl != null && info.gameUrl!!.isNotEmpty())) {
                            LiveEventBus.get(EventOpenNewWeb::class.java).post(
                                EventOpenNewWeb(info.gameUrl, param)
                            )
                            dismiss()
                        } else {
                            ToastUtils.show(R.string.room_game_not_open)
                        }
                    } catch (e: Throwable) {
                        Logger2.error(e)
                        e.printStackTrace()
                        dismiss()
                    }
                }
            }

            // The fetched result is cast to a RoomGameInfo list without a check and submitted to
            // the adapter.
            LinearBarcodeWriter.fetchH5GameList(this) {
                gameAdapter.submitList(it as List<com.nw.nawa.voice.business.room.game.entity.RoomGameInfo>?)
            }
        }
    }

    override fun getViewBinding(): ListPairBinding {
        // The popup's root view must exist and be a RecyclerView. A missing view throws
        // NullPointerException, another type throws ClassCastException, and the same view fills
        // both binding slots.
        val popupImplView = getPopupImplView() ?: throw NullPointerException("rootView")
        val view = popupImplView as RecyclerView
        return ListPairBinding(view, view)
    }

    companion object {
        /** Shows a loaded game list in [dialog]'s grid. */
        @JvmStatic
        fun onGameListChanged(dialog: RoomGameDialog, list: List<*>) {
            @Suppress("UNCHECKED_CAST")
            dialog.gameAdapter.submitList(list as List<com.nw.nawa.voice.business.room.game.entity.RoomGameInfo>)
        }

        /** A game tap handed on by a merged item-click listener: the grid's own click handling takes it. */
        @JvmStatic
        fun onGameItemClick(dialog: RoomGameDialog, adapter: app.adapter.BaseBindingAdapter?, view: android.view.View, position: Int) {
            // Calls the grid adapter's current item-click listener, with the grid adapter as
            // source; nothing happens when none is set.
            dialog.gameAdapter.getOnItemClickListener()?.onClick(dialog.gameAdapter, view, position)
        }
    }
}
