/*
 * Reacts to edits in text fields on several screens. kind picks the screen and decides what target
 * and view must be cast to, and a wrong pairing throws ClassCastException. Only afterTextChanged
 * does work: it copies the new text into a field of the owning screen, then updates counters,
 * clear buttons, a confirm state or a delayed search. The share and search kinds debounce by
 * cancelling their runnable and posting it again 1500 ms later on each edit. A null Editable skips
 * every branch.
 */
package app.ui.tabs

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.ChangeNameBinding
import app.binding.ChangeSignBinding
import app.binding.ExchangeBinding
import app.binding.FamilyEditIntroduceBinding
import app.binding.FamilyEditNameBinding
import app.binding.GiftPagerBinding
import app.binding.SearchBinding
import app.binding.ShareDialogBinding
import app.dialog.edit.ChangeNameDialog
import app.dialog.edit.ChangeSignDialog
import app.family.ui.FamilyEditIntroduceFragment
import app.family.ui.FamilyEditNameFragment
import app.room.share.RoomShareHelper
import app.room.share.ShareFragment
import search.SearchFragment
import app.share.WebShareFragment

class EditTextWatcher(
    val kind: Int,
    val target: Any?,
    val view: Any?,
) : TextWatcher {

    /**
     * No kind does anything before or during a change; all handling waits for afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            else -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // Fed by ExchangeFragment, with target as the fragment and view as its binding.
            // Example: entering " 0 " trims to "0", so amount becomes "" and the field is cleared.
            // That setText fires this watcher again with empty text, and its else branch shows ""
            // in tvExchangeAmount. Entering "05" has length 2 and is shown as "05".
            0 -> {
                val binding = view as ExchangeBinding
                val fragment = target as ExchangeFragment
                s?.let {
                    fragment.amount = it.toString().trim()
                    // A lone "0" is not a valid amount
                    if (fragment.amount.trim().length == 1
                        && "0" == fragment.amount) {
                        fragment.amount = ""
                        binding.etAmount.setText("")
                    } else {
                        binding.tvExchangeAmount.setText(fragment.amount)
                    }
                }
            }
            // For kinds 1 and 2 the roles swap: view holds the fragment and target holds the
            // binding. Both write into the shared RoomShareHelper.signature, so the last edit in
            // either screen wins.
            1 -> {
                val view = view as WebShareFragment
                val r = view.clickListener
                val handler = view.subscriptions
                s?.let {
                    val newText = it.toString()
                    RoomShareHelper.signature = newText
                    val target = target as SearchBinding
                    if (newText.length > 0)
                        target.message.visibility = View.VISIBLE else target.message.visibility = View.GONE

                    // Cancelling before reposting leaves one queued run, due 1500 ms after the
                    // last edit, and this happens even when the text is empty.
                    handler.cancel(r)
                    handler.postDelayed(r, 1500)
                }
            }
            2 -> {
                val view = view as ShareFragment
                val r = view.searchRunnable
                val handler = view.searchHandler
                s?.let {
                    val newText = it.toString()
                    RoomShareHelper.signature = newText
                    val target = target as ShareDialogBinding
                    if (newText.length > 0)
                        target.ivClear.visibility = View.VISIBLE else target.ivClear.visibility = View.GONE

                    handler.cancel(r)
                    handler.postDelayed(r, 1500)
                }

            }

            // Counters use String.length, so a character outside the basic plane, as many emoji
            // are, counts as 2; typing "abc" shows "3/30". Nothing here cuts the text to the
            // limit.
            3 -> {
                val target = target as ChangeNameDialog
                s?.let {
                    target.text = it.toString()
                    val v = view as ChangeNameBinding
                    v.tvCount.text = "${target.text.length}/30"
                    // The clear button shows only while there is text to clear.
                    v.clearButton.visibility = if (target.text.isNotEmpty()) View.VISIBLE else View.GONE
                }

            }

            4 -> {
                val target = target as ChangeSignDialog
                s?.let {
                    target.text = it.toString()
                    val v = view as ChangeSignBinding
                    v.tvCount.text = "${target.text.length}/100"
                    v.clearButton.visibility = if (target.text.isNotEmpty()) View.VISIBLE else View.GONE
                }

            }

            // The family kinds also call updateConfirmState after storing the text, so the confirm
            // control is re-evaluated on every edit.
            5 -> {
                val target = target as FamilyEditIntroduceFragment
                s?.let {
                    target.introduce = it.toString()
                    val v = view as FamilyEditIntroduceBinding
                    v.tvCount.text = "${target.introduce.length}/50"
                    target.updateConfirmState()
                }

            }

            6 -> {
                val target = target as FamilyEditNameFragment
                s?.let {
                    target.name = it.toString()
                    val v = view as FamilyEditNameBinding
                    v.tvCount.text = "${target.name.length}/30"
                    target.updateConfirmState()
                }
            }

            else -> {
                // Any kind other than 0 to 6 is treated as the search screen. An empty query
                // cancels the pending search without reposting, so clearing the box starts no
                // search, while any text restarts the 1500 ms wait.
                val target = target as SearchFragment
                val searchRunnable = target.searchRunnable
                val searchHandler = target.searchHandler
                s?.let {
                    target.query = it.toString()
                    val binding = view as GiftPagerBinding
                    if (target.query.length > 0)
                        binding.ivClear.visibility = View.VISIBLE else binding.ivClear.visibility = View.GONE
                    searchHandler.cancel(searchRunnable)
                    if (target.query.length > 0) {
                        searchHandler.postDelayed(searchRunnable, 1500)
                    }
                }

            }
        }
    }
}
