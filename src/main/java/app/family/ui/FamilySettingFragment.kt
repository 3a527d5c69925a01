/*
 * Shows a family's settings page: it builds its view binding by id lookup, wires each row and icon
 * to a numbered click listener, and on view creation mirrors the arrow icons for right-to-left
 * layouts, sets up a horizontal option list and covers the page with a loading overlay before
 * asking FamilyApi for the family details. The family field is read by isOwner and
 * exitOrRemoveFamily; while it is null the first returns false and the second does nothing.
 * Leaving or removing the family is a single signed POST whose path depends on the exit flag, with
 * one SwitchCallback shared by its success and error handlers.
 */
package app.family.ui

import api.callback.SwitchCallback
import app.binding.FamilyCardBinding
import app.chat.ResultHandler
import app.event.dispatch.AppHelper
import app.misc.ReferrerGiftHandler
import app.net.CurrentFamily
import app.net.FamilyApi
import app.net.MultiHandler
import app.network.HttpManager
import app.task.RequestSigner
import app.text.CommonUtils
import app.tracking.ViewUtils
import app.ui.base.BindingFragment
import app.ui.holder2.OptionAdapter
import app.util.pair.Tuple2
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import app.common.Logger2
import app.util.ResourceUtils
import app.view.ViewFinder
import app.collection.MapUtils
import net.rentarex.HttpRequestFactory
import app.overlay.OverlayView
import androidx.viewbinding.ViewBinding
import app.view.ViewHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout

@SuppressLint("SetTextI18n")
class FamilySettingFragment : BindingFragment<FamilyCardBinding>() {

    @JvmField
    var family: FamilyEntity? = null
    /**
     * Read once, in onViewCreated, and passed as-is to FamilyApi.getFamilyDetails, so changing it
     * after the view is created does not trigger a new request in this class.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Holds the handle returned by AppHelper.attachLoadingOverlay in onViewCreated; its data is
     * the OverlayView whose state is set there.
     */
    @JvmField
    var recyclerHelper: ReferrerGiftHandler? = null
    /**
     * One adapter per fragment, attached to optionList in onViewCreated.
     */
    @JvmField
    val adapter = OptionAdapter()

    /**
     * Option ids 0 and 1; memberOptions below reuses id 1, so an id alone does not tell which list
     * an option came from.
     */
    @JvmField
    val ownerOptions = arrayListOf(
        OptionEntity(0, ResourceUtils.getString(2131951984, null)),
        OptionEntity(1, ResourceUtils.getString(2131952013, null))
    )

    /**
     * Option ids 2 and 1, the second shared with ownerOptions.
     */
    @JvmField
    val memberOptions = arrayListOf(
        OptionEntity(2, ResourceUtils.getString(2131952171, null)),
        OptionEntity(1, ResourceUtils.getString(2131952911, null))
    )

    override fun getLogTag() = "FamilySettingF"

    // Looks up every required child view; the first missing one ends in an exception naming its id.
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(2131558646, null, false)
        // id always holds the id of the lookup in progress, so when a lookup fails and run is left
        // early, the code after the block reports exactly that view.
        var id = 2131362007
        run {
            val firstPanel = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = 2131362012
            val secondPanel = ViewFinder.findChildViewById(id, view) as BLConstraintLayout? ?: return@run
            id = 2131362014
            val thirdPanel = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = 2131362175
            val loadingContainer = ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = 2131362294
            val firstArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362296
            val secondArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362297
            val thirdArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362298
            val fourthArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362299
            val fifthArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362300
            val sixthArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362301
            val seventhArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362302
            val eighthArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362304
            val ninthArrow = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362329
            val backIcon = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362376
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362431
            val extraIcon = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362689
            val actionIcon = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = 2131362859
            val firstRow = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362874
            val secondRow = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362878
            val thirdRow = ViewFinder.findChildViewById(id, view) as BLLinearLayout? ?: return@run
            id = 2131362886
            val fourthRow = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362887
            val fifthRow = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362902
            val sixthRow = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = 2131362903
            val seventhRow = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = 2131363233
            val optionList = ViewFinder.findChildViewById(id, view) as RecyclerView? ?: return@run
            id = 2131363492
            val firstLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363540
            val secondLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363543
            val thirdLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363545
            val fourthLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363547
            val fifthLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363590
            val sixthLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363633
            val seventhLabel = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363789
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363793
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363796
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = 2131363832
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            // Reached only when every lookup above found its view; the inflated root itself is
            // cast to ConstraintLayout and becomes the binding root.
            return FamilyCardBinding(
                view as ConstraintLayout, firstPanel,
                secondPanel, thirdPanel, loadingContainer, firstArrow, secondArrow,
                thirdArrow, fourthArrow, fifthArrow, sixthArrow, seventhArrow,
                eighthArrow, ninthArrow, backIcon, extraIcon, actionIcon,
                firstRow, secondRow, thirdRow, fourthRow,
                fifthRow, sixthRow, seventhRow, optionList,
                firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
                sixthLabel, seventhLabel
            )
        }
        // getResourceName turns the numeric id of the failed lookup into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun exitOrRemoveFamily(exit: Boolean) {
        // Without a family there is no familyId to send, so the method returns before even showing
        // the loading indicator.
        val entity = this.family ?: return
        showLoading(true)
        // Set before the request is sent, so it is true even if the request later fails.
        CurrentFamily.changed = true

        val lifecycleOwner = viewLifecycleOwner
        // This one callback object is shared by the success and the error handler below.
        val callback = SwitchCallback(29, this)

        // exit = true leaves via /family/exitFamily, false uses /family/removeFamily; both send
        // only familyId.
        val path = if (exit) "/family/exitFamily" else "/family/removeFamily"
        val params = MapUtils.paramsOf(
            Tuple2("familyId", entity.familyId)
        )

        HttpManager.prepare(false)
        // The same params map is passed as first and third argument, so signing works on the
        // outgoing parameters together with HttpManager.commonParams under the key name sn, after
        // params is complete.
        RequestSigner.sign(
            params,
            HttpManager.commonParams,
            params,
            "sn"
        )
        Logger2.log(4, "HttpManager", "请求POST=$path")
        // Any::class.java as response type means the body is not mapped to a model; the request is
        // tied to the view lifecycle owner captured above.
        CommonUtils.execute(
            HttpRequestFactory.post(path),
            params,
            Any::class.java,
            false,
            lifecycleOwner
        )
            .subscribe(
                com.netease.yunxin.artemis.ArtemisTask.b_2(17, callback),
                MultiHandler(0, path, callback)
            )
    }

    /**
     * memberType 1 counts as owner; a null family gives false, since null == 1 is false.
     */
    fun isOwner() = family?.memberType == 1

    override fun bindListeners() {
        // Listeners can only be attached while the binding exists; otherwise nothing is wired.
        val views = binding ?: return

        // clickListener carries 0 and clickListenerN carries N-1, e.g. clickListener2 carries 1
        // and is set on backIcon, while clickListener goes to sixthRow.
        val clickListener = FamilyMenuClickListener(this, 0)
        val clickListener2 = FamilyMenuClickListener(this, 1)
        val clickListener3 = FamilyMenuClickListener(this, 2)
        val clickListener4 = FamilyMenuClickListener(this, 3)
        val clickListener5 = FamilyMenuClickListener(this, 4)
        val clickListener6 = FamilyMenuClickListener(this, 5)
        val clickListener7 = FamilyMenuClickListener(this, 6)
        val clickListener8 = FamilyMenuClickListener(this, 7)
        val clickListener9 = FamilyMenuClickListener(this, 8)

        // Every call below passes null and 3 as second and fourth arguments; only the view and the
        // listener differ.
        ViewUtils.setClickListener(views.backIcon, null, clickListener2, 3)
        ViewUtils.setClickListener(views.thirdRow, null, clickListener4, 3)
        ViewUtils.setClickListener(views.secondPanel, null, clickListener5, 3)
        ViewUtils.setClickListener(views.seventhRow, null, clickListener6, 3)
        ViewUtils.setClickListener(views.firstPanel, null, clickListener7, 3)
        ViewUtils.setClickListener(views.fourthRow, null, clickListener8, 3)
        ViewUtils.setClickListener(views.firstRow, null, clickListener9, 3)
        ViewUtils.setClickListener(views.sixthRow, null, clickListener, 3)
        // These three listeners also receive the binding and use their own numbering 0 to 2.
        ViewUtils.setClickListener(views.secondRow, null, FamilyActionClickListener(this, views, 0), 3)
        ViewUtils.setClickListener(views.fifthRow, null, FamilyActionClickListener(this, views, 1), 3)
        ViewUtils.setClickListener(views.actionIcon, null, FamilyActionClickListener(this, views, 2), 3)
        ViewUtils.setClickListener(views.secondLabel, null, clickListener3, 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back icon and all nine arrows are flipped for right-to-left layouts; the back icon
        // also gets its top margin adjusted by 10.0f.
        binding?.let { b ->
            val icons = listOf(
                b.backIcon, b.firstArrow, b.ninthArrow, b.eighthArrow, b.fifthArrow,
                b.thirdArrow, b.secondArrow, b.seventhArrow, b.fourthArrow, b.sixthArrow
            )
            icons.forEach { icon -> ViewHelper.mirrorForRtl(icon) }
            adjustTopMargin(b.backIcon, 10.0f)
        }

        binding?.let { b ->
            val recyclerView = b.optionList
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so options lay out in a row, not
            // reversed.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 0, false)
            recyclerView.adapter = adapter
            // With no item animator, item updates redraw without animation; setHasFixedSize tells
            // RecyclerView its size does not depend on adapter content.
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)

            // The overlay is put into its loading state here, before the details request below
            // goes out.
            recyclerHelper = AppHelper.attachLoadingOverlay(b.loadingContainer).apply {
                // data is cast with as, so any type other than OverlayView throws
                // ClassCastException.
                val rootView = data as OverlayView
                rootView.setState(rootView.loadingState)
            }
        }

        // Runs last, after the list and overlay are ready; the request is tied to
        // viewLifecycleOwner and its result goes to ResultHandler(18, this, b) together with the
        // current binding.
        binding?.let { b ->
            FamilyApi.getFamilyDetails(
                viewLifecycleOwner,
                selectedIndex,
                ResultHandler(18, this, b)
            )
        }
    }
}
