package app.medal;

import app.binding.CardItemBinding;
import app.binding.MultiTypeBinding;
import app.task.RoomViewBinding;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for item_group_refresh_bar. Every listed view must exist, or construction throws.
 */
public final class RefreshViewHolder extends RecyclerView.ViewHolder {
    public final CardItemBinding binding;

    public RefreshViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.item_group_refresh_bar, parent, false));
        View view = this.itemView;
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.ivWrapper3;
        // ivWrapper1 to ivWrapper5 are required only as presence checks and are not kept in the
        // binding.
        if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivWrapper3, view)) != null) {
            id = R.id.ivWrapper4;
            if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivWrapper4, view)) != null) {
                id = R.id.ivMedal1;
                ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivMedal1, view);
                if (imageView != null) {
                    id = R.id.ivMedal2;
                    ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivMedal2, view);
                    if (imageView2 != null) {
                        id = R.id.ivWrapper1;
                        if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivWrapper1, view)) != null) {
                            id = R.id.platformCloseGame;
                            ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(R.id.platformCloseGame, view);
                            if (imageView3 != null) {
                                id = R.id.ivWrapper2;
                                if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivWrapper2, view)) != null) {
                                    id = R.id.refreshRoom;
                                    ImageView imageView4 = (ImageView) AppUtils.findViewByIdRecursive(R.id.refreshRoom, view);
                                    if (imageView4 != null) {
                                        id = R.id.ivWrapper5;
                                        if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivWrapper5, view)) != null) {
                                            id = R.id.seatsRoom;
                                            View findViewByIdRecursive = AppUtils.findViewByIdRecursive(R.id.seatsRoom, view);
                                            if (findViewByIdRecursive != null) {
                                                // The seats container gets its own nested binding as
                                                // soon as it is found. If a later lookup fails, that
                                                // binding is discarded along with the holder.
                                                MultiTypeBinding bind = MultiTypeBinding.bind(findViewByIdRecursive);
                                                id = R.id.seats_view1;
                                                View findViewByIdRecursive2 = AppUtils.findViewByIdRecursive(R.id.seats_view1, view);
                                                if (findViewByIdRecursive2 != null) {
                                                    // Each of the three seat views is bound the same
                                                    // way. Their order here fixes which binding fills
                                                    // which seat slot.
                                                    RoomViewBinding bindSeatView = RoomViewBinding.bindGradientLabel(findViewByIdRecursive2);
                                                    id = R.id.seats_view2;
                                                    View findViewByIdRecursive3 = AppUtils.findViewByIdRecursive(R.id.seats_view2, view);
                                                    if (findViewByIdRecursive3 != null) {
                                                        RoomViewBinding bindSeatView2 = RoomViewBinding.bindGradientLabel(findViewByIdRecursive3);
                                                        id = R.id.seats_view3;
                                                        View findViewByIdRecursive4 = AppUtils.findViewByIdRecursive(R.id.seats_view3, view);
                                                        if (findViewByIdRecursive4 != null) {
                                                            RoomViewBinding bindSeatView3 = RoomViewBinding.bindGradientLabel(findViewByIdRecursive4);
                                                            id = R.id.subRecyclerView;
                                                            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.subRecyclerView, view);
                                                            if (recyclerView != null) {
                                                                id = R.id.subSmartRefreshLayout;
                                                                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) AppUtils.findViewByIdRecursive(R.id.subSmartRefreshLayout, view);
                                                                if (smartRefreshLayout != null) {
                                                                    // The root must be a ConstraintLayout. The four
                                                                    // ImageViews and three seat bindings share types, so
                                                                    // reordering them would bind the wrong views without
                                                                    // any error.
                                                                    this.binding = new CardItemBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, bind, bindSeatView, bindSeatView2, bindSeatView3, recyclerView, smartRefreshLayout, 2);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
