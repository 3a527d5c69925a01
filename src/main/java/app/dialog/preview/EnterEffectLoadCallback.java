/*
 * Handles the two loading steps of an entrance-effect preview, with the step chosen by which
 * constructor built the object. Mode 0 receives a Bitmap, hands it to the AnimView as a
 * GiftIconProvider and starts playing the dialog's media URL. Mode 1 receives an SvgaResult. A
 * null result dismisses the dialog; otherwise the avatar from UserSession is loaded as a square
 * bitmap and CaseDispatchLambda gets it along with the SVGA view. Every call returns
 * UnitValue.INSTANCE.
 */
package app.dialog.preview;

import app.binding.GiftViewHolder;

import android.content.Context;
import android.graphics.Bitmap;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import callback.ResultCallback;

import app.svga2.SvgaResult;
import app.topup.ResultDispatcher;
import app.chat.CaseDispatchLambda;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.image.ImageLoadListener;
import app.util.pair.UnitValue;

import anim2.AnimPlayerHelper;

import app.util.ResourceUtils;

import app.session.UserSession;

import transform.CenterCropTransform;

import com.bumptech.glide.Glide;

public final class EnterEffectLoadCallback implements ResultCallback {
    public final int mode;
    public final GiftViewHolder binding;
    public final EnterEffectPreviewDialog host;

    /**
     * Holder-first argument order selects mode 0; the dialog-first constructor further down
     * selects mode 1.
     */
    public EnterEffectLoadCallback(GiftViewHolder giftViewHolder, EnterEffectPreviewDialog enterEffectPreviewDialog) {
        this.mode = 0;
        this.binding = giftViewHolder;
        this.host = enterEffectPreviewDialog;
    }

    @Override // callback.ResultCallback
    public final Object invoke(Object result) {
        switch (mode) {
            case 0:
                Bitmap bitmap = (Bitmap) result;
                AnimView animView = this.binding.animView;
                // The fetch resource is set before play is called, so the bitmap provider is
                // already attached when playback starts.
                animView.setFetchResource(new GiftIconProvider(bitmap));
                EnterEffectPreviewDialog dialog = this.host;
                // Completion is reported through a ResultDispatcher bound to the dialog.
                AnimPlayerHelper.play(animView, dialog.getMediaUrl(), 0, new ResultDispatcher(12, dialog)::invoke, 12);
                return UnitValue.INSTANCE;
            default:
                SvgaResult svgaResult = (SvgaResult) result;
                EnterEffectPreviewDialog enterEffectPreviewDialog = this.host;
                if (svgaResult == null) {
                    enterEffectPreviewDialog.dismissDialog();
                    return UnitValue.INSTANCE;
                }
                SVGAImageView iconView = this.binding.svgaView;
                // The avatar request is square, 50 dp on each side converted to pixels.
                int size = ResourceUtils.dp2px(50.0f);
                Context context = enterEffectPreviewDialog.getContext();
                String avatarUrl = UserSession.getAvatar();
                CaseDispatchLambda caseDispatchLambda = new CaseDispatchLambda(svgaResult, iconView, enterEffectPreviewDialog, 5);
                // Without a context or an avatar URL the lambda is invoked at once with null, so
                // the SVGA step still proceeds, with no avatar bitmap.
                if (context != null && avatarUrl != null && avatarUrl.length() != 0) {
                    ((GlideRequestBuilder) ((GlideRequestManager) Glide.with(context)).asBitmap().transform(new CenterCropTransform())
                            .load(avatarUrl)).applyDefaultOptions().applyIconOptions().addListener(new ImageLoadListener(caseDispatchLambda, 1)).submit(size, size);
                } else {
                    caseDispatchLambda.invoke(null);
                }
                return UnitValue.INSTANCE;

        }
    }

    public EnterEffectLoadCallback(EnterEffectPreviewDialog enterEffectPreviewDialog, GiftViewHolder giftViewHolder) {
        this.mode = 1;
        this.host = enterEffectPreviewDialog;
        this.binding = giftViewHolder;
    }
}
