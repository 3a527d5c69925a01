/*
 * Fetches level data for the current default gift and hands it to the GiftLevelPanel through
 * callbacks. Branch 0 asks the custom progress endpoint and parses a GiftLevelEntity; any other
 * branch asks the labor union detail endpoint and parses an AgencyGiftLevelEntity. Both paths take
 * the same steps: pick the gift, build a giftId parameter map, sign it, build and prepare a GET
 * request, then subscribe with a success handler and an error handler. Both handlers wrap one
 * ResultHandler, and the observable is passed through AppUtils.bindToDestroy with the panel's
 * GiftBoardDialog.
 */
package app.gift;

import app.task.RequestSigner;

import app.medal.ResultHandler;

import app.binding.AgencyGiftHolder;

import app.animation.GiftManager;

import params.ParamMap;
import app.collection.MapUtils;

import com.nw.nawa.voice.business.gift.entity.GiftEntity;
import com.nw.nawa.voice.business.gift.entity.GiftLevelEntity;
import com.nw.nawa.voice.business.gift.level.entity.AgencyGiftLevelEntity;

import levelview.LevelItemBinding;

import gift.board.GiftBoardDialog;

import app.util.pair.Tuple2;

import app.chat.CaseDispatchLambda;
import app.chat.LambdaDispatcher;

import app.network.HttpManager;

import app.common.Logger2;

import net.rentarex.HttpRequestFactory;

import app.util.AppUtils;

import app.click.DispatchWrapper;

import app.core.TaggedHandler;
import app.core.AnimationLoader;

public final class GiftLevelRunnable implements Runnable {
    public final int branch;
    public final GiftLevelPanel owner;

    public GiftLevelRunnable(GiftLevelPanel owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Stays null unless the default gift has a positive id; the null check that follows then
        // ends the run without any request.
        GiftEntity gift = null;
        GiftLevelPanel panel = this.owner;
        switch (this.branch) {
            case 0:
                LevelItemBinding binding = (LevelItemBinding) panel.getBinding().queue;
                GiftEntity gift2 = GiftManager.INSTANCE.getDefaultGift();
                if (gift2 != null) {
                    // A gift id of 0 or below, for example 0, counts as no gift, and nothing is
                    // fetched.
                    if (gift2.getGiftId() > 0) {
                        gift = gift2;
                    }
                    if (gift == null) {
                        return;
                    }
                    GiftBoardDialog dialog = panel.getViewModel();
                    int giftId = gift.getGiftId();
                    // The callback captures the gift, the level item binding and the panel that
                    // the result handler is given.
                    CaseDispatchLambda callback = new CaseDispatchLambda(gift, binding, panel, 1);
                    ParamMap commonParams = HttpManager.commonParams;
                    // Only giftId goes into the map; for gift 12 the query carries giftId=12.
                    ParamMap params = MapUtils.paramsOf(new Tuple2[] {new Tuple2("giftId", Integer.valueOf(giftId))});
                    ResultHandler handler = new ResultHandler(7, callback);
                    // prepare and sign run before the request is built, and the same params map is
                    // both signed and then encoded into the query given to the parser.
                    HttpManager.prepare(false);
                    RequestSigner.sign(params, HttpManager.commonParams, params, "");
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/gift/custom/progress");
                    HttpRequestFactory request = HttpRequestFactory.get("/room/gift/custom/progress");
                    request.prepare();
                    String query = HttpManager.encodeParams(params);
                    // Success goes to DispatchWrapper and errors to TaggedHandler, both forwarding
                    // to the ResultHandler built with 7.
                    AppUtils.bindToDestroy(request.toObservable(RequestSigner.createParser(request.param, "data", query, GiftLevelEntity.class, false)), dialog)
                            .subscribe(new DispatchWrapper(14, handler), new TaggedHandler(19, handler));
                    return;
                }
                return;
            default:
                // This branch reads holder rather than queue from the binding, so each branch
                // expects its own binding type.
                AgencyGiftHolder binding2 = (AgencyGiftHolder) panel.getBinding().holder;
                GiftEntity gift3 = GiftManager.INSTANCE.getDefaultGift();
                if (gift3 != null) {
                    if (gift3.getGiftId() > 0) {
                        gift = gift3;
                    }
                    if (gift == null) {
                        return;
                    }
                    GiftBoardDialog dialog2 = panel.getViewModel();
                    int giftId2 = gift.getGiftId();
                    LambdaDispatcher callback2 = new LambdaDispatcher(2, binding2, gift);
                    ParamMap commonParams2 = HttpManager.commonParams;
                    ParamMap params2 = MapUtils.paramsOf(new Tuple2[] {new Tuple2("giftId", Integer.valueOf(giftId2))});
                    ResultHandler handler2 = new ResultHandler(10, callback2);
                    HttpManager.prepare(false);
                    RequestSigner.sign(params2, HttpManager.commonParams, params2, "");
                    Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/gift/laborUnion/detail");
                    HttpRequestFactory request2 = HttpRequestFactory.get("/room/gift/laborUnion/detail");
                    request2.prepare();
                    String query2 = HttpManager.encodeParams(params2);
                    // TaggedHandler is the success handler here, with tag 16, while branch 0 uses
                    // it with tag 19 for errors; AnimationLoader takes the errors.
                    AppUtils.bindToDestroy(request2.toObservable(RequestSigner.createParser(request2.param, "data", query2, AgencyGiftLevelEntity.class, false)), dialog2)
                            .subscribe(new TaggedHandler(16, handler2), new AnimationLoader(15, handler2));
                    return;
                }
                return;
        }
    }
}
