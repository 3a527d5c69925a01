/*
 * Runnable for the gift panel presenter, whose selector chooses between two jobs. Selector 0
 * fetches the gift panel for the current gift type: it builds a one-entry parameter map, signs it,
 * issues a GET to /room/gift/panel and routes the parsed reply into a GiftLoadCallback. Any other
 * selector asks the panel adapter to refresh only the item at the presenter's selectedIndex.
 */
package app.dispatch;

import app.animation.GiftManager;

import app.animation.GiftLoadCallback;

import app.core.AnimationLoader;

import app.click.DispatchWrapper;

import app.medal.ResultHandler;

import app.network.HttpManager;

import app.task.RequestSigner;

import app.util.AppUtils;

import app.util.pair.Tuple2;

import net.rentarex.HttpRequestFactory;

import app.collection.MapUtils;

import params.ParamMap;

import app.common.Logger2;

import com.nw.nawa.voice.business.gift.content.entity.GiftPagePayloadEntity;
import com.nw.nawa.voice.business.gift.entity.GiftResEntity;

public final class GiftPanelLoader implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final GiftPanelPresenter this$0;

    public /* synthetic */ GiftPanelLoader(GiftPanelPresenter giftPanelPresenter, int i) {
        this.$r8$classId = i;
        this.this$0 = giftPanelPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        GiftPanelPresenter giftPanelPresenter = this.this$0;
        switch (i) {
            case 0:
                int sortMode = GiftManager.sortMode;
                Tuple2[] tuple2Arr = new Tuple2[1];
                // The request uses GiftManager.currentGiftType at run time, not the id that
                // scheduleLoad recorded. A load queued for one type therefore fetches whatever
                // type is current when the delay expires.
                int i2 = GiftManager.currentGiftType;
                ResultHandler resultHandler = new ResultHandler(2, giftPanelPresenter);
                ParamMap commonParams = HttpManager.commonParams;
                Integer valueOf = Integer.valueOf(i2);
                tuple2Arr[0] = new Tuple2("giftType", valueOf);
                ParamMap r2 = MapUtils.paramsOf(tuple2Arr);
                GiftLoadCallback giftLoadCallback = new GiftLoadCallback(i2, resultHandler, 1);
                HttpManager.prepare(false);
                // r2 is passed as both the source and the target of signing. The encodeParams(r2)
                // call below therefore encodes the map exactly as sign leaves it, so signing has
                // to happen first.
                RequestSigner.sign(r2, HttpManager.commonParams, r2, "sn");
                Logger2.log(4, "HttpManager", "请求GET=/room/gift/panel");
                HttpRequestFactory requestFactory = HttpRequestFactory.get("/room/gift/panel");
                requestFactory.prepare();
                String encodeParams = HttpManager.encodeParams(r2);
                // The "data" field of the reply is parsed into a GiftResEntity. The stream is tied
                // to the host dialog's lifetime, and the success and error subscribers both wrap
                // the same GiftLoadCallback.
                AppUtils.bindToDestroy(requestFactory.toObservable(RequestSigner.createParser(requestFactory.param, "data", encodeParams, GiftResEntity.class, false)), giftPanelPresenter.host).subscribe(new AnimationLoader(24, giftLoadCallback), new DispatchWrapper(21, giftLoadCallback));
                return;
            default:
                // Passing a payload to notifyItemChanged requests a partial rebind of that one
                // position instead of a full redraw.
                giftPanelPresenter.getPanel().notifyItemChanged(giftPanelPresenter.selectedIndex, new GiftPagePayloadEntity(1, 0, 0, 0, null, null, null));
                return;
        }
    }
}
