/*
 * Maps an IME editor action to one screen's search or send routine, with actionType picking the
 * screen and f cast to that screen's type. Search screens refresh, reload, search or filter on
 * IME_ACTION_SEARCH, while both chat screens and RoomInputDialog act on IME_ACTION_SEND.
 */
package app.share

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.chat2.ChatAction
import app.chat2.ChatFragment
import app.chat2.ChatMessageHelper
import app.chat2.GroupAction
import groupchat.GroupChatFragment
import app.chat.dialog.RoomInputDialog
import app.util.ToastUtils
import app.country.CountrySelectDialog
import app.music.scan.MusicListFragment
import app.music.scan.ScanMusicFragment
import app.net.FamilyApi
import app.room.share.ShareFragment
import com.nw.nawa.voice.R
import search.SearchFragment

/**
 * Handles the IME search/send action of several input screens
 */
class EditorActionHandler(val f: LifecycleOwner,@get:JvmName("getActionType") val actionType: Int) : TextView.OnEditorActionListener {
    /**
     * Returns true only for the action the chosen screen listens for, and consumes it even when
     * nothing gets sent. Any other actionId returns false. A LifecycleOwner of the wrong type
     * throws ClassCastException.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionType) {
            0 -> { if (actionId == EditorInfo.IME_ACTION_SEARCH) { (f as WebShareFragment).refreshItems(false); true } else false }
            1 -> { if (actionId == EditorInfo.IME_ACTION_SEARCH) { (f as CountrySelectDialog).reloadCountries(); true } else false }
            // Here the cast runs before the action check. Empty text does nothing, blank text
            // shows a toast, and sends are throttled to one per 1000 ms. For example, with
            // lastSendTime 10000 a press at 10600 is dropped. lastSendTime is updated before the
            // permission check runs.
            2 -> { val s = f as ChatFragment; if (actionId == EditorInfo.IME_ACTION_SEND) { if (s.inputText.isNotEmpty()) { if (s.inputText.trim().isEmpty()) { ToastUtils.show(R.string.text_empty_msg) } else { val t=System.currentTimeMillis(); if (t-s.lastSendTime>=1000){s.lastSendTime=t;ChatMessageHelper.checkChatPermission(s.viewLifecycleOwner,"send_text",s.userId,s.inputText,ChatAction(s,3))}}}; true } else false }
            // Follows the same rules as the one-to-one chat case, but applies them to draftText
            // and checks it through the family content API.
            3 -> { val s = f as GroupChatFragment; if (actionId == EditorInfo.IME_ACTION_SEND) { if (s.draftText.isNotEmpty()) { if (s.draftText.trim().isEmpty()) { ToastUtils.show(R.string.text_empty_msg) } else { val t=System.currentTimeMillis(); if (t-s.lastSendTime>=1000){s.lastSendTime=t;FamilyApi.checkChatContent(s.viewLifecycleOwner,s.familyId,s.draftText,1,GroupAction(s,1))}}}; true } else false }
            4 -> { if (actionId == EditorInfo.IME_ACTION_SEND) { (f as RoomInputDialog).sendBulletScreen(); true } else false }
            5 -> { if (actionId == EditorInfo.IME_ACTION_SEARCH) { (f as ShareFragment).refreshItems(false); true } else false }
            6 -> { if (actionId == EditorInfo.IME_ACTION_SEARCH) { (f as SearchFragment).search(); true } else false }
            7 -> { if (actionId == EditorInfo.IME_ACTION_SEARCH) { (f as MusicListFragment).filterMusic(); true } else false }
            else -> { if (actionId == EditorInfo.IME_ACTION_SEARCH) { (f as ScanMusicFragment).filterSongs(); true } else false }
        }
    }
}
