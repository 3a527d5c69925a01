/*
 * Turns a paged user-list response into a ShareTabAdapter.updateList call, using the refresh flag,
 * adapter and refresh layout captured when the request was made.
 */
package app.share2

import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ShareLoadCallback(
    owner: ShareTabAdapter,
    val refresh: Boolean,
    val adapter: ShareUserAdapter,
    val layout: SmartRefreshLayout,
    val type: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(data: Any?, hasMore: Any?): Any? {
        val list = data as List<ShareUserEntity>
        val booleanValue = hasMore as Boolean
        // All types take the same path; type only records which of four requests produced the
        // data.
        when (type) {
            0, 1, 2 -> ShareTabAdapter.updateList(refresh, adapter, layout, list, booleanValue)
            else -> ShareTabAdapter.updateList(refresh, adapter, layout, list, booleanValue)
        }
        return Unit
    }
}
