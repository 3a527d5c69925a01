/*
 * Static state for room sharing, kept across dialog instances. This includes the list of users
 * chosen to share with, which ShareClickListener reads when sending. It also issues the request
 * for the room's share data.
 */
package app.room.share;

import androidx.lifecycle.LifecycleOwner;

import app.factory.ErrorConsumer;
import app.factory.UploadCallback;
import app.network.HttpManager;
import app.room.callback.RoomStateManager;
import app.task.RequestSigner;
import app.util.pair.Tuple2;

import app.common.Logger2;

import app.callback.CallbackInterface;

import app.request.RequestHelper;

import java.util.ArrayList;

import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity;

import net.rentarex.HttpRequestFactory;

import app.collection.MapUtils;
import params.ParamMap;

public abstract class RoomShareHelper {
    public static String signature = "";
    /**
     * The list is static and final, so the same selection persists until code clears it. Sending
     * removes duplicate uids from it.
     */
    public static final ArrayList<ShareUserEntity> selectedUsers = new ArrayList<>();
    public static int shareLayout = 1;
    public static int shareScope = 1;
    public static int shareStatus = 1;
    public static int shareTab = 1;

    public static void requestRoomShareData(LifecycleOwner lifecycleOwner, CallbackInterface callback) {
        // The only parameter is roomUid, taken from the room owner's uid.
        ParamMap params = MapUtils.paramsOf(new Tuple2[]{new Tuple2("roomUid", RoomStateManager.getRoomOwnerUid())});
        HttpManager.prepare(false);
        // Passes the parameters and HttpManager's common parameters to the signer with the key
        // "sn". This happens after prepare and before the request is built.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn");
        Logger2.log(4, "HttpManager", "请求POST=/room/share/data");
        // The response is read as a String and bound to the lifecycle owner. Success goes to an
        // UploadCallback with code 2 and errors to an ErrorConsumer with code 3, both built around
        // the caller's callback.
        app.text.CommonUtils.INSTANCE.subscribeWithLifecycle(HttpRequestFactory.post("/room/share/data"), params, String.class, false, lifecycleOwner).subscribe(new UploadCallback(callback, 2), new ErrorConsumer(callback, 3));
    }
}
