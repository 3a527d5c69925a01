/*
 * Loads the fans list one page at a time for UserListFragment. setRefreshing chooses the page
 * number, builds and signs the paging params, and sends a GET to /fans/fanslist. It delivers the
 * parsed list through a ListUpdateCallback created with the refresh flag.
 */
package app.fans

import app.collection.MapUtils
import app.lifecycle.LifecycleBinder
import app.taltenor.ResponseCallback
import app.net.ActionCallback
import app.net.CallbackAdapter
import app.network.HttpManager
import app.paging.PageState
import types.TypeHelper
import app.task.RequestSigner
import app.ui.dialog.ListUpdateCallback
import app.room.userlist.UserListFragment
import app.common.Logger2
import app.util.ResourceUtils
import app.util.pair.Tuple2
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import kotlin.jvm.internal.u_2
import net.rentarex.HttpRequestFactory
import kotlin.reflect.KTypeProjection

class FansListTab : UserListFragment() {
    override fun getListType(): Int {
        return 2
    }

    override fun getTitle(): String {
        // The title string is formatted with an empty argument array.
        return ResourceUtils.getString(R.string.my_fans_yet, *arrayOfNulls(0))
    }

    override fun getLogTag(): String {
        return "FansF"
    }

    /**
     * A refresh restarts at page 1 and any other call moves to the next page. For example, a
     * refresh followed by two more loads requests pages 1, 2 and 3.
     */
    override fun setRefreshing(isRefresh: Boolean) {
        val callback = ListUpdateCallback(this, isRefresh, 17)
        if (isRefresh) {
            // pageNo is read and written through PageState itself, not through an instance, so it
            // is shared with any other code that uses PageState.
            PageState.pageNo = 1
        } else {
            PageState.pageNo += 1
        }
        // Each request asks for 20 users on the current page.
        val params = MapUtils.paramsOf(
            Tuple2("pageNo", PageState.pageNo),
            Tuple2("pageSize", 20)
        )
        // The ListUpdateCallback knows whether this load is a refresh; both response handlers
        // below wrap it through the same ResponseCallback.
        val responseCallback = ResponseCallback(1, callback)
        HttpManager.prepare(false)
        // Signing runs before encoding, so whatever it adds to params is included in the "data"
        // payload.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/fans/fanslist")
        val request = HttpRequestFactory.get("/fans/fanslist")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // Response is parsed as List<UserInfoEntity>
        LifecycleBinder.bind(
            request.toObservable(
                TypeHelper.toJavaType(
                    u_2.b(u_2.g(List::class.java, KTypeProjection.invariant(u_2.f(UserInfoEntity::class.java)))),
                    false
                )
            ),
            this
        ).subscribe(ActionCallback(27, responseCallback), CallbackAdapter(26, responseCallback))
    }
}
