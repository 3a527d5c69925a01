/*
 * Drag popup where the user picks one bean from an Ie grid and one from an account grid, then
 * submits the pair to confirmAction through ButtonClickListener. Each list constrains the other: a
 * click runs updateSelection on its own list, then updateSupport on the other list against the
 * clicked bean's type id, then refreshes the title. setupDialog binds the buttons and grids and
 * replays the stored selections, so callers need to fill ieBeans, accountBeans and any preset
 * selections before it runs. Beans are edited in place, and the same list instances are
 * resubmitted to the lazily built adapters.
 */
package app.velvevik;

import app.medal.ActionDispatcher;

import app.binding.VelveVikBinding;

import app.ui.base.BaseDragPopup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.bill.entity.VelveVikUIBean;

import app.util2.AppUtils;

import app.bill.ui.VelveVikAdapter;

import app.collections.ListUtils;

import app.util.pair.SafeLazy;

import app.vap.LazyFactory;

import app.tracking.ViewUtils;

import dialog.mic.AdapterFactory;

import app.adapter.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class VelveVikDialog extends BaseDragPopup {

    public static final int FLAGS = 0;

    /**
     * May stay null; the submit button then only dismisses the dialog.
     */
    public ActionDispatcher confirmAction;

    /**
     * Null until an item click or a caller sets it. A null selection makes updateSelection revert
     * every selected bean and makes updateSupport re-enable every disabled one.
     */
    public VelveVikUIBean selectedIe;
    public VelveVikUIBean selectedAccount;
    /**
     * Bean lists owned by the dialog; their selectType values are changed in place, and the same
     * instances are resubmitted to the adapters.
     */
    public final ArrayList<VelveVikUIBean> ieBeans = new ArrayList<>();
    public final ArrayList<VelveVikUIBean> accountBeans = new ArrayList<>();
    /**
     * Adapters are built on the first getValue, from either setupDialog or an item click.
     */
    public final SafeLazy<VelveVikAdapter> ieAdapter = (SafeLazy) LazyFactory.lazy(new AdapterFactory(1));
    public final SafeLazy<VelveVikAdapter> accountAdapter = (SafeLazy) LazyFactory.lazy(new AdapterFactory(2));

    public VelveVikDialog(Activity activity) {
        super(activity);
    }

    private VelveVikAdapter getMIEAdapter() {
        return ieAdapter.getValue();
    }

    private VelveVikAdapter getMAccountAdapter() {
        return accountAdapter.getValue();
    }

    /**
     * Ignores positions at or past the list end, for example position 4 with three beans. Also
     * ignores beans whose selectType is not 2, so clicking the current pick (1) or a disabled bean
     * (3) changes nothing.
     */
    public static void onIeItemClick(VelveVikDialog velveVikDialog, BaseBindingAdapter baseBindingAdapter, View view, int i) {
        ArrayList<VelveVikUIBean> arrayList = velveVikDialog.ieBeans;
        if (arrayList.size() <= i) {
            return;
        }
        VelveVikUIBean velveVikUIBean = arrayList.get(i);
        VelveVikUIBean velveVikUIBean2 = velveVikUIBean;
        if (velveVikUIBean2.getSelectType() == 2) {
            updateSelection(arrayList, velveVikUIBean2);
            velveVikDialog.selectedIe = velveVikUIBean2;
            // Resubmits the same list after the in-place edits above.
            velveVikDialog.getMIEAdapter().submitList(arrayList);
            // The new Ie pick then disables account beans that don't list its type id and
            // re-enables those that do.
            updateSupport(velveVikDialog.getMAccountAdapter(), velveVikDialog.accountBeans, velveVikUIBean2);
            velveVikDialog.updateDetailsTitle();
        }
    }

    /**
     * Mirror of onIeItemClick with the two lists swapped: here the account pick constrains the Ie
     * list.
     */
    public static void onAccountItemClick(VelveVikDialog velveVikDialog, BaseBindingAdapter baseBindingAdapter, View view, int i) {
        ArrayList<VelveVikUIBean> arrayList = velveVikDialog.accountBeans;
        if (arrayList.size() <= i) {
            return;
        }
        VelveVikUIBean velveVikUIBean = arrayList.get(i);
        VelveVikUIBean velveVikUIBean2 = velveVikUIBean;
        if (velveVikUIBean2.getSelectType() == 2) {
            updateSelection(arrayList, velveVikUIBean2);
            velveVikDialog.selectedAccount = velveVikUIBean2;
            velveVikDialog.getMAccountAdapter().submitList(arrayList);
            updateSupport(velveVikDialog.getMIEAdapter(), velveVikDialog.ieBeans, velveVikUIBean2);
            velveVikDialog.updateDetailsTitle();
        }
    }

    // 选中类型与 velveVikUIBean 相同的项（1），其余已选中的项恢复为可选（2）
    public static void updateSelection(ArrayList arrayList, VelveVikUIBean velveVikUIBean) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            VelveVikUIBean velveVikUIBean2 = (VelveVikUIBean) it.next();
            // A null target sends every bean down this branch, so every bean in state 1 goes to 2;
            // other beans in state 3 stay as they are.
            if (velveVikUIBean == null || velveVikUIBean.getTypeId() != velveVikUIBean2.getTypeId()) {
                if (velveVikUIBean2.getSelectType() == 1) {
                    velveVikUIBean2.setSelectType(2);
                }
            } else {
                velveVikUIBean.setSelectType(1);
            }
        }
    }

    // 不支持所选类型的项设为不可选（3），支持的不可选项恢复为可选（2）
    public static void updateSupport(VelveVikAdapter velveVikAdapter, ArrayList arrayList, VelveVikUIBean velveVikUIBean) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            VelveVikUIBean velveVikUIBean2 = (VelveVikUIBean) it.next();
            // The support ids are the type ids this bean accepts from the other list's pick.
            Iterable<Integer> iterable = (Iterable) velveVikUIBean2.getSupportID();
            Integer valueOf = velveVikUIBean != null ? Integer.valueOf(velveVikUIBean.getTypeId()) : null;
            // Example: a picked type id 7 with support ids [3, 5] gives state 3. Support ids [5,
            // 7] with state 3 give 2. A bean already at 1 or 2 keeps its state when supported.
            if (velveVikUIBean != null && !ListUtils.contains(iterable, valueOf)) {
                velveVikUIBean2.setSelectType(3);
            } else {
                Iterable<Integer> iterable2 = (Iterable) velveVikUIBean2.getSupportID();
                Integer typeId = velveVikUIBean != null ? Integer.valueOf(velveVikUIBean.getTypeId()) : null;
                // With no selection, every disabled bean is re-enabled.
                if ((velveVikUIBean == null || ListUtils.contains(iterable2, typeId)) && velveVikUIBean2.getSelectType() == 3) {
                    velveVikUIBean2.setSelectType(2);
                }
            }
        }
        // Submits even when no bean changed, so the adapter always receives the current list.
        velveVikAdapter.submitList(arrayList);
    }

    @Override // app.ui.base.BaseDragPopup
    public int getImplLayoutId() {
        return 2131558496;
    }

    @Override
    public String getLogTag() {
        return "VelveVikDialog";
    }

    @Override // app.ui.base.BaseDragPopup
    public final void setupDialog() {
        super.setupDialog();
        VelveVikBinding velveVikBinding = (VelveVikBinding) getMViewBinding();
        if (velveVikBinding == null) {
            return;
        }
        VelveVikBinding velveVikBinding2 = (VelveVikBinding) getMViewBinding();
        if (velveVikBinding2 != null) {
            // btnReset gets action 0, which only dismisses; btnSubmit gets action 1, which calls
            // confirmAction first.
            ViewUtils.setClickListener(velveVikBinding2.btnReset, null, new ButtonClickListener(this, 0), 3);
            ViewUtils.setClickListener(velveVikBinding2.btnSubmit, null, new ButtonClickListener(this, 1), 3);
        }
        VelveVikBinding velveVikBinding3 = (VelveVikBinding) getMViewBinding();
        if (velveVikBinding3 != null) {
            RecyclerView recyclerView = velveVikBinding3.velveVikView;
            // The Ie grid uses three columns and the account grid two; item clicks reach
            // onIeItemClick and onAccountItemClick through actions 0 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(getMIEAdapter());
            getMIEAdapter().setOnItemClickListener(new ItemClickListener(this, 0));
        }
        VelveVikBinding velveVikBinding4 = (VelveVikBinding) getMViewBinding();
        if (velveVikBinding4 != null) {
            RecyclerView recyclerView2 = velveVikBinding4.accountView;
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView2.setAdapter(getMAccountAdapter());
            getMAccountAdapter().setOnItemClickListener(new ItemClickListener(this, 1));
        }
        // Replays an Ie click followed by an account click. The Ie pick constrains the account
        // list before the account selection is applied, and the account pick then constrains the
        // Ie list, so the opening state matches what those two clicks would give.
        updateSelection(this.ieBeans, this.selectedIe);
        getMIEAdapter().submitList(this.ieBeans);
        VelveVikAdapter mAccountAdapter = getMAccountAdapter();
        VelveVikUIBean velveVikUIBean = this.selectedIe;
        ArrayList<VelveVikUIBean> arrayList = this.accountBeans;
        updateSupport(mAccountAdapter, arrayList, velveVikUIBean);
        updateSelection(arrayList, this.selectedAccount);
        getMAccountAdapter().submitList(arrayList);
        updateSupport(getMIEAdapter(), this.ieBeans, this.selectedAccount);
        updateDetailsTitle();
    }

    /**
     * Writes the two picks' texts joined by a dash, and returns early without a binding or title
     * view. String concatenation turns a missing pick into null text, so Ie text A with no account
     * shows A - null.
     */
    public final void updateDetailsTitle() {
        TextView textView;
        VelveVikBinding velveVikBinding = (VelveVikBinding) getMViewBinding();
        if (velveVikBinding == null || (textView = velveVikBinding.detailsTitle) == null) {
            return;
        }
        VelveVikUIBean velveVikUIBean = this.selectedIe;
        String text = velveVikUIBean != null ? velveVikUIBean.getText() : null;
        VelveVikUIBean velveVikUIBean2 = this.selectedAccount;
        textView.setText(text + " - " + (velveVikUIBean2 != null ? velveVikUIBean2.getText() : null));
    }

    @Override
    public VelveVikBinding getViewBinding() {
        View inflate = getPopupImplView();
        int i = R.id.accountTitle;
        // accountTitle, ieTitle and typeTitle are only checked for presence and are not kept in
        // the binding.
        if (((ImageView) AppUtils.findViewByIdRecursive(R.id.accountTitle, inflate)) != null) {
            i = R.id.account_view;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.account_view, inflate);
            if (recyclerView != null) {
                i = R.id.bill_filter_view;
                RecyclerView recyclerView2 = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.bill_filter_view, inflate);
                if (recyclerView2 != null) {
                    i = R.id.btnReset;
                    BLTextView bLTextView = (BLTextView) AppUtils.findViewByIdRecursive(R.id.btnReset, inflate);
                    if (bLTextView != null) {
                        i = R.id.btnSubmit;
                        BLTextView bLTextView2 = (BLTextView) AppUtils.findViewByIdRecursive(R.id.btnSubmit, inflate);
                        if (bLTextView2 != null) {
                            i = R.id.detailsTitle;
                            TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.detailsTitle, inflate);
                            if (textView != null) {
                                i = R.id.ieTitle;
                                if (((TextView) AppUtils.findViewByIdRecursive(R.id.ieTitle, inflate)) != null) {
                                    i = R.id.typeTitle;
                                    if (((TextView) AppUtils.findViewByIdRecursive(R.id.typeTitle, inflate)) != null) {
                                        i = R.id.typeTitle2;
                                        View findViewByIdRecursive = AppUtils.findViewByIdRecursive(R.id.typeTitle2, inflate);
                                        if (findViewByIdRecursive != null) {
                                            return new VelveVikBinding((BLConstraintLayout) inflate, recyclerView, recyclerView2, bLTextView, bLTextView2, textView, findViewByIdRecursive);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
