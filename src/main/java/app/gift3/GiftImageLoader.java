/*
 * Serves as the result callback for the two media steps of an entrance effect, chosen by which
 * constructor was used. Kind 0 receives a bitmap and installs it, with the text, as replacement
 * content on the holder's VAP view, then plays the url. Kind 1 receives an SVGA result. A null
 * result closes the current effect and advances the player. A non-null result loads the url as a
 * square bitmap and passes it to a ChatActionLambda. Every path returns the unit value.
 */
package app.gift3;

import app.binding.GiftViewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import callback.ResultCallback;
import app.chat.ChatActionLambda;
import app.chat.LambdaDispatcher;
import app.util.ResourceUtils;
import app.room2.EntranceEffectPlayer;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.image.ImageLoadListener;
import anim2.AnimPlayerHelper;
import app.dialog.preview.GiftTextReplacer;
import app.room.event.VoiceRoomFragment;
import app.svga2.SvgaResult;
import transform.CenterCropTransform;
import app.util.pair.UnitValue;

public final class GiftImageLoader implements ResultCallback {
    public final int kind;
    public final GiftViewHolder holder;
    public final EntranceEffectPlayer player;
    public final String url;
    public final String text;

    /**
     * Argument order selects the role: passing the player first gives kind 1, which expects an
     * SVGA result.
     */
    public GiftImageLoader(EntranceEffectPlayer entranceEffectPlayer, GiftViewHolder giftViewHolder, String str, String str2) {
        this.kind = 1;
        this.player = entranceEffectPlayer;
        this.holder = giftViewHolder;
        this.url = str;
        this.text = str2;
    }

    /**
     * Passing the holder first gives kind 0, which expects a bitmap for a VAP animation.
     */
    public GiftImageLoader(GiftViewHolder giftViewHolder, String str, String str2, EntranceEffectPlayer entranceEffectPlayer) {
        this.kind = 0;
        this.holder = giftViewHolder;
        this.url = str;
        this.text = str2;
        this.player = entranceEffectPlayer;
    }

    @Override // callback.ResultCallback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        String text = this.text;
        String url = this.url;
        GiftViewHolder giftViewHolder = this.holder;
        EntranceEffectPlayer entranceEffectPlayer = this.player;
        switch (kind) {
            case 0:
                // The replacer holding the bitmap and text is set before playVapAnimation, so it
                // is already registered when playback begins.
                Bitmap bitmap = (Bitmap) obj;
                giftViewHolder.animView.setFetchResource(new GiftTextReplacer(bitmap, text, 2));
                AnimView animView = giftViewHolder.animView;
                // The dispatcher's invoke method is handed to the helper as a callback, and it
                // carries the holder and the player.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(12, giftViewHolder, entranceEffectPlayer);
                AnimPlayerHelper.playVapAnimation(animView, url, 0, lambdaDispatcher::invoke, 12);
                return unitValue;
            default:
                SvgaResult svgaResult = (SvgaResult) obj;
                // A null result shows nothing. The current holder's SVGA view and the container
                // are set to GONE, and playNext advances the queue. If there is no current holder,
                // nothing happens at all, not even playNext.
                if (svgaResult == null) {
                    GiftViewHolder currentHolder = (GiftViewHolder) entranceEffectPlayer.mHolder;
                    if (currentHolder != null) {
                        currentHolder.svgaView.setVisibility(8);
                        View view = (View) entranceEffectPlayer.mContainer;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        entranceEffectPlayer.playNext();
                    }
                } else {
                    SVGAImageView svgaView = giftViewHolder.svgaView;
                    // 50 dp converted to pixels is used as both the width and the height of the
                    // loaded bitmap.
                    int sizePx = ResourceUtils.dp2px(50.0f);
                    // The cast requires the player's fragment to be a VoiceRoomFragment. Its
                    // context may be null, which skips the load.
                    Context context = ((VoiceRoomFragment) entranceEffectPlayer.frFragment).getContext();
                    ChatActionLambda chatActionLambda = new ChatActionLambda(text, svgaResult, svgaView, entranceEffectPlayer, 2);
                    if (context != null) {
                        // Without a context or a non-empty url, the lambda is still called, with
                        // null in place of the bitmap.
                        if (url != null && url.length() != 0) {
                            // Load the image as a center-cropped bitmap of sizePx x sizePx, then hand it to the callback
                            ((GlideRequestManager) com.bumptech.glide.Glide.with(context)).asBitmap().transform(new CenterCropTransform())
                                    .load(url).listener(new ImageLoadListener(chatActionLambda, 1)).submit(sizePx, sizePx);
                        } else {
                            chatActionLambda.invoke(null);
                        }
                    } else {
                        chatActionLambda.invoke(null);
                    }
                }
                return unitValue;
        }
    }
}
