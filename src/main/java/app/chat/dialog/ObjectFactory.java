/*
 * Builds values on demand for lazy holders: the type code given at construction picks what invoke
 * produces, from fragments and list adapters to a date format, a Matrix or a language-to-Locale
 * map. Codes 3, 4 and 20 instead run a side effect (rejoining the room, muting audio, posting a
 * region-update event) and return the unit value. Each call creates a new object, so caching is
 * left to the caller, as in OptionDialog's lazy adapter built from code 1.
 */
package app.chat.dialog;

import android.graphics.Matrix;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.home.event.EventUpdateRegionInfo;
import com.nw.nawa.voice.weight.GradientTextView;

import io.agora.rtc2.RtcEngine;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.agora.AgoraManager;
import app.room.callback.RoomEventHandler;
import app.room.callback.RoomStateManager;
import app.room.socket.AppState;
import app.room.adapter.UserCardAdapter;
import app.room.adapter.UserInfoAdapter;
import app.home3.HotHomeFragment;
import app.home3.CountryHomeFragment;
import app.fighter.FighterBoxAdapter;
import app.fighter.FighterWinnerAdapter;
import app.fighter.FighterSimplePrizeAdapter;
import app.fighter.FighterBannerAdapter;
import app.fighter.FighterPrizeAdapter;
import app.share2.MessageListAdapter;
import app.ui.album.AlbumAdapter;
import app.like.reward.LikeRankAdapter;
import app.like.reward.LikeRankRewardAdapter;
import app.util.pair.Tuple2;
import app.util.pair.UnitValue;
import app.room.game.RoomGameAdapter;
import app.room.game.EggUserAdapter;
import app.list.TextItemBinder;
import app.tracking.StateController;
import visitor.VisitorAdapter;
import app.collection.MapUtils;

import app.option.ProfileFragment;
import app.option.OptionAdapter;

import callback.Callback;

public final class ObjectFactory implements Callback {
    public final int type;

    public ObjectFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        // Shared result for the side-effect codes, which have no object to return.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                return new ProfileFragment();
            case 1:
                return new OptionAdapter();
            case 2:
                return new TextItemBinder();
            case 3:
                RoomEventHandler.rejoinRoom(true);
                return unitValue;
            case 4:
                // Muting happens only when the room owner uid is nonzero; the local microphone is
                // muted only if the user is among the members, and the user's admin flag is passed
                // along.
                if (RoomStateManager.getRoomOwnerUid() != 0) {
                    if (RoomStateManager.isSelfInMembers()) {
                        AgoraManager.setLocalAudioMuted(true, RoomStateManager.isSelfAdmin());
                    }
                    RtcEngine rtcEngine = AgoraManager.agoraEngine;
                    // agoraEngine can be null; in that case remote streams are left alone, while
                    // the local mute above still applies.
                    if (rtcEngine != null) {
                        rtcEngine.muteAllRemoteAudioStreams(true);
                    }
                }
                return unitValue;
            case 5:
                return new AppState();
            case 6:
                // Month.day pattern, so 7 March formats as 03.07; the English locale keeps the
                // digits ASCII whatever the device language.
                return new SimpleDateFormat("MM.dd", Locale.ENGLISH);
            case 7:
                return new StateController();
            case 8:
                return new UserCardAdapter();
            case 9:
                return new UserInfoAdapter();
            case 10:
                return new HotHomeFragment();
            case 11:
                return new CountryHomeFragment();
            case 12:
                return new FighterBoxAdapter();
            case 13:
                return new FighterWinnerAdapter();
            case 14:
                return new FighterSimplePrizeAdapter();
            case 15:
                return new FighterBannerAdapter();
            case 16:
                return new FighterPrizeAdapter();
            case 17:
                return new FighterPrizeAdapter();
            case 18:
                return new MessageListAdapter();
            case 19:
                return new AlbumAdapter();
            case 20:
                LiveEventBus.get(EventUpdateRegionInfo.class).post(new EventUpdateRegionInfo());
                return unitValue;
            case 21:
                return new VisitorAdapter(2);
            case 22:
                return new LikeRankAdapter();
            case 23:
                return new RoomGameAdapter();
            case 24:
                int i2 = GradientTextView.INITIAL_STATE;
                return new Matrix();
            case 25:
                // Keys are language-region tags and values are Locales built from bare language
                // codes; Indonesian uses the code in, which Java's Locale also uses for id.
                return MapUtils.paramsOf(new Tuple2[]{new Tuple2("en-US", Locale.ENGLISH), new Tuple2("ar-AE", new Locale("ar")), new Tuple2("id-ID", new Locale("in")), new Tuple2("pt-BR", new Locale("pt")), new Tuple2("es-ES", new Locale("es")), new Tuple2("tr-TR", new Locale("tr"))});
            case 26:
                return new LikeRankRewardAdapter();
            case 27:
                return new LikeRankRewardAdapter();
            case 28:
                return new LikeRankRewardAdapter();
            // Any code not listed above, including negatives and values past 28, yields an egg
            // user adapter with rankType 1. Codes 16 and 17, and 26 to 28, each return an
            // equivalent new instance.
            default:
                EggUserAdapter eggUserAdapter = new EggUserAdapter();
                eggUserAdapter.rankType = 1;
                return eggUserAdapter;
        }
    }
}
