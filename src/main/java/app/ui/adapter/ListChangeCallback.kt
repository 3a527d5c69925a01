package app.ui.adapter

import android.view.View
import app.adapter.BaseBindingAdapter
import app.di.ComponentFactory
import app.util.MainThreadPoster
import androidx.recyclerview.widget.RecyclerView

/**
 * One class for several small callbacks; [kind] picks the behaviour and [target] (with [extra]) is
 * what it works on. Each area adds the kinds its files create, as a branch of the switch below and
 * the interface that kind is handed in as.
 *
 * - 22: a component factory that hands on the instance it was made with (target).
 * - 16, 17: search history transactions (see txFinished).
 * - 12: the soft keyboard's height changed (an Int, 0 once it closes): hands it to the
 *   [SoftInputListener] target (a BaseFragment).
 * - 9: a row of the relation picker was clicked: hands the click on to the target (the picker,
 *   itself an item click listener).
 */
class ListChangeCallback @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any? = null
) : ComponentFactory, (Int) -> Unit, io.objectbox.TxCallback<Any?>, BaseBindingAdapter.OnItemClickListener {

    /**
     * A store transaction finished (home-rank-medal's kinds). 16: the search history was trimmed
     * (nothing more to do); 17: the search history was read: handed to the search callback
     * (target) on the main thread. A failed transaction hands nothing on.
     */
    override fun txFinished(result: Any?, error: Throwable?) {
        when (kind) {
            16 -> Unit
            // The store calls back on its own thread; the history goes to the page's list on the main
            // thread, as the app's other store callbacks hand their lists on (GetAllResultCallback).
            17 -> if (error == null) {
                @Suppress("UNCHECKED_CAST")
                MainThreadPoster.post { (target as (Any?) -> Unit).invoke(result) }
            }
            else -> throw IllegalStateException("ListChangeCallback kind $kind is no store callback")
        }
    }

    override fun create(container: Any?): Any? = when (kind) {
        22 -> target
        else -> throw IllegalStateException("ListChangeCallback kind $kind is no component factory")
    }

    override fun invoke(value: Int) = when (kind) {
        12 -> (target as SoftInputListener).onKeyboardHeightChanged(value)
        // The notice chat's list changed to [value] rows: it shows the last one.
        7 -> if (value > 0) (extra as RecyclerView).scrollToPosition(value - 1) else Unit
        else -> throw IllegalStateException("ListChangeCallback kind $kind takes no Int")
    }

    /** A row of a list was clicked (the kinds handed in as a list's item click listener). */
    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            9 -> (target as BaseBindingAdapter.OnItemClickListener).onItemClick(adapter, view, position)
            // The gift quantity picker and the top-up list: a row is picked.
            2 -> app.topup.CombSelectDialog.onItemClick(target as app.topup.CombSelectDialog, adapter, view, position)
            3 -> with(app.topup.TopUpDialog) { (target as app.topup.TopUpDialog).onCoinClicked(adapter, view, position) }
            // The wallet's coin products: a row starts that product's purchase, as the top-up list does.
            6 -> (adapter.getItem(position) as com.nw.nawa.voice.business.wallet.entity.CoinEntity?)?.let {
                app.billing.GPayManager.pay(com.nw.nawa.voice.gpay.GoodsEntity(it.chargeProdId, 0))
            }
            // UserListFragment: a row opens that user's profile.
            14 -> (adapter.getItem(position) as com.nw.nawa.voice.business.profile.entity.UserInfoEntity?)?.let {
                com.jeremyliao.liveeventbus.LiveEventBus.get(com.nw.nawa.voice.global.EventOpenUserProfile::class.java)
                    .post(com.nw.nawa.voice.global.EventOpenUserProfile(it.uid))
            }
            else -> throw IllegalStateException("ListChangeCallback kind $kind is no item click listener")
        }
    }
}
