/*
 * Receives VAP player callbacks for a gift preview and posts the resulting UI work through
 * MainThreadPoster instead of running it inside the callback. On failure it logs under the tag
 * VapManager and posts a SwitchAction built from the binding and the dialog. On each frame it
 * posts a PreviewAction carrying the frame number, dialog, binding and tag. The mode, fixed at
 * construction, decides which binding and dialog types the casts expect and which action code is
 * passed.
 */
package app.dialog.preview;

import animation.AnimConfig;

import app.common.Logger2;
import app.util.MainThreadPoster;

import androidx.core.view.W_2;
import androidx.datastore.preferences.protobuf.Q_2;

import app.binding.AnimatedCardBinding;
import app.binding.CustomGiftBinding;
import app.dispatch.SwitchAction;
import app.json.AppDispatchers;
import app.ui.base.BaseCenterPopup;
import app.util.pair.SafeLazy;
import app.vap.VapUtils;

import androidx.viewbinding.ViewBinding;

/**
 * VAP player callbacks. Mode 0 pairs AnimatedCardBinding with AgencyGiftPreviewDialog; any other
 * mode pairs CustomGiftBinding with CustomGiftPreviewDialog. A wrong pairing throws ClassCastException.
 */
public final class VapCallback extends VapUtils {
    public final int mode;
    public final ViewBinding holder;
    public final BaseCenterPopup owner;
    public final String tag;

    /**
     * tag is kept as given and handed to every PreviewAction.
     */
    public VapCallback(ViewBinding viewBinding, BaseCenterPopup baseCenterPopup, String tag, int i) {
        this.mode = i;
        this.holder = viewBinding;
        this.owner = baseCenterPopup;
        this.tag = tag;
    }

    @Override // app.vap.VapUtils
    public final void onFailed(int errorType, String errorMsg) {

        switch (mode) {
            case 0:
                Logger2.debug("VapManager", Q_2.k(errorType, "onFailed,errorType=", ",errorMsg=", errorMsg));
                // Action code 3 goes with mode 0 and code 5 with other modes; the action is only
                // posted here, so it runs later.
                SwitchAction switchAction = new SwitchAction(3, (AnimatedCardBinding) holder, (AgencyGiftPreviewDialog) owner);
                // Loads the dispatcher holder before posting.
                SafeLazy safeLazy = AppDispatchers.mainLazy;
                MainThreadPoster.post(new W_2(switchAction, 2));
                return;
            default:
                Logger2.debug("VapManager", Q_2.k(errorType, "onFailed,errorType=", ",errorMsg=", errorMsg));
                SwitchAction switchAction2 = new SwitchAction(5, (CustomGiftBinding) holder, (CustomGiftPreviewDialog) owner);
                SafeLazy safeLazy2 = AppDispatchers.mainLazy;
                MainThreadPoster.post(new W_2(switchAction2, 2));
                return;

        }
    }

    @Override // app.vap.VapUtils
    public final void onFrameUpdate(int frame, AnimConfig animConfig) {

        switch (mode) {
            case 0:
                PreviewAction previewAction = new PreviewAction(frame, (AgencyGiftPreviewDialog) owner, (AnimatedCardBinding) holder, tag, 0);
                SafeLazy safeLazy = AppDispatchers.mainLazy;
                // Each frame builds and posts its own PreviewAction, whose last argument, 0 or 1,
                // mirrors the mode.
                MainThreadPoster.post(new W_2(previewAction, 2));
                return;
            default:
                PreviewAction previewAction2 = new PreviewAction(frame, (CustomGiftPreviewDialog) owner, (CustomGiftBinding) holder, tag, 1);
                SafeLazy safeLazy2 = AppDispatchers.mainLazy;
                MainThreadPoster.post(new W_2(previewAction2, 2));
                return;

        }
    }
}
