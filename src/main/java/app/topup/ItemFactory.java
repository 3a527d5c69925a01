package app.topup;

import app.adapter.MultiItemAdapter;
import app.callback.RoomSmallActivityAdapter;
import app.comb.CombItemAdapter;
import app.comb.CombSelectAdapter;
import callback.Callback;
import app.gift.list.GiftCpSelectAdapter;
import app.gift.list.RelationUserAdapter;
import app.home.delegate.CoinAdapter;
import app.home.delegate.HomeBannerDelegate;
import app.medal.ui.LockedMedalAdapter;
import app.medal.ui.LockedMedalListAdapter;
import app.medal.ui.MedalItemAdapter;
import app.medal.ui.MedalRankAdapter;
import app.medal.ui.NewMedalAdapter;
import app.message.MessageListCallback;
import app.message.MessageListAdapter;
import app.notice.NoticeChatAdapterDelegate;
import app.notice.NoticeChatItemAdapter;
import app.notice.adapter.NoticeChatListAdapter;
import app.profile.adapter.MedalAdapter;
import app.util.ResourceUtils;
import app.room.RoomRecordAdapter;
import app.room.badge.BadgeAdapter;
import app.room2.EntranceEffectPlayer;
import app.task2.GiftListAdapter;
import app.ui.adapter.MultiTypeHelper;
import app.util.pair.UnitValue;
import visitor.VisitorAdapter;
import db.ListController;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.appstart.NetStartup;

import android.graphics.Paint;
import android.graphics.Rect;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One Callback class that builds a different object on each invoke, chosen by the type code fixed
 * at construction. Most codes create a fresh instance per call. Any code outside 0–28 falls
 * through to MedalAdapter(36).
 */
public final class ItemFactory implements Callback {
    public final int type;

    public ItemFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new CombSelectAdapter();
            case 1:
                return new CombItemAdapter();
            case 2:
                return new MedalItemAdapter();
            case 3:
                return new LockedMedalAdapter();
            case 4:
                return new LockedMedalListAdapter();
            case 5:
                return new MedalRankAdapter();
            case 6:
                return new ListController();
            case 7:
                return new RoomSmallActivityAdapter();
            case 8:
                return new GiftListAdapter();
            case 9:
                return new NewMedalAdapter();
            case 10:
                return new GiftListAdapter();
            case 11:
                return new VisitorAdapter(1);
            case 12:
                Paint paint = new Paint();
                // -1 as an Android color int is 0xFFFFFFFF, opaque white.
                paint.setColor(-1);
                return paint;
            case 13:
                Paint paint2 = new Paint();
                // 12 dp is converted to pixels for the current screen density, so text size scales
                // with density.
                paint2.setTextSize(ResourceUtils.dp2px(12.0f));
                paint2.setFakeBoldText(true);
                paint2.setColor(ResourceUtils.getColor(R.color.color_red_badge));
                return paint2;
            case 14:
                return new Rect();
            case 15:
                // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale is.
                // SimpleDateFormat is not thread-safe, so each instance should stay on one thread.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            case 16:
                return new MessageListAdapter(new MessageListCallback());
            case 17:
                return new HomeBannerDelegate();
            case 18:
                return new CoinAdapter();
            case 19:
                // Item view types 1 and 2 must match the values the type listener reports, or rows
                // get no delegate.
                MultiItemAdapter noticeAdapter = new NoticeChatListAdapter();
                noticeAdapter.addItemType(1, new NoticeChatAdapterDelegate());
                noticeAdapter.addItemType(2, new NoticeChatItemAdapter());
                noticeAdapter.itemViewTypeListener = new MultiTypeHelper(16);
                return noticeAdapter;
            case 20:
                return new GiftCpSelectAdapter();
            case 21:
                return new RelationUserAdapter();
            case 22:
                return net.HttpHelper.headerProvider.invoke();
            case 23:
                return new MedalAdapter(20.0f);
            case 24:
                return new RoomRecordAdapter();
            case 25:
                return new app.share2.MessageListAdapter();
            case 26:
                // Unlike the other codes, this one performs an action and returns the unit value
                // instead of building an object.
                EntranceEffectPlayer.openAppSettings();
                return UnitValue.INSTANCE;
            case 27:
                return new BadgeAdapter();
            case 28:
                return new ListController();
            // Same class as code 23 but with 36 instead of 20, so the two codes give differently
            // sized adapters.
            default:
                return new MedalAdapter(36.0f);
        }
    }
}
