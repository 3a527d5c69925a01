/*
 * Switches a room's background between a still image and a PAG animation according to room info,
 * fast mode and a mic flag. The constructor subscribes three RoomEventObserver instances, numbered
 * 0 to 2, to the fast-mode, ludo-start and ludo-close events. applyRoomInfo first sets the
 * mirroring of both views. If RoomStateManager.micEnabled is set, it shows a fixed drawable and
 * stops there. Otherwise it loads the default picture through Glide and passes the animation URL
 * to loadBackground. loadBackground either starts an async PAG load or hides the PAG view and
 * shows animView.
 */
package app.room.background;

import app.click.AvatarItemBinding;
import app.image.GlideRequestBuilder;
import app.image.GlideRequestManager;
import app.image.ImageTransform;
import app.medal.MultiCallback;
import app.room.callback.RoomStateManager;
import app.room.event.VoiceRoomFragment;
import app.view.ViewHelper;
import prefs.PreferenceStore;
import transform.BitmapPool;
import com.bumptech.glide.load.Transformation;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;
import com.nw.nawa.voice.business.room.event.EventRoomFastModeChange;
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIClose;
import com.nw.nawa.voice.business.room.ludo.entity.EventLudoUIStart;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public final class RoomBackgroundController {
    public final AvatarItemBinding views;
    public RoomBackgroundController(AvatarItemBinding adapterViews, VoiceRoomFragment fragment) {
        views = adapterViews;
        RoomEventObserver roomEventObserver = new RoomEventObserver(this, 0);
        // Each subscription uses the fragment as its lifecycle owner, so the bus delivers these
        // events according to the fragment's lifecycle rather than for the controller's whole
        // life.
        LiveEventBus.get(EventRoomFastModeChange.class).observe(fragment, roomEventObserver);
        RoomEventObserver roomEventObserver2 = new RoomEventObserver(this, 1);
        LiveEventBus.get(EventLudoUIStart.class).observe(fragment, roomEventObserver2);
        RoomEventObserver roomEventObserver3 = new RoomEventObserver(this, 2);
        LiveEventBus.get(EventLudoUIClose.class).observe(fragment, roomEventObserver3);
    }
    public final void applyRoomInfo(RoomInfoEntity roomInfoEntity) {
        AvatarItemBinding adapterViews = views;
        PAGView pAGView = adapterViews.backgroundPag;
        ImageView imageView = adapterViews.backgroundImage;
        // Theme 2 mirrors both layers; any other theme, and null info, set rotationY back to 0 on
        // both views.
        if (roomInfoEntity != null && roomInfoEntity.getThemeId() == 2) {
            ViewHelper.mirrorForRtl(imageView);
            ViewHelper.mirrorForRtl(pAGView);
        } else {
            imageView.setRotationY(0.0f);
            pAGView.setRotationY(0.0f);
        }
        boolean micEnabled = RoomStateManager.micEnabled;
        // With the flag set, the room's own picture and animation URL are never loaded: the image
        // gets a fixed drawable, the PAG view is stopped and hidden, and animView is shown.
        if (micEnabled) {
          imageView.setImageResource(2131231674);
          pAGView.stop();
          pAGView.setVisibility(View.GONE);
          adapterViews.animView.setVisibility(View.VISIBLE);
          return;
        }
        boolean themeOne = roomInfoEntity != null && roomInfoEntity.getThemeId() == 1;
        String url = roomInfoEntity != null ? roomInfoEntity.getDefBackpic() : null;
        // Theme 1 gets a BitmapPool transformation, any other theme or null info an
        // ImageTransform; a null url is still passed on to Glide.
        Transformation<android.graphics.Bitmap> transformation = themeOne ? new BitmapPool() : new ImageTransform();

        Glide.with(imageView.getContext()).asBitmap().load(url).transform(transformation).into(imageView);
        // The repeat count is set before loadBackground starts the async load, so it is already in
        // place when the loaded file arrives.
        pAGView.setRepeatCount(-1);
        loadBackground(roomInfoEntity != null ? roomInfoEntity.getBgAnimationUrl() : null);
    }
    public final void loadBackground(String url) {
        boolean fastMode;
        AvatarItemBinding adapterViews = views;
        PAGView pAGView = adapterViews.backgroundPag;
        int mode = RoomStateManager.defaultMode;
        fastMode = PreferenceStore.getInstance().getBoolean("ROOM_FAST_MODE", false);
        // Animated background only outside fast mode and with a URL
        if (!fastMode && url != null && url.length() != 0) {
            // LoadAsync returns at once; the MultiCallback built with 3, the views and this
            // controller receives the loaded file later.
            MultiCallback presenter = new MultiCallback(3, adapterViews, this);
            PAGFile.LoadAsync(url, presenter);
        } else {
            // Stopping before hiding halts any animation left from an earlier room, and animView
            // is shown in its place.
            pAGView.stop();
            pAGView.setVisibility(View.GONE);
            adapterViews.animView.setVisibility(View.VISIBLE);
        }
    }
}
