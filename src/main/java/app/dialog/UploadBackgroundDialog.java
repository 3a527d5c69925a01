/*
 * Shows a centered popup with close, confirm and cancel buttons and a description. getViewBinding
 * finds the layout's views and builds the binding. setupDialog styles the confirm button from
 * isSelected and wires each button to an UploadButtonListener whose kind picks the action.
 * onConfirm and onCancel are read only when a button is clicked, while isSelected is read only
 * inside setupDialog, so it must be set before that runs.
 */
package app.dialog;

import app.binding.UploadBackgroundDialogBinding;

import app.dispatch.SwitchAction;

import app.factory.ProfileSupplier;

import app.util.ResourceUtils;

import app.tracking.ViewUtils;

import app.ui.base.BaseCenterPopup;

import app.view.ViewFinder;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

public final class UploadBackgroundDialog extends BaseCenterPopup {

    public static final int DEFAULT_ID = 0;

    public SwitchAction onConfirm;
    public ProfileSupplier onCancel;
    public boolean isSelected;

    public UploadBackgroundDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558618;
    }

    @Override
    public UploadBackgroundDialogBinding getViewBinding() {
        // Views are looked up in order, and id always holds the last one tried, so the exception
        // names the first view that is missing.
        View rootView = getPopupImplView();
        int id = R.id.close_button;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (imageView != null) {
            id = R.id.confirm_button;
            BLTextView confirmButton = (BLTextView) ViewFinder.findChildViewById(id, rootView);
            if (confirmButton != null) {
                id = R.id.cancel_button;
                TextView cancelButton = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (cancelButton != null) {
                    id = R.id.description;
                    // The description view only has to exist; it is not passed to the binding.
                    if ((TextView) ViewFinder.findChildViewById(id, rootView) != null) {
                        return new UploadBackgroundDialogBinding((BLConstraintLayout) rootView, imageView, confirmButton, cancelButton);
                    }
                }
            }
        }
        // Reached when any required view is absent; getResourceName turns the id into a readable
        // name for the message.
        String MissingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(MissingId));
    }

    @Override
    public String getLogTag() {
        return "UploadBgDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // With a null binding, no listeners are attached and the confirm button is not restyled.
        final UploadBackgroundDialogBinding dialogBinding = (UploadBackgroundDialogBinding) getMViewBinding();
        if (dialogBinding != null) {
            final BLTextView confirmButton = dialogBinding.confirmButton;
            // Listener kind 0 only dismisses; kinds 1 and 2 run onConfirm or onCancel first.
            ViewUtils.setClickListener(dialogBinding.closeButton,
                                        null,
                                        new UploadButtonListener(this, 0),
                                        3);

            // When selected, the confirm button gets a background with 28dp corners and a 1dp
            // stroke, plus a click listener. Otherwise it gets a plain filled shape, a different
            // text color and no listener.
            if (isSelected) {
                var confirmDrawable = new DrawableCreator.Builder()
                        .setShape(DrawableCreator.Shape.Rectangle)
                        .setSolidColor(ResourceUtils.getColor(2131100082))
                        .setStrokeColor(ResourceUtils.getColor(2131099870))
                        .setStrokeWidth(ResourceUtils.dp2px(1f))
                        .setCornersRadius(ResourceUtils.dp2px(28f)).build();

                confirmButton.setBackground(confirmDrawable);
                confirmButton.setTextColor(ResourceUtils.getColor(2131099870));
                ViewUtils.setClickListener(confirmButton,
                                            null,
                                            new UploadButtonListener(this, 1),
                                            3);
            } else {
                var disableChaDrawable = new DrawableCreator.Builder()
                        .setShape(DrawableCreator.Shape.Rectangle)
                        .setSolidColor(ResourceUtils.getColor(2131099974))
                        .setCornersRadius(ResourceUtils.dp2px(28f)).build();
                confirmButton.setBackground(disableChaDrawable);
                confirmButton.setTextColor(ResourceUtils.getColor(2131099874));
                // In this branch no listener is attached, and the button is also made unclickable.
                confirmButton.setClickable(false);
            }

            ViewUtils.setClickListener(dialogBinding.cancelButton,
                                        null,
                                        new UploadButtonListener(this, 2),
                                        3);
        }
    }
}
