/*
 * Shows a draggable popup listing six fixed languages, with the entry whose code equals the app's
 * current language pre-marked as selected. getViewBinding checks the popup view for the required
 * views and builds the binding. setupDialog then uses that binding to attach the adapter, fill the
 * list and wire the row and confirm clicks. Tapping an unselected row marks it, hands it to
 * selectionListener and closes the popup; tapping an already selected row, or the confirm text,
 * only closes it.
 */
package app.dialog.language

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.request.setDefaultHandler
import app.adapter.BaseBindingAdapter
import app.databinding.DialogLanguageChangeBinding
import app.handler.LocaleUtils
import app.ktx.lazyUnsafe
import app.language.LanguageAdapter
import app.mine.SelectionCallback
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.util.ResourceUtils
import com.noober.background.view.BLConstraintLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.me.entity.LanguageEntity

class LanguageChangeDialog(activity: Activity) : BaseDragPopup<DialogLanguageChangeBinding>(activity) {

    /**
     * Created on first access; setupDialog submits the list to this instance and
     * onLanguageItemClick reads rows back from the same instance by position.
     */
    private val languageAdapter: LanguageAdapter by lazyUnsafe {
        LanguageAdapter()
    }

    /**
     * Checks three views in a fixed order and stops at the first one missing, so the error names
     * that view; the returned binding gets the root cast to BLConstraintLayout, the list and the
     * confirm text.
     */
    override fun getViewBinding(): DialogLanguageChangeBinding {
        val popupImplView = getPopupImplView()
        // Holds the id of the first required view that is missing.
        var id = 2131363228
        val recyclerView = h1.i_2.c(2131363228, popupImplView) as RecyclerView?
        if (recyclerView != null) {
            id = 2131363488
            val tvConfirm = h1.i_2.c(2131363488, popupImplView) as TextView?
            if (tvConfirm != null) {
                id = 2131363832
                if ((h1.i_2.c(2131363832, popupImplView) as TextView?) != null) {
                    return DialogLanguageChangeBinding(popupImplView as BLConstraintLayout, recyclerView, tvConfirm)
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id the resources do not know,
        // and that exception then replaces the NullPointerException below.
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getImplLayoutId() = R.layout.dialog_language_change

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of the screen height; for example, a 2000 px screen gives 1200 px,
        // with the fraction cut off by toInt.
        return (ResourceUtils.getScreenHeight() * 0.6f).toInt()
    }

    override fun getLogTag() = "LanguageChangeDialog"

    override fun setupDialog() {
        super.setupDialog()
        // The setup body runs only when a binding exists; with a null mViewBinding the list stays
        // empty and no clicks are wired.
        mViewBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = languageAdapter
            val list = mutableListOf<LanguageEntity>()
            list.add(LanguageEntity("en-US", "English", false))
            list.add(LanguageEntity("ar-AE", "بالعربية", false))
            list.add(LanguageEntity("id-ID", "Indonesia", false))
            list.add(LanguageEntity("es-ES", "Español", false))
            list.add(LanguageEntity("tr-TR", "Türkçe", false))
            list.add(LanguageEntity("pt-BR", "Português", false))
            // Matching is exact string equality against codes such as "en-US"; if no entry equals
            // the returned value, every row starts unselected.
            val language = LocaleUtils.getAppLanguage()
            list.forEach {
                if (it.code == language) {
                    it.isSelect = true
                }
            }
            languageAdapter.submitList(list)
            // Each row tap is routed to onLanguageItemClick with its adapter position, which
            // indexes languageAdapter.data.
            languageAdapter.setDefaultHandler { adapter, view, position ->
                onLanguageItemClick(adapter, view, position)
            }
            ViewUtils.setClickListener(tvConfirm) {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Reads the tapped entry by position and casts it to LanguageEntity; an entry that is
         * already selected triggers no callback, but the popup is dismissed in every case.
         */
        fun LanguageChangeDialog.onLanguageItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
            val languageListItem = languageAdapter.data[position] as LanguageEntity
            if (!languageListItem.isSelect) {
                languageListItem.isSelect = true
                selectionListener?.invoke(languageListItem)
            }
            dismiss()
        }
    }

    /**
     * Receives the newly chosen entry; while it is null, a tap still marks the row and dismisses,
     * but nothing is notified.
     */
    var selectionListener: SelectionCallback? = null
}
