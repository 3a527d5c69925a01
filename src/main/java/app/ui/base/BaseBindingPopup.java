package app.ui.base;

import android.content.Context;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import app.popup.BasePopup;

/**
 * A popup whose content is reached through a view binding: getViewBinding() binds the inflated
 * content (getImplLayoutId) once, and mViewBinding keeps it. After the content is made, the view
 * hooks run in this order, each calling the next unless a subclass stops it: initView, setupViews,
 * onBindViews, bindData, onContentReady, k. On show onShow runs, on dismissal onDismiss, then
 * onDismissed and l.
 */
public abstract class BaseBindingPopup<VB extends ViewBinding> extends BasePopup {
    public VB mViewBinding;

    public BaseBindingPopup(Context context) {
        super(context);
    }

    /** Binds the inflated content view. */
    public abstract VB getViewBinding();

    /** The tag that this popup's log lines carry. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** The binding of the content, made on first use. */
    public VB getMViewBinding() {
        if (mViewBinding == null && getPopupImplView() != null) {
            mViewBinding = getViewBinding();
        }
        return mViewBinding;
    }

    @Override
    public void setupDialog() {
        super.setupDialog();
        getMViewBinding();
        Log.d(getLogTag(), "content ready");
        initView();
    }

    public void initView() {
        setupViews();
    }

    public void setupViews() {
        onBindViews();
    }

    public void onBindViews() {
        bindData();
    }

    public void bindData() {
        onContentReady();
    }

    public void onContentReady() {
        k();
    }

    /** The last view hook after the content is made. */
    public void k() {
    }

    @Override
    public void onShowDialog() {
        super.onShowDialog();
        onShow();
    }

    public void onShow() {
    }

    @Override
    public void onDismissDialog() {
        super.onDismissDialog();
        onDismiss();
    }

    /** Called while shown (ValnoToNumDialog's pick), it closes the popup; once dismissed, the later hooks run. */
    public void onDismiss() {
        if (isShow()) {
            dismiss();
        } else {
            onDismissed();
        }
    }

    public void onDismissed() {
        l();
    }

    /** The last hook after the popup is dismissed. */
    public void l() {
    }
}
