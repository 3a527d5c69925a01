/*
 * Shows a centered confirmation popup about a family member. Callers set memberName, members and
 * onConfirm before setupDialog runs, because it reads them once. It fills the name label, attaches
 * a vertical member list and wires both buttons through TipsDialogClickListener. Cancel only
 * dismisses; confirm runs onConfirm when it is set, then dismisses. getViewBinding supplies the
 * binding by looking up four required views in the popup content.
 */
package app.family2;

import app.adapter.BaseBindingAdapter;

import app.binding.FamilyOptMemberTipsBinding;

import callback.Callback;

import host.HostActivity;

import app.ui.base.BaseCenterPopup;

import app.ui.holder2.FamilyMemberAdapter;

import app.util2.AppUtils;

import app.tracking.ViewUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import java.util.List;

public final class FamilyOptMemberTipsDialog extends BaseCenterPopup<FamilyOptMemberTipsBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * Run by the confirm button before the popup is dismissed; when null, confirm just dismisses.
     */
    public Callback onConfirm;
    /**
     * Shown through String.valueOf, so a null name appears as the text "null".
     */
    public String memberName;
    /**
     * Handed to the adapter's submitList once, in setupDialog; reassigning the field afterwards
     * does not change the list shown.
     */
    public List members;
    public final FamilyMemberAdapter adapter = new FamilyMemberAdapter();

    static {
        DEFAULT_VALUE = 0;
    }

    public FamilyOptMemberTipsDialog(HostActivity context) {
        super(context);
    }

    @Override // app.ui.base.BaseCenterPopup
    public int getImplLayoutId() {
        return 2131558545;
    }

    @Override // app.ui.base.BaseCenterPopup
    public String getLogTag() {
        return "FamilyOptMemberTipsDialog";
    }

    @Override // app.ui.base.BaseCenterPopup
    public final void setupDialog() {
        super.setupDialog();
        FamilyOptMemberTipsBinding binding = getMViewBinding();
        // When getMViewBinding returns null, all view setup is skipped, including the button
        // listeners.
        if (binding == null) {
            return;
        }
        binding.tvMemberName.setText(String.valueOf(this.memberName));
        RecyclerView recyclerView = binding.memberList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        BaseBindingAdapter memberAdapter = this.adapter;
        recyclerView.setAdapter(memberAdapter);
        recyclerView.setItemAnimator(null);
        // Change animations are turned off, and setHasFixedSize(true) tells RecyclerView its own
        // size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        memberAdapter.submitList(this.members);
        // The int selects the TipsDialogClickListener branch: 0 dismisses, and 1 (like any
        // non-zero value) runs onConfirm and then dismisses.
        TipsDialogClickListener cancelListener = new TipsDialogClickListener(this, 0);
        BLTextView btnCancel = binding.btnCancel;
        ViewUtils.setClickListener(btnCancel, null, cancelListener, 3);
        TipsDialogClickListener confirmListener = new TipsDialogClickListener(this, 1);
        TextView btnConfirm = binding.btnConfirm;
        ViewUtils.setClickListener(btnConfirm, null, confirmListener, 3);
    }

    @Override // app.ui.base.BaseCenterPopup
    public FamilyOptMemberTipsBinding getViewBinding() {
        View view = getPopupImplView();
        // i is set to each ID before its lookup, so the exception reports the first of the four
        // views found missing.
        int i = 2131363263;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363263, view);
        if (recyclerView != null) {
            i = 2131363488;
            BLTextView bLTextView = (BLTextView) AppUtils.findViewByIdRecursive(2131363488, view);
            if (bLTextView != null) {
                i = 2131363505;
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363505, view);
                if (textView != null) {
                    i = 2131363832;
                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363832, view);
                    if (textView2 != null) {
                        // The popup content view itself is cast to BLConstraintLayout and becomes
                        // the binding root.
                        return new FamilyOptMemberTipsBinding((BLConstraintLayout) view, recyclerView, bLTextView, textView, textView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
