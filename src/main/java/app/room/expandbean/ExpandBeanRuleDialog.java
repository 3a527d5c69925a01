/*
 * Draggable popup for the rules. Its only interactive view is a close button, wired to
 * ClickDispatcher in mode 0 together with this dialog. getViewBinding requires that button and
 * throws NullPointerException naming its resource when it is absent, while setupDialog skips the
 * wiring when the binding is null.
 */
package app.room.expandbean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ExpandBeanRuleBinding;
import app.ui.base.BaseDragPopup;
import app.util2.AppUtils;

/**
 * 规则弹窗
 */
public final class ExpandBeanRuleDialog extends BaseDragPopup {

    @Override
    public int getImplLayoutId() {
        return 2131558524;
    }

    @Override
    public String getLogTag() {
        return "ExpandBeanRuleDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();

        // Wiring happens only after super.setupDialog, and only when getMViewBinding returns a
        // binding.
        ExpandBeanRuleBinding binding = (ExpandBeanRuleBinding) this.getMViewBinding();
        if (binding != null) {
            // 设置关闭按钮点击
            binding.closeButton.setOnClickListener(new ClickDispatcher(0, this));
        }
    }

    /**
     * ViewBinding生成方法
     * @return 绑定后的ViewBinding
     */
    @Override
    public ExpandBeanRuleBinding getViewBinding() {
        View rootView = this.getPopupImplView();
        int resId = 2131361950;
        // The single required view; its id is kept in resId so the exception below can name it.
        ImageView closeButton = ((ImageView) AppUtils.findViewByIdRecursive(resId, rootView));
        if (closeButton != null) {
            return new ExpandBeanRuleBinding((ConstraintLayout) rootView, closeButton);
        }

        String resourceName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ExpandBeanRuleDialog(Context context) {
        super(context);
    }
}
