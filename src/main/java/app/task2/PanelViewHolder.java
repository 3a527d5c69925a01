/*
 * Creates the gift panel row holder: Q_2.i supplies its view from a fixed layout resource, and the
 * constructor gathers the child views into one GiftItemHolder. Lookups run in a fixed order: the
 * inner layout, search field and clear icon under the root; then the control bar and its children
 * under controlBar; then four slot roots, each bound through GiftSlotLayoutBinding; then the gift
 * list recycler. The first absent ID throws NullPointerException carrying a resource name, so
 * construction stops and no binding is stored.
 */
package app.task2;

import app.binding.ControlBarBinding;
import app.binding.GiftItemBinding3;
import app.binding.GiftItemHolder;
import app.binding.GiftSlotLayoutBinding;
import app.view.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLView;
import com.nw.nawa.voice.R;

public final class PanelViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned once, at the very end of the constructor, only after every lookup has succeeded.
     */
    public final GiftItemHolder binding;
    public PanelViewHolder(ViewGroup viewGroup) {
        // The layout is given by a raw resource number; that layout must contain every ID looked
        // up below.
        super(Q_2.i(viewGroup, 2131559041, viewGroup, false));
        View view = itemView;
        // Each ViewFinder.findChildViewById result is checked for null right away, so later steps
        // can use the view without checks.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.constraint_layout, view);
        if (constraintLayout == null) {
            // The message gets its text from getResourceName on a numeric id, which throws
            // Resources.NotFoundException if that id is not a known resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362028)));
        }
        BLEditText bLEditText = (BLEditText) ViewFinder.findChildViewById(R.id.et_search, view);
        if (bLEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362142)));
        }
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_clear_search, view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362418)));
        }
        // controlBar stays a plain View for now; it is the parent for the next group of lookups
        // and is cast to ConstraintLayout only when ControlBarBinding is built.
        View controlBar = ViewFinder.findChildViewById(R.id.control_bar, view);
        if (controlBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362822)));
        }
        // From here on, lookups search under controlBar rather than the row root, so these IDs
        // must sit inside the control bar.
        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.iv_coin, controlBar);
        if (imageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362420)));
        }
        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.iv_gift, controlBar);
        if (imageView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362497)));
        }
        if ((ImageView) ViewFinder.findChildViewById(R.id.iv_gift_bg, controlBar) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362499)));
        }
        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(R.id.iv_logo, controlBar);
        if (imageView4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362533)));
        }
        // The six numbered images are fetched in this order and passed to ControlBarBinding in the
        // same order after iv_logo; swapping any two of these locals changes which binding field
        // each view lands in.
        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(R.id.image2698, controlBar);
        if (imageView5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362698)));
        }
        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(R.id.image2699, controlBar);
        if (imageView6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362699)));
        }
        ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(R.id.image2700, controlBar);
        if (imageView7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362700)));
        }
        ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(R.id.image2701, controlBar);
        if (imageView8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362701)));
        }
        ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(R.id.image2702, controlBar);
        if (imageView9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362702)));
        }
        ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(R.id.image2734, controlBar);
        if (imageView10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362734)));
        }
        if ((LinearLayout) ViewFinder.findChildViewById(R.id.control_group, controlBar) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362890)));
        }
        // linear_layout is also searched under controlBar and becomes the LinearLayout argument of
        // the control bar binding.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.linear_layout, controlBar);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131362922)));
        }
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_amount, controlBar);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131363499)));
        }
        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_gift_num, controlBar);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131363565)));
        }
        // view_select must be a BLView; a view of another type under this ID throws
        // ClassCastException, not the NullPointerException below.
        BLView bLView = (BLView) ViewFinder.findChildViewById(R.id.view_select, controlBar);
        if (bLView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(controlBar.getResources().getResourceName(2131363982)));
        }
        // Arguments are positional: the cast control bar root, iv_coin, iv_gift, iv_logo, the six
        // numbered images, linear_layout, tv_amount, tv_gift_num and view_select. The cast
        // requires the control_bar view to be a ConstraintLayout.
        ControlBarBinding controlBarBinding = new ControlBarBinding((ConstraintLayout) controlBar, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, linearLayout, textView, textView2, bLView);
        // The four slot roots are searched under the row root again, not under controlBar.
        View item1Root = ViewFinder.findChildViewById(R.id.item1_root, view);
        if (item1Root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362828)));
        }
        // Each slot is bound right after its root check, so GiftSlotLayoutBinding.bind has run for
        // item1 before a missing item2_root is reported.
        GiftItemBinding3 itemBinding1 = GiftSlotLayoutBinding.bind(item1Root);
        View item2Root = ViewFinder.findChildViewById(R.id.item2_root, view);
        if (item2Root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362832)));
        }
        GiftItemBinding3 itemBinding2 = GiftSlotLayoutBinding.bind(item2Root);
        View item3Root = ViewFinder.findChildViewById(R.id.item3_root, view);
        if (item3Root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362836)));
        }
        GiftItemBinding3 itemBinding3 = GiftSlotLayoutBinding.bind(item3Root);
        View item4Root = ViewFinder.findChildViewById(R.id.item4_root, view);
        if (item4Root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362837)));
        }
        GiftItemBinding3 itemBinding4 = GiftSlotLayoutBinding.bind(item4Root);
        // The recycler is the last lookup; its absence is found only after the control bar and all
        // four slots have been bound.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.gift_list_recycler, view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363223)));
        }
        // The row root itself must be a ConstraintLayout; any other type throws ClassCastException
        // after all child checks have passed.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
        // Order of arguments: row root, inner constraint_layout, search field, clear icon, control
        // bar binding, slots 1 to 4, then the recycler.
        this.binding = new GiftItemHolder(constraintLayout2, constraintLayout, bLEditText, imageView, controlBarBinding, itemBinding1, itemBinding2, itemBinding3, itemBinding4, recyclerView);
    }
}
