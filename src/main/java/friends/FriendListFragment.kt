/*
 * Loads the friend list page by page for the shared user-list screen. setRefreshing resets or
 * advances a page counter, signs the paging params, and sends a GET to /fans/listFriend with them
 * encoded into one "data" field. The UserInfoEntity list that comes back, or the error, goes to
 * one ResponseDispatcher, and the request stream is bound to this fragment's lifecycle.
 */
package friends

import app.ui.dialog.ListUpdateCallback
import app.collection.MapUtils
import app.util.Logger
import app.util.ResourceUtils
import app.config.ConfigConstants
import app.dispatch5.ActionCallback
import app.network.HttpManager
import app.room.callback.CallbackDispatcher
import app.room.callback.ResponseDispatcher
import app.task.RequestSigner
import app.room.userlist.UserListFragment
import app.util.pair.Tuple2
import app.vap.VapUtils
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder

class FriendListFragment : UserListFragment() {

    override fun getLogTag() = "FriendListF"

    override fun getListType() = 4

    override fun getTitle(): String = ResourceUtils.getString(2131952068, null)

    @OptIn(ExperimentalStdlibApi::class)
    override fun setRefreshing(refresh: Boolean) {
        val callback = ListUpdateCallback(this, refresh, 21)
        // A refresh restarts at page 1, and each later call asks for the next page; two load-more
        // calls after a refresh send pageNo 3.
        if (refresh) {
            // The counter is a property on VapUtils, not on this fragment, so anything else that
            // changes it moves this paging too.
            VapUtils.priority = 1
        } else {
            VapUtils.priority++
        }
        val commonParams = HttpManager.commonParams
        val params = MapUtils.paramsOf(
            Tuple2("pageNo", VapUtils.priority),
            Tuple2("pageSize", 20)
        )
        val dispatcher = ResponseDispatcher(6, callback)
        HttpManager.setShowLoading(false)
        // Signing runs before encodeParams, so anything it adds to params is included in the
        // encoded data field.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/fans/listFriend")
        val request = HttpRequestFactory.get("/fans/listFriend")
        request.prepare()
        // request parameters are sent encoded in a single "data" field
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        val bufferSize = ConfigConstants.bufferSize
        // typeOf keeps the generic element type for parsing, which is why the method opts in. One
        // dispatcher backs both subscribers, the first for results and the second for errors.
        LifecycleBinder.bind(
            request.toObservable(typeOf<MutableList<UserInfoEntity>>().javaType),
            this
        ).subscribe(
            ActionCallback(4, dispatcher),
            CallbackDispatcher(25, dispatcher)
        )
    }
}
