/*
 * Binds each row to an SVIP level number: it sets a level-specific image, loads a PAG animation
 * into the row's flag view, and then sends a GET request for upgrade data. The request's success
 * and error paths both end in one callback, and only a non-null result starts the animation. The
 * subscription is bound to the owning fragment through LifecycleBinder.
 */
package app.svip2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.collection.MapUtils
import app.util.Logger
import app.adapter.BaseListAdapter
import pag.PagLoader
import app.lifecycle.LifecycleBinder
import app.task.RequestSigner
import app.util.pair.Tuple2
import com.nw.nawa.voice.business.svip.entity.SVipLevelEntity
import net.rentarex.HttpRequestFactory
import org.libpag.PAGView
import svip.SVipFragment
import app.network.HttpManager

class SVipLevelAdapter(val owner: SVipFragment) : BaseListAdapter() {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: Any?,
    ) {
        (holder as PagItemHolder)
        // A null item returns here, before any view is touched. Any level outside 2..6, such as 0
        // or 1, falls to the else image.
        val level = data as Int? ?: return
        val binding = holder.binding
        (binding.holder as ImageView).setImageResource(
            when (level) {
                2 -> 2131231004
                3 -> 2131231005
                4 -> 2131231006
                5 -> 2131231007
                6 -> 2131231008
                else -> 2131231003
            }
        )
        val pagPath = when (level) {
            2 -> ""
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            else -> ""
        }
        PagLoader.load(binding.flag as PAGView, pagPath)

        // This callback captures the current binding. An error arrives as null, so a failed
        // request leaves the animation loaded but not playing.
        val onUpgradeLoaded: (SVipLevelEntity?) -> Unit = { entity ->
            if (entity != null) {
                (binding.flag as PAGView).play()
            }
        }
        // Request parameters are signed together with the shared common parameters
        val params = MapUtils.paramsOf(Tuple2("svipLevel", level))
        HttpManager.prepare(false)
        // The same params map goes to the signer together with the common parameters, and is then
        // encoded separately for the response parser.
        RequestSigner.sign(params, RequestSigner.commonParams, params, "")
        Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/svip/getSvipUpgrade")
        val request = HttpRequestFactory.get("/user/svip/getSvipUpgrade")
        request.prepare()
        val sign = HttpManager.encodeParams(params)
        // Every bind issues a new request, so rebinding the same row requests again.
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", sign, SVipLevelEntity::class.java, false)
            ),
            owner
        ).subscribe(
            { it: Any? -> onUpgradeLoaded(it as SVipLevelEntity?) },
            { _: Any? -> onUpgradeLoaded(null) }
        )
    }

    /**
     * Every view type gets the same PagItemHolder.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = PagItemHolder(parent)
}
