/*
 * Groups a screen's ConstraintLayout root with three nested bindings, two RoomGiftOverlay panels
 * and an overlay view, all required. It only stores them: getRoot returns the outer root, and each
 * nested binding keeps its own root for callers that need it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.apply.RoomGiftOverlay;
import app.click.AvatarItemBinding;
import app.dispatch2.DalvoTecItemBinding;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarItemBinding contentBinding;

    /**
     * A SwitchableItemBinding, whose getRoot returns its own rootView whatever its variant.
     */
    @NonNull
    public final SwitchableItemBinding toolbarBinding;

    @NonNull
    public final DalvoTecItemBinding footerBinding;

    @NonNull
    public final RoomGiftOverlay leftPanel;

    /**
     * Same type as leftPanel; the two are separate instances told apart only by field.
     */
    @NonNull
    public final RoomGiftOverlay rightPanel;

    @NonNull
    public final View overlayView;

    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarItemBinding contentBinding, @NonNull SwitchableItemBinding toolbarBinding, @NonNull DalvoTecItemBinding footerBinding, @NonNull RoomGiftOverlay leftPanel, @NonNull RoomGiftOverlay rightPanel, @NonNull View overlayView) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
        this.footerBinding = footerBinding;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
