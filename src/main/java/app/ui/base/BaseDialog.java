package app.ui.base;

import android.app.Activity;

import androidx.viewbinding.ViewBinding;

/**
 * A binding popup whose subclass binds its views itself: bindViews() runs once the content is
 * made and sets binding, which getMViewBinding() then returns. release() closes it.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends BaseBindingPopup<VB> {
    public VB binding;

    public BaseDialog(Activity activity) {
        super(activity);
    }

    /** Binds the content views and fills them; called once the content is made. */
    public void bindViews() {
        binding = getViewBinding();
    }

    @Override
    public VB getMViewBinding() {
        return binding != null ? binding : super.getMViewBinding();
    }

    @Override
    public void onBindViews() {
        bindViews();
        super.onBindViews();
    }

    /** Closes the dialog. */
    public void release() {
        dismiss();
    }
}
