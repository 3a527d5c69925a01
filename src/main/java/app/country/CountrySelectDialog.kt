/*
 * A draggable popup lists country entities and lets the user narrow the list with a search box.
 * setupDialog wires the close and clear buttons, the search input listeners and the RecyclerView
 * with its adapter, then submits a load on the network client's executor whose result comes back
 * through a CountryListCallback. reloadCountries repeats that load while the binding exists. The
 * companion functions take a loaded list, drop one region unless showAllCountries is set, and
 * submit it; applyFilter also matches searchQuery against English and Arabic names.
 */
package app.country

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLEditText
import com.nw.nawa.voice.database.entity.CountryDBEntity
import app.action.ItemClickAction
import app.binding.CountrySelectBinding
import callback.ResultCallback
import app.tracking.ViewUtils
import app.handler.MainHandlerQueue
import app.async.NetworkClient
import app.factory.ObjectFactory
import app.request.setDelayedHandler
import app.objectbox.DbCallable
import app.objectbox.GetAllResultCallback
import app.gift2.GiftConfigStore
import app.regex.StringUtils
import app.util.ResourceUtils
import app.share.EditorActionHandler
import app.share.TextChangeWatcher
import app.ui.base.BaseDragPopup
import app.util.pair.SafeLazy
import app.util2.AppUtils
import app.vap.LazyFactory
import app.view.ViewHelper
import java.util.Locale

class CountrySelectDialog(activity: Activity) : BaseDragPopup<CountrySelectBinding>(activity) {

    var callback: ResultCallback? = null
    /**
     * Read by applyFilter and submitCountries each time a list arrives, so a change only takes
     * effect on the next load or search.
     */
    var showAllCountries: Boolean = false
    @Suppress("UNCHECKED_CAST")
    val countryAdapterLazy: SafeLazy<CountryListAdapter> = LazyFactory.create(ObjectFactory(23)) as SafeLazy<CountryListAdapter>
    private val countryAdapter: CountryListAdapter by countryAdapterLazy
    /**
     * Empty means no search: applyFilter then submits the region-filtered list without name
     * matching.
     */
    var searchQuery: String = ""
    val keyboardHelper = MainHandlerQueue()
    /**
     * The task that onDismissDialog cancels on keyboardHelper.
     */
    val keyboardListener = TaskRunnable(0, this)

    override fun getImplLayoutId(): Int = 2131558506

    override fun getLogTag(): String = "CountrySelectDialog"

    /**
     * Caps the popup at half the screen height; for example, a 2400 px screen gives 1200 px.
     */
    override fun getMaxHeight(): Int = (ResourceUtils.getScreenHeight() * 0.5f).toInt()

    /**
     * The search input is the field whose keyboard is closed; this is null before the binding
     * exists.
     */
    override fun getEditTextViewCloseKeyboard(): EditText? {
        return mViewBinding?.searchInput
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let listViewBlock@{
            val closeButton = it.closeButton
            ViewHelper.setup(closeButton)
            ViewUtils.setClickListener(closeButton, null, CountryClickListener(this, 0), 3)
            // Each nested let re-reads mViewBinding, so each section runs only while the binding
            // is non-null.
            mViewBinding?.let searchBlock@{
                val searchInput = it.searchInput
                ViewUtils.setClickListener(it.clearButton, null, CountryClickListener(this, 1), 3)
                searchInput.clearFocus()
                searchInput.setOnEditorActionListener(EditorActionHandler(this, 1))
                searchInput.addTextChangedListener(TextChangeWatcher(this, 1))
            }
            mViewBinding?.let localVar@{
                val recyclerView = it.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = this@CountrySelectDialog.countryAdapter
                // With no item animator and a fixed size, replacing the list redraws without
                // change animations, and adapter updates don't re-measure the RecyclerView.
                recyclerView.itemAnimator = null
                recyclerView.setHasFixedSize(true)
                val countryAdapter: CountryListAdapter = this@CountrySelectDialog.countryAdapter
                // The empty view is enabled so a search with no match shows it instead of a blank
                // list.
                countryAdapter.setEmptyViewEnabled(true)
                val context: Context = getContext()
                countryAdapter.setEmptyView(context, 2131558448)
                countryAdapter.setDelayedHandler(500L, ItemClickAction(17, countryAdapter, this))
                val store = GiftConfigStore.instance
                val observer = CountryListCallback(this, 1)
                // The load runs off the main thread; this callback is built with 1, while
                // reloadCountries passes 0.
                NetworkClient.instance.executor()
                    .submit(DbCallable(1, store), GetAllResultCallback(observer, 2))
            }
        }
    }

    /**
     * Queued keyboard work is cancelled before the base class tears the popup down, so no pending
     * task runs after dismissal.
     */
    override fun onDismissDialog() {
        keyboardHelper.cancel(keyboardListener)
        keyboardHelper.cancelAll()
        super.onDismissDialog()
    }

    fun reloadCountries() {
        // The load is skipped until the binding exists, since its result goes to the adapter
        // attached in setupDialog.
        if (mViewBinding != null) {
            val store = GiftConfigStore.instance
            val observer = CountryListCallback(this, 0)
            NetworkClient.instance.executor()
                .submit(DbCallable(1, store), GetAllResultCallback(observer, 2))
        }
    }

    /**
     * Looks up each required child by ID in turn. id always holds the ID being looked up, so the
     * first missing view is the one named in the NullPointerException.
     */
    override fun getViewBinding(): CountrySelectBinding {
        val v: View = popupImplView
        var id = 2131362142

        val plsCountryListClear =
            AppUtils.findViewByIdRecursive(2131362142, v) as BLEditText?
        if (plsCountryListClear != null) {
            id = 2131362329

            val aChangeBtn = AppUtils.findViewByIdRecursive(2131362329, v) as ImageView?
            if (aChangeBtn != null) {
                id = 2131362653

                val aHangUp = AppUtils.findViewByIdRecursive(2131362653, v) as ImageView?
                if (aHangUp != null) {
                    id = 2131363216

                    val aPoint = AppUtils.findViewByIdRecursive(2131363216, v) as RecyclerView?
                    if (aPoint != null) {
                        id = 2131363832

                        val aTime = AppUtils.findViewByIdRecursive(2131363832, v) as TextView?
                        if (aTime != null) {
                            return CountrySelectBinding(
                                v as BLConstraintLayout,
                                plsCountryListClear,
                                aChangeBtn,
                                aHangUp,
                                aPoint
                            )
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing ID into its resource name for the message.
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyFilter(g: CountrySelectDialog, list: List<CountryDBEntity>?) {
            var list = list
            // Unless all countries are shown, the entry with region id 242 is left out
            if (!g.showAllCountries) {
                if (list != null) {
                    val countryDBEntities = ArrayList<CountryDBEntity>()
                    for (countryDBEntity in list) {
                        if (countryDBEntity.getRegionId() == 242) continue
                        countryDBEntities.add(countryDBEntity)
                    }
                    list = countryDBEntities
                } else {
                    list = null
                }
            }
            // With no query, the region-filtered list goes straight to the adapter, and it may be
            // null.
            if (g.searchQuery.length == 0) {
                g.countryAdapter.submitList(list)
                return
            }
            val filteredList = ArrayList<CountryDBEntity>()
            if (list != null) {
                for (country in list) {
                    val nameEn: String? = country.getNameEn()
                    // Both sides are lowercased with Locale.ROOT, so matching does not depend on
                    // the device locale, as it would with the Turkish dotless i.
                    val nameEnMatches = nameEn != null && StringUtils.contains(
                        nameEn.lowercase(Locale.ROOT),
                        g.searchQuery.lowercase(Locale.ROOT)
                    )

                    // The Arabic name is checked only when the English name is null or does not
                    // match; a country where neither matches is skipped.
                    if (nameEnMatches == false) {
                        val nameAr: String? = country.getNameAr()
                        if (nameAr == null || !StringUtils.contains(
                                nameAr.lowercase(Locale.ROOT),
                                g.searchQuery.lowercase(Locale.ROOT)
                            )
                        ) continue
                    }

                    filteredList.add(country)
                }
            }
            // A query over a null list submits an empty list, not null.
            g.countryAdapter.submitList(filteredList)
        }

        @JvmStatic
        fun submitCountries(g: CountrySelectDialog, list: List<CountryDBEntity>?) {
            var list = list
            if (!(g.showAllCountries)) {
                if (list != null) {
                    val filtered = ArrayList<CountryDBEntity>()
                    for (countryDBEntity in list) {
                        if (countryDBEntity.getRegionId() == 242) continue
                        filtered.add(countryDBEntity)
                    }
                    list = filtered
                } else {
                    list = null
                }
            }
            g.countryAdapter.submitList(list)
        }
    }
}
