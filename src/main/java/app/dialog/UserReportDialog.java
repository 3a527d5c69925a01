/*
 * Shows a draggable popup for reporting or blocking one user, identified by userId. setupDialog
 * asks UserSession for the user's info through the top activity and wires the close, top, block
 * and report taps to MenuActionListener. It also sends a GET to /user/blacklist/checkBothSides
 * with the target id as tgUid, parses the reply as CheckBlackStateEntity and hands both outcomes
 * to one ResultHandler. getViewBinding resolves the layout's views and names the first missing
 * one. userId must be set before setupDialog, since both requests read it.
 */
package app.dialog;

import app.common.Logger2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.UserReportDialogBinding;
import app.result.ResultConsumer;
import app.chat.LambdaDispatcher;
import app.chat.ResultHandler;
import app.consumer.ErrorConsumer;
import app.network.HttpManager;
import app.report.ErrorReporter;
import app.task.RequestSigner;
import app.lifecycle.LifecycleBinder;
import app.session.UserSession;
import app.tracking.ViewUtils;
import app.ui.base.BaseDragPopup;
import app.view.ViewFinder;

import com.noober.background.view.BLConstraintLayout;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.blacklist.entity.CheckBlackStateEntity;

import host.HostActivity;

import net.rentarex.HttpRequestFactory;

final public class UserReportDialog extends BaseDragPopup<UserReportDialogBinding> {

    /**
     * Target of both the info fetch and the blacklist check; in the blacklist check it travels as
     * tgUid.
     */
    public int userId;
    public static final int DEFAULT_MODE = 0;
    public String reportReason;
    public boolean isSelected;

    public UserReportDialog(Context context) {
        super(context);
    }

    @Override
    public @NonNull String getLogTag() {
        return "UserReportDialog";
    }

    @Override
    public @LayoutRes int getImplLayoutId() {
        return R.layout._fragment_user_report_dialog;
    }

    @Override
    public final void setupDialog() {
        // When the binding is null, no listener is attached and neither request is sent.
        super.setupDialog();
        UserReportDialogBinding mViewBinding = getMViewBinding();
        if (mViewBinding != null) {
            // The binding is read a second time for the info fetch. The fetch also needs a top
            // activity and is skipped without one, while the click listeners below are attached
            // either way.
            UserReportDialogBinding binding = getMViewBinding();
            if (binding != null) {
                HostActivity currentActivity = ErrorReporter.getTopActivity();
                if (currentActivity != null) {
                    // The LambdaDispatcher receives both this dialog and the binding; its numeric
                    // argument is passed through as given.
                    UserSession.fetchUserInfo(currentActivity, userId, 3, new LambdaDispatcher(11, this, binding));
                }
            }
            // The second MenuActionListener argument selects the action. Values 0 to 3 are each
            // used once in this method.
            ViewUtils.setClickListener(mViewBinding.ivClose, null, new MenuActionListener(this, 0), 3);
            ViewUtils.setClickListener(mViewBinding.ivTopAction, null, new MenuActionListener(this, 1), 3);
            // The top activity is looked up again here. If there is none, the blacklist check is
            // skipped, but the block and report listeners after this block are still attached.
            HostActivity currentActivity = ErrorReporter.getTopActivity();
            if (currentActivity != null) {
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                // The handler is created before the request so that one instance receives both
                // success and error.
                ResultHandler resultHandler = new ResultHandler(4, this, mViewBinding);
                // The only parameter pair carries the target user under the key tgUid.
                pairs[0] = new kotlin.Pair<>("tgUid", userId);
                V.f_2 params = V.i_2.b(pairs);
                HttpManager.prepare(false);
                // Signing, with key sn, happens after HttpManager.prepare and before encodeParams,
                // so the encoded data string is built from the params after signing.
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn");
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/blacklist/checkBothSides");
                HttpRequestFactory request = HttpRequestFactory.get("/user/blacklist/checkBothSides");
                // prepare runs before the observable and its parser are built from request.param
                // below.
                request.prepare();
                String data = HttpManager.encodeParams(params);
                // The response is parsed as CheckBlackStateEntity. The subscription is tied to the
                // current activity through LifecycleBinder. Success and error both go to the same
                // ResultHandler.
                LifecycleBinder.bind(request.toObservable(RequestSigner.createParser(request.param, "data", data, CheckBlackStateEntity.class, false)), currentActivity)
                        .subscribe(new ResultConsumer(3, resultHandler), new ErrorConsumer(3, resultHandler));
            }
            ViewUtils.setClickListener(mViewBinding.tvBlockAction, null, new MenuActionListener(this, 2), 3);
            ViewUtils.setClickListener(mViewBinding.tvReportAction, null, new MenuActionListener(this, 3), 3);
        }
    }

    // Looks up every view of the layout; a missing required view ends in a NullPointerException naming its ID.
    @Override
    public UserReportDialogBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // Reassigned before each lookup to the literal reported if that lookup fails; when adding
        // a view, keep it in step with the R.id being searched.
        int id = 2131361997;
        if ((BLConstraintLayout) ViewFinder.findChildViewById(R.id.cl_root, popupImplView) != null) {
            id = 2131362308;
            ImageView ivDecoration = (ImageView) ViewFinder.findChildViewById(R.id.iv_avatar, popupImplView);
            if (ivDecoration != null) {
                id = 2131362401;
                ImageView ivFrame = (ImageView) ViewFinder.findChildViewById(R.id.iv_charm_level, popupImplView);
                if (ivFrame != null) {
                    id = 2131362419;
                    ImageView ivClose = (ImageView) ViewFinder.findChildViewById(R.id.iv_close, popupImplView);
                    if (ivClose != null) {
                        id = 2131362427;
                        ImageView ivTopAction = (ImageView) ViewFinder.findChildViewById(R.id.iv_corner_action, popupImplView);
                        if (ivTopAction != null) {
                            id = 2131362480;
                            ImageView ivBadge = (ImageView) ViewFinder.findChildViewById(R.id.iv_country, popupImplView);
                            if (ivBadge != null) {
                                id = 2131362669;
                                ImageView ivSymbol = (ImageView) ViewFinder.findChildViewById(R.id.iv_gender, popupImplView);
                                if (ivSymbol != null) {
                                    id = 2131363479;
                                    TextView tvBlockAction = (TextView) ViewFinder.findChildViewById(R.id.tv_block_action, popupImplView);
                                    if (tvBlockAction != null) {
                                        id = 2131363581;
                                        TextView tvName = (TextView) ViewFinder.findChildViewById(R.id.tv_name, popupImplView);
                                        if (tvName != null) {
                                            id = 2131363644;
                                            TextView tvSubName = (TextView) ViewFinder.findChildViewById(R.id.tv_nickname, popupImplView);
                                            if (tvSubName != null) {
                                                id = 2131363692;
                                                TextView tvReportAction = (TextView) ViewFinder.findChildViewById(R.id.tv_report_action, popupImplView);
                                                if (tvReportAction != null) {
                                                    // The root is cast to ConstraintLayout. cl_root is
                                                    // only checked for presence and is not a constructor
                                                    // argument, and iv_avatar is stored as ivDecoration.
                                                    return new UserReportDialogBinding((ConstraintLayout) popupImplView, ivDecoration, ivFrame,
                                                            ivClose, ivTopAction, ivBadge, ivSymbol, tvBlockAction, tvName, tvSubName, tvReportAction);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if iv_close is missing, id holds the
        // literal assigned just before that search, and its resource name goes into the message.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
