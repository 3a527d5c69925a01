/*
 * Builds a holder from layout 2131559066 by checking thirty-three child views in a fixed order.
 * Every lookup must return a view, and the root plus fourteen of the found views are passed to a
 * RankItemBinding. The id variable is reassigned before each lookup, so it always names the view
 * being searched. The first null result jumps past the rest to a NullPointerException carrying
 * that id's resource name.
 */
package app.room.level;

import app.binding.RankItemBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class TaskDetailViewHolder extends RecyclerView.ViewHolder {

    public final RankItemBinding binding;

    public TaskDetailViewHolder(ViewGroup parent) {
        // Q_2.i receives the parent twice and false. The view it returns becomes itemView, the
        // root that every lookup searches.
        super(Q_2.i(parent, 2131559066,
                parent, false));
        View root = this.itemView;
        int id = 2131361994;
        RankItemBinding holder;
        // The labelled block gives each failed lookup one exit, skipping all remaining lookups and
        // going straight to the error path after it.
        found: {
            // Each result is cast to the expected widget class. If the layout uses a different
            // class under an id, construction fails with ClassCastException instead of the
            // missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewByIdRecursive(id, root);
            if (constraintLayout == null) {
                break found;
            }
            id = 2131362251;
            // The same id is also searched in TaskProgressViewHolder. Ids are shared across
            // layouts, so each holder finds its own view under it.
            TextView tvRole = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvRole == null) {
                break found;
            }
            id = 2131362412;
            ImageView bg3 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (bg3 == null) {
                break found;
            }
            id = 2131362413;
            ImageView bg4 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (bg4 == null) {
                break found;
            }
            id = 2131362414;
            ImageView bg5 = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (bg5 == null) {
                break found;
            }
            id = 2131362718;
            ImageView imgGenderAge = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgGenderAge == null) {
                break found;
            }
            id = 2131362720;
            ImageView imgOfficial = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgOfficial == null) {
                break found;
            }
            id = 2131362723;
            ImageView imgDecoFirst = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgDecoFirst == null) {
                break found;
            }
            id = 2131362725;
            ImageView imgDecoSecond = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgDecoSecond == null) {
                break found;
            }
            id = 2131362728;
            ImageView imgHat = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgHat == null) {
                break found;
            }
            id = 2131362730;
            ImageView imgHead = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgHead == null) {
                break found;
            }
            id = 2131362765;
            ImageView imgRightPlaceholder = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgRightPlaceholder == null) {
                break found;
            }
            id = 2131362766;
            ImageView imgLeftPlaceholder = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgLeftPlaceholder == null) {
                break found;
            }
            id = 2131362767;
            ImageView imgClose = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (imgClose == null) {
                break found;
            }
            id = 2131363072;
            NestedScrollView scrollWrap = (NestedScrollView) AppUtils.findViewByIdRecursive(id, root);
            if (scrollWrap == null) {
                break found;
            }
            id = 2131363145;
            // The progress bar comes from the RoundCornerProgressBar library, and the BL views
            // further down come from the noober background library. The layout must declare
            // exactly these classes for the casts to hold.
            RoundCornerProgressBar progressBar = (RoundCornerProgressBar) AppUtils.findViewByIdRecursive(id, root);
            if (progressBar == null) {
                break found;
            }
            id = 2131363554;
            BLTextView tvFollow = (BLTextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvFollow == null) {
                break found;
            }
            id = 2131363587;
            BLTextView tvSay = (BLTextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvSay == null) {
                break found;
            }
            id = 2131363589;
            BLTextView tvChat = (BLTextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvChat == null) {
                break found;
            }
            id = 2131363706;
            TextView tvNickname = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvNickname == null) {
                break found;
            }
            id = 2131363710;
            TextView tvAge = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvAge == null) {
                break found;
            }
            id = 2131363712;
            TextView tvLevel = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvLevel == null) {
                break found;
            }
            id = 2131363714;
            TextView tvId = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvId == null) {
                break found;
            }
            id = 2131363777;
            // This id and the next four are required like the others: a null result breaks out to
            // the throw, and the lookup order decides which missing id is reported.
            if ((TextView) AppUtils.findViewByIdRecursive(id, root) == null) {
                break found;
            }
            id = 2131363805;
            if ((TextView) AppUtils.findViewByIdRecursive(id, root) == null) {
                break found;
            }
            id = 2131363807;
            if ((TextView) AppUtils.findViewByIdRecursive(id, root) == null) {
                break found;
            }
            id = 2131363814;
            if ((TextView) AppUtils.findViewByIdRecursive(id, root) == null) {
                break found;
            }
            id = 2131363818;
            if ((TextView) AppUtils.findViewByIdRecursive(id, root) == null) {
                break found;
            }
            id = 2131363954;
            BLView bgNormal = (BLView) AppUtils.findViewByIdRecursive(id, root);
            if (bgNormal == null) {
                break found;
            }
            id = 2131363986;
            BLView bgMystery = (BLView) AppUtils.findViewByIdRecursive(id, root);
            if (bgMystery == null) {
                break found;
            }
            id = 2131363987;
            BLView bgHollow = (BLView) AppUtils.findViewByIdRecursive(id, root);
            if (bgHollow == null) {
                break found;
            }
            id = 2131363990;
            BLView bgFeatured = (BLView) AppUtils.findViewByIdRecursive(id, root);
            if (bgFeatured == null) {
                break found;
            }
            id = 2131363999;
            // The final lookup inverts the test. Finding the view builds the binding and returns,
            // while a null falls out of the block with id still 2131363999.
            if ((BLView) AppUtils.findViewByIdRecursive(id, root) != null) {
                // Arguments follow the RankItemBinding constructor's order. Swapping two of the
                // same type, such as tvAge and tvLevel, would still compile but bind the wrong
                // widgets.
                holder = new RankItemBinding((ConstraintLayout) root,
                        imgGenderAge, imgOfficial, imgDecoFirst, imgDecoSecond, imgHat,
                        imgHead, progressBar, tvFollow, tvSay, tvChat,
                        tvNickname, tvAge, tvLevel, tvId);
                this.binding = holder;
                return;
            }
        }
        // getResourceName gets the failed id unchanged by the unary plus. Android's Resources
        // throws NotFoundException if that id has no entry.
        String name = root.getResources().getResourceName(+ id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
