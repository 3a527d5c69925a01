package result

import app.adapter.SlideSearchDelegate
import app.adapter.UserInfoAdapter
import app.callback.CallbackInterface
import app.util.ToastUtils

/**
 * The answer of a search request (code, results, message); [kind] 24: users found on the user
 * page of the search ([owner]), shown in [adapter] (null once the page is gone). A failed search
 * shows its message and keeps the list as it was.
 */
class SearchResultCallback(
    private val kind: Int,
    private val adapter: UserInfoAdapter?,
    private val owner: SlideSearchDelegate
) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        if (code == 200) {
            @Suppress("UNCHECKED_CAST")
            adapter?.submitList(data as List<Any>?)
        } else if (!(msg as String?).isNullOrEmpty()) {
            ToastUtils.show(msg as String)
        }
        return Unit
    }
}
