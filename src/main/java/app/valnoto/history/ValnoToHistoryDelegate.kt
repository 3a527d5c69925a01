/*
 * Shows the ValnoTo history list in a tab page. bind attaches the tab's RecyclerView to one lazily
 * created ValnoToGiftItemBinder, then requests the list through ValnoToApi. The result goes to an
 * ActionDispatcher of kind 0, which toggles the empty view and submits the data to that same
 * binder.
 */
package app.valnoto.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.TabItemBinding
import app.valnoto.ValnoToApi
import app.taltenor.ValnoToHistoryDialog
import app.vap.LazyFactory

class ValnoToHistoryDelegate(
    val dialog: ValnoToHistoryDialog
) :
    eb.BindingAdapterDelegate() {
    /**
     * Created on first read and then shared by bind and the dispatcher callback, so every tab page
     * bound by this delegate uses the same instance.
     */
    val adapter = lazy { ValnoToGiftItemBinder() }

    override fun bind(viewBinding: ViewBinding, position: Int, item: Any) {
        with(viewBinding as TabItemBinding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = (this@ValnoToHistoryDelegate.adapter.value as ValnoToGiftItemBinder)
                itemAnimator = null
                setHasFixedSize(true)
            }
            // A new request is sent on every bind, so rebinding the page reloads the list.
            ValnoToApi.fetchList(
                dialog,
                2,
                ActionDispatcher(0, this, this@ValnoToHistoryDelegate)
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): ViewBinding {
        return TabItemBinding.inflate(inflater, group)
    }
}
