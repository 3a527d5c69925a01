package app.ui.listener

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.CameraSessionCallback
import app.collection.MapUtils
import app.lifecycle.LifecycleBinder
import app.login2.NavigationClickListener
import app.network.HttpManager
import app.taltenor.ResponseCallback
import app.task.RequestSigner
import app.tracking.ViewUtils
import app.ui.base.BaseDragPopup
import app.ui.dialog.ListUpdateCallback
import app.util.pair.Tuple2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.ludo.entity.LudoGameEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import ludo.LudoGameListFragment
import net.rentarex.HttpRequestFactory

/**
 * The LUDO popup of the room's settings: the Ludo games running in rooms (GET /ludo/game/room/list,
 * 20 a page; pulling down loads the first page again, pulling up the next one), with the game's
 * rule (NavigationClickListener 22) and the user's records (NavigationClickListener 21) behind
 * their icons. A page that comes back is shown by ListUpdateCallback kind 19.
 */
class LudoDialog(context: Context) : BaseDragPopup<SimpleListBinding>(context) {
    /** The rows are those of a LudoGameListFragment, whose tap handler (TaggedCallback kind 15) reads the tapped game from them. */
    val adapter = LudoGameListFragment().gameAdapter

    /** The page last asked for; a refresh starts again at 1. */
    private var pageNo = 1

    override fun getImplLayoutId(): Int = R.layout.dialog_ludo

    override fun getViewBinding(): SimpleListBinding = SimpleListBinding.bind(popupImplView)

    override fun getLogTag(): String = "LudoDialog"

    override fun setupDialog() {
        super.setupDialog()
        val b = mViewBinding ?: return
        b.titleText.setText(R.string.s2_ludo_rooms)
        ViewUtils.setClickListener(b.closeButton, null, DelegatingClickListener(this, 0), 3)
        ViewUtils.setClickListener(b.root.findViewById<View>(R.id.iv_ludo_rule), null, NavigationClickListener(22), 3)
        ViewUtils.setClickListener(b.root.findViewById<View>(R.id.iv_ludo_record), null, NavigationClickListener(21), 3)
        b.recyclerView.layoutManager = LinearLayoutManager(getContext())
        b.recyclerView.adapter = adapter
        b.refreshLayout.setOnRefreshLoadMoreListener(CameraSessionCallback(22, this))
        loadRooms(true)
    }

    /** Asks for the first page again ([refresh]) or the next one. */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadRooms(refresh: Boolean) {
        pageNo = if (refresh) 1 else pageNo + 1
        val params = MapUtils.paramsOf(Tuple2("pageNo", pageNo), Tuple2("pageSize", 20))
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        val request = HttpRequestFactory.get("/ludo/game/room/list")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        // Kind 1 hands the page on with whether a full page (20) came back.
        val handler = ResponseCallback(1, ListUpdateCallback(this, refresh, 19))
        LifecycleBinder.bind(request.toObservable(typeOf<MutableList<LudoGameEntity>>().javaType), this)
            .subscribe(CameraSessionCallback(23, handler), CameraSessionCallback(22, handler))
    }

    /** The close button. */
    fun handleClick() = dismiss()
}
