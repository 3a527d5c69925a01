/*
 * Routes a click on a home banner by the banner's skip type, and also passes the same banner list
 * to a message transform. onClick reads the entity at the clicked position. Type 1 hands the skip
 * uri to the deep link router, type 2 treats it as a room id and posts EventEnterRoom, and type 3
 * posts EventOpenNewWeb with it. Any other type does nothing.
 */
package app.home.delegate;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity;
import com.nw.nawa.voice.global.EventEnterRoom;
import com.nw.nawa.voice.global.EventOpenNewWeb;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import app.banner.BannerCallback;

import app.collections.ListUtils;

import app.event.dispatch.AppHelper;

import app.jalrinia.AppUtils;

public final class BannerClickListener implements BannerCallback, com.netease.nimlib.p.f_2.b_2 {
    public final List banners;

    public BannerClickListener(BannerViewPager pager, List list) {
        this.banners = list;
    }

    @Override
    public void onClick(int i) {
        int parseInt;
        // When getOrNull gives null for the position, the click is ignored.
        HomeBannerEntity homeBannerEntity = (HomeBannerEntity) ListUtils.getOrNull(i, this.banners);
        if (homeBannerEntity != null) {
            int skipType = homeBannerEntity.getSkipType();
            if (skipType != 1) {
                if (skipType != 2) {
                    if (skipType == 3) {
                        String skipUri = homeBannerEntity.getSkipUri();
                        // A null or empty uri posts no web event.
                        if (skipUri != null && skipUri.length() != 0) {
                            EventOpenNewWeb eventOpenNewWeb = new EventOpenNewWeb(homeBannerEntity.getSkipUri(), null);
                            LiveEventBus.get(EventOpenNewWeb.class).post(eventOpenNewWeb);
                        }
                    }
                } else {
                    // A non-numeric uri such as "abc" makes parseInt throw; the throwable goes to
                    // AppUtils.failure and does not escape the click.
                    try {
                        String string = homeBannerEntity.getSkipUri();
                        if (string != null) {
                            parseInt = Integer.parseInt(string);
                        } else {
                            parseInt = 0;
                        }
                        // Only a positive room id posts the event, so a null uri (taken as 0) or
                        // "-5" does nothing.
                        if (parseInt > 0) {
                            EventEnterRoom eventEnterRoom = new EventEnterRoom(parseInt);
                            LiveEventBus.get(EventEnterRoom.class).post(eventEnterRoom);
                        }
                    } catch (Throwable throwable) {
                        AppUtils.failure(throwable);
                    }
                }
            } else {
                AppHelper.routeDeepLink(homeBannerEntity.getSkipUri());
            }
        }
    }

    @Override
    public Object transform(Object object) {
        // The object must be an IMMessage, or the cast throws ClassCastException before the call.
        return com.netease.nimlib.n.j.d(this.banners, (IMMessage) object);
    }

    /**
     * Like the other constructor, this one stores only the list.
     */
    public BannerClickListener(List list) {
        this.banners = list;
    }
}
