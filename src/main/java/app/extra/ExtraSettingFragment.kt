package app.extra

import app.collection.MapUtils
import app.common.Logger2
import app.dispatch5.ActionCallback
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.room.callback.ResponseDispatcher
import app.room.userlist.UserListFragment
import app.task.RequestSigner
import app.ui.dialog.ListUpdateCallback
import app.util.ResourceUtils
import app.util.pair.Tuple2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory

/**
 * The user's blacklist (the settings entry TAG_BLACK_LIST): the users blocked, from
 * /user/blacklist/list, in the user list of type 3, whose rows carry the remove button
 * (UserInfoAdapter's mode tag; UserListFragment's ItemClickListener state 2 takes the user off).
 */
class ExtraSettingFragment : UserListFragment() {

    /** The page asked for last; 1 after a refresh. */
    private var pageNo = 1

    override fun getLogTag() = "BlackListF"

    override fun getListType() = 3

    override fun getTitle(): String = ResourceUtils.getString(R.string.setting_blacklist, null)

    /** Loads a page as FriendListFragment does: a refresh restarts at page 1, 20 users a page. */
    @OptIn(ExperimentalStdlibApi::class)
    override fun setRefreshing(refresh: Boolean) {
        val callback = ListUpdateCallback(this, refresh, 21)
        if (refresh) {
            pageNo = 1
        } else {
            pageNo++
        }
        val params = MapUtils.paramsOf(
            Tuple2("pageNo", pageNo),
            Tuple2("pageSize", 20)
        )
        val dispatcher = ResponseDispatcher(6, callback)
        HttpManager.setShowLoading(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/blacklist/list")
        val request = HttpRequestFactory.get("/user/blacklist/list")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        LifecycleBinder.bind(
            request.toObservable(typeOf<MutableList<UserInfoEntity>>().javaType),
            this
        ).subscribe(
            ActionCallback(4, dispatcher),
            { error: Throwable -> HttpManager.handleRequestError("/user/blacklist/list", error, dispatcher) }
        )
    }
}
