/*
 * Lucky-wheel state kept in static fields, plus two server requests for it. Both requests build a
 * parameter map holding just the room owner's uid under roomUid, prepare HttpManager, sign the map
 * with the common params under the key sn, log the path and send it. fetchConfig is a GET whose
 * data field is parsed to a LuckyWheelConfigEntity and tied to a popup; fetchGameDetail is a POST
 * parsed to a LuckyWheelEntity and tied to a LifecycleOwner. Each hands the same wrapped handler
 * to both its success and its error subscriber.
 */
package app.luckywheel;

import androidx.lifecycle.LifecycleOwner;

import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelConfigEntity;
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity;

import java.util.ArrayList;

import app.ui.base.BaseCenterPopup;
import app.egg.ActionCallback;
import params.ParamMap;
import app.collection.MapUtils;
import app.network.HttpManager;
import app.util.pair.SafeLazy;
import app.util.pair.Tuple2;
import prefs.PreferenceStore;
import app.room.callback.RoomStateManager;
import app.common.Logger2;
import app.task.RequestSigner;
import notice.chat.NoticeResponseHandler;
import net.rentarex.HttpRequestFactory;
import app.util.AppUtils;
import app.text.CommonUtils;
import app.api.ApiCallback;
import app.api.CameraSessionCallback;
import app.login2.MultiCallback;
import callback.ResultCallback;
import app.room.background2.PagerProviderAction;
import app.chat.ResultHandler;

public abstract class AppConfig {

    public static LuckyWheelEntity luckyWheelEntity;

    /**
     * Null until set; LuckyWheelRuleDialog fetches the config when it finds null here, while
     * LuckyWheelJoinTipsDialog just passes a null rate on.
     */
    public static LuckyWheelConfigEntity config;
    public static boolean joinTipsShown;
    public static boolean ruleShown;
    /**
     * The count LuckyWheelCloseTipsDialog formats into its message.
     */
    public static int musicPlayCount;

    public static final ArrayList pendingCallbacks = new ArrayList();

    public static boolean isMusicPlaying() {
        SafeLazy safeLazy = PreferenceStore.store;
        // The preference defaults to true, so music counts as playing until the flag is saved as
        // false.
        return PreferenceStore.getInstance().getBoolean("LUCKY_MUSIC_IS_PLAYING", true);
    }

    public static void fetchConfig(BaseCenterPopup<?> popup, ActionCallback actionCallback) {
        ParamMap commonParams = HttpManager.commonParams;
        Tuple2[] tuple2Arr = {new Tuple2("roomUid", RoomStateManager.getRoomOwnerUid())};
        ParamMap params = MapUtils.paramsOf(tuple2Arr);
        NoticeResponseHandler successHandler = new NoticeResponseHandler(actionCallback, 11);

        HttpManager.prepare(false);
        // Signing happens before the request is built and before the params are encoded for the
        // parser at 122.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn");
        Logger2.log(4, "HttpManager", "请求GET=/turntable/config");
        HttpRequestFactory request = HttpRequestFactory.get("/turntable/config");
        request.prepare();
        String encodedParams = HttpManager.encodeParams(params);
        // bindToDestroy ties the stream to the popup; success goes to CameraSessionCallback kind 3
        // and failure to MultiCallback kind 26, both wrapping the one NoticeResponseHandler.
        AppUtils.bindToDestroy(request.toObservable(RequestSigner.createParser(request.param, "data", encodedParams, LuckyWheelConfigEntity.class, false)), popup)
                .subscribe(new CameraSessionCallback(3, successHandler), new MultiCallback(26, successHandler));
    }

    public static void fetchGameDetail(LifecycleOwner lifecycleOwner, ResultCallback resultCallback, PagerProviderAction action) {
        ParamMap commonParams = HttpManager.commonParams;
        Tuple2[] tuple2Arr = {new Tuple2("roomUid", RoomStateManager.getRoomOwnerUid())};
        ParamMap params = MapUtils.paramsOf(tuple2Arr);

        ResultHandler successHandler = new ResultHandler(21, resultCallback, action);
        HttpManager.prepare(false);
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn");
        Logger2.log(4, "HttpManager", "请求POST=/turntable/gameDetail");
        // The stream is tied to lifecycleOwner; ApiCallback kind 5 takes success and
        // CameraSessionCallback kind 4 takes failure, both around one ResultHandler.
        CommonUtils.subscribeWithLifecycle(HttpRequestFactory.post("/turntable/gameDetail"), params, LuckyWheelEntity.class, false, lifecycleOwner)
                .subscribe(new ApiCallback(5, successHandler), new CameraSessionCallback(4, successHandler));

    }

}
