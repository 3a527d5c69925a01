/*
 * Binds the recommended rooms in the horizontal strip that HomeTabFragment shows when a refreshed
 * list comes back empty: createBinding looks up the cover and degree views, and bindItem fills
 * them from a HomeFollowRecommendEntity.
 */
package app.home

import app.adapter.BaseBindingAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.FollowRecommendBinding
import app.event.dispatch.AppHelper
import app.image.ImageLoader
import app.util2.AppUtils
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeFollowRecommendEntity

class FollowRecommendItem : BaseBindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FollowRecommendBinding {
        // Inflated against parent for its layout params but not attached; the RecyclerView
        // attaches it.
        val view = inflater.inflate(R.layout.layout_home_follow_item, parent, false)
        // Id of the child view that is reported when the lookup fails
        var missingId = R.id.cover
        val cover = AppUtils.findViewByIdRecursive(R.id.cover, view) as ImageView?
        if (cover != null) {
            missingId = R.id.degree
            val degree = AppUtils.findViewByIdRecursive(R.id.degree, view) as BLTextView?
            if (degree != null) {
                return FollowRecommendBinding(view as ConstraintLayout, cover, degree)
            }
        }
        // Names the last id tried, e.g. degree when cover was found but degree was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(viewBinding: ViewBinding, position: Int, entity: Any?)
    {
        val binding = viewBinding as FollowRecommendBinding
        entity as HomeFollowRecommendEntity
        // degree is widened to Double before compact formatting.
        binding.degree.setText(AppHelper.formatCompactNumber(entity.degree.toDouble()))
        // The cover is drawn with 10f rounded corners.
        ImageLoader.loadCornerImageDefault(entity.frontCover, binding.cover, 10f)
    }
}
