/*
 * Centered popup for choosing role 2 or 4 for one target user. setupDialog shows the current role
 * with two check marks and gives the binding and the dialog to ModifyRoleClickListener, so tapping
 * a row changes role. It wires cancel and confirm to ManagerDialogClickListener, whose confirm
 * path sends targetUid and role. It also sends a GET to /room/stream/getMemberRoleCount for the
 * room owner's uid and subscribes CallbackDispatcher and ResponseDispatcher, which both wrap one
 * ResultHandler built on the binding. role is the only mutable state, and both listener classes
 * share it.
 */
package app.room;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.noober.background.view.BLConstraintLayout;
import com.nw.nawa.voice.business.room.entity.ManagerNumEntity;

import app.binding.DialogModifyManagerBinding;
import callback.ResultCallback;
import app.lifecycle.LifecycleBinder;
import app.common.Logger2;
import app.mall.mine.CallbackDispatcher;
import app.mall.mine.ResponseDispatcher;
import app.medal.ResultHandler;
import app.network.HttpManager;
import app.room.callback.RoomStateManager;
import app.task.RequestSigner;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.collection.MapUtils;
import params.ParamMap;
import app.util.pair.Tuple2;
import app.util2.AppUtils;
import net.rentarex.HttpRequestFactory;

/**
 * 设置管理员弹窗
 */
public final class ModifyManagerDialog extends BaseCenterPopup<DialogModifyManagerBinding> {

    /**
     * Fixed for each dialog. The confirm handler reads it through getTargetUid.
     */
    public final int targetUid;
    public ResultCallback callback;
    /**
     * Starts as the caller's role and is overwritten by row taps. ManagerDialogClickListener sends
     * whatever value it holds when confirm is clicked.
     */
    public int role;

    public static final int flag=0;
    public ModifyManagerDialog(Activity activity,int targetUid,int role) {
        super(activity);
        this.targetUid=targetUid;
        this.role=role;
    }

    public final int getTargetUid() {
        return targetUid;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        DialogModifyManagerBinding vb = getMViewBinding();
        if (vb != null) {
            // 角色 3 按 2 处理
            if (role == 3) {
                role = 2;
            }
            // A role other than 2, 3 or 4 selects neither check mark and stays unchanged until a
            // row is tapped.
            vb.role2CheckIv.setSelected(role == 2);
            vb.role4CheckIv.setSelected(role == 4);

            // Code 0 selects role 2 and code 1 selects role 4. Both listeners share this binding,
            // so each tap can clear the other row's check mark.
            ViewUtils.setClickListener(vb.role2Layout, null, new ModifyRoleClickListener(vb, this, 0), 3);

            ViewUtils.setClickListener(vb.role4Layout, null, new ModifyRoleClickListener(vb, this, 1), 3);
            ViewUtils.setClickListener(vb.cancelTv, null, new ManagerDialogClickListener(this, 0), 3);
            ViewUtils.setClickListener(vb.confirmTv, null, new ManagerDialogClickListener(this, 1), 3);

            // 拉取当前房间各角色人数
            ResultHandler resultHandler = new ResultHandler(17, vb);
            Tuple2[] params = new Tuple2[1];
            // The request is keyed by the room owner's uid from RoomStateManager, not by
            // targetUid.
            Integer roomUid = RoomStateManager.getRoomOwnerUid();
            params[0] = new Tuple2("roomUid", roomUid);
            ParamMap paramMap = MapUtils.paramsOf(params);
            // The parameter map is signed before it is encoded, and the encoded string goes to the
            // response parser as its data.
            HttpManager.prepare(false);
            RequestSigner.sign(paramMap, HttpManager.commonParams, paramMap, "sn");
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/room/stream/getMemberRoleCount");
            HttpRequestFactory request = HttpRequestFactory.get("/room/stream/getMemberRoleCount");
            request.prepare();
            String data = HttpManager.encodeParams(paramMap);
            // The observable is passed to LifecycleBinder.bind together with this dialog before
            // subscribing. The same resultHandler backs both dispatchers.
            LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", data, ManagerNumEntity.class, false)), this)
                    .subscribe(new CallbackDispatcher(18, resultHandler), new ResponseDispatcher(17, resultHandler));
        }
    }

    @Override
    public int getImplLayoutId() {
        return 2131558576;
    }

    @Override
    public DialogModifyManagerBinding getViewBinding() {
        View rootView = getPopupImplView();
        // Uses the same fail-fast lookup as the other dialogs: nine ids in order, with i updated
        // before each, so the exception names the first missing view. The last text view is only
        // checked to exist.
        int i = 2131362660;
        ImageView closeBtn = (ImageView) AppUtils.findViewByIdRecursive(2131362660, rootView);
        if (closeBtn != null) {
            i = 2131362661;
            ImageView closeRl = (ImageView) AppUtils.findViewByIdRecursive(2131362661, rootView);
            if (closeRl != null) {
                i = 2131362909;
                LinearLayout l1 = (LinearLayout) AppUtils.findViewByIdRecursive(2131362909, rootView);
                if (l1 != null) {
                    i = 2131362917;
                    LinearLayout l2 = (LinearLayout) AppUtils.findViewByIdRecursive(2131362917, rootView);
                    if (l2 != null) {
                        i = 2131363488;
                        com.noober.background.view.BLTextView num1Tv = (com.noober.background.view.BLTextView) AppUtils.findViewByIdRecursive(2131363488, rootView);
                        if (num1Tv != null) {
                            i = 2131363686;
                            android.widget.TextView num2Tv = (android.widget.TextView) AppUtils.findViewByIdRecursive(2131363686, rootView);
                            if (num2Tv != null) {
                                i = 2131363724;
                                android.widget.TextView text1 = (android.widget.TextView) AppUtils.findViewByIdRecursive(2131363724, rootView);
                                if (text1 != null) {
                                    i = 2131363738;
                                    android.widget.TextView text2 = (android.widget.TextView) AppUtils.findViewByIdRecursive(2131363738, rootView);
                                    if (text2 != null) {
                                        i = 2131363832;
                                        if (((android.widget.TextView) AppUtils.findViewByIdRecursive(2131363832, rootView)) != null) {
                                            return new DialogModifyManagerBinding((BLConstraintLayout) rootView, closeBtn, closeRl, l1, l2, num1Tv, num2Tv, text1, text2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }


    @Override
    public String getLogTag() {
        return "ModifyManagerDialog";
    }
}
