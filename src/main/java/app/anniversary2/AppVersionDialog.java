/*
 * A centered popup that shows a version entity: a formatted string carrying the entity's new
 * version, the entity's content text, a close view and an update button whose text and visibility
 * depend on the entity's show type. getViewBinding resolves the required views from the popup view
 * or throws. setupDialog fills those views from versionEntity, and onDismissDialog runs
 * confirmAction. Both public fields are read only when those two methods run, so they take effect
 * only if assigned before then.
 */
package app.anniversary2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.main.entity.VersionEntity;

import app.binding.TopThreeViewHolder;
import app.main.MainCallback;
import app.util.ResourceUtils;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

public final class AppVersionDialog extends BaseCenterPopup {

    /**
     * Null is tolerated wherever this is read: the close view stays visible, the version format
     * argument becomes null and the button keeps its default text.
     */
    public VersionEntity versionEntity;
    /**
     * Invoked by onDismissDialog when non-null, with no check of which view was clicked.
     */
    public MainCallback confirmAction;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public AppVersionDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558491;
    }

    @Override
    public String getLogTag() {
        return "AppVersionDialog";
    }

    /**
     * Calls the base setup first, then does nothing more if getMViewBinding returns null.
     */
    @Override
    public final void setupDialog() {
        super.setupDialog();
        // Close-view visibility starts as VISIBLE and becomes GONE only for show type 3.
        int state = View.VISIBLE;
        TopThreeViewHolder binding = (TopThreeViewHolder) getMViewBinding();
        if (binding != null) {
            TextView btnPositive = binding.tvConfirm;
            View btnNegative = binding.ivClose;
            // 强制更新时隐藏关闭按钮
            if (versionEntity != null && versionEntity.getShowType() == 3) {
                state = View.GONE;
            }
            btnNegative.setVisibility(state);
            // The close view and the update button share VersionUpdateClickListener and are told
            // apart by its second argument, 0 here and 1 below.
            ViewUtils.setClickListener(btnNegative, null, new VersionUpdateClickListener(this, 0), 3);
            TextView tvTips = binding.tvVersion;
            VersionEntity entity = versionEntity;
            // The new version is passed as the string's format argument, and it is null when there
            // is no entity.
            String versionText = ResourceUtils.getString(2131952050, (entity != null ? entity.getNewVersion() : null));
            tvTips.setText(versionText);
            TextView tvVersionInfo = binding.tvContent;
            VersionEntity entity2 = versionEntity;
            tvVersionInfo.setText(String.valueOf(entity2 != null ? entity2.getContent() : null));
            TextView btnUpdate = btnPositive;
            VersionEntity entity3 = versionEntity;
            // The button text defaults to one string resource and switches to another only for
            // show type 1. For example, show type 3 keeps the default text while hiding the close
            // view.
            int st = 2131952958;
            if (entity3 != null && entity3.getShowType() == 1) {
                st = 2131951882;
            }
            btnUpdate.setText(ResourceUtils.getString(st, null));
            ViewUtils.setClickListener(btnUpdate, null, new VersionUpdateClickListener(this, 1), 3);
        }
    }

    @Override
    public final void onDismissDialog() {
        super.onDismissDialog();
        // Copied to a local so the null check and the call see the same reference.
        MainCallback action = confirmAction;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Looks up four views in order and sets i to each id before its lookup. If one is missing, i
     * still holds that id, so the NullPointerException names it; if tvVerisonInfo is absent, for
     * example, the message ends with its resource name. The root view is cast to ConstraintLayout,
     * so it must be one.
     */
    @Override
    public TopThreeViewHolder getViewBinding() {
        View rootView = getPopupImplView();
        int i = R.id.findLooseViewForPopulate;
        ImageView ivVersionBg = (ImageView) AppUtils.findViewByIdRecursive(R.id.findLooseViewForPopulate, rootView);
        if (ivVersionBg != null) {
            i = R.id.tvVerisonTitle;
            TextView tvVersionTitle = (TextView) AppUtils.findViewByIdRecursive(R.id.tvVerisonTitle, rootView);
            if (tvVersionTitle != null) {
                i = R.id.tvVerisonInfo;
                TextView tvVersionInfo = (TextView) AppUtils.findViewByIdRecursive(R.id.tvVerisonInfo, rootView);
                if (tvVersionInfo != null) {
                    i = R.id.tvVerisonUpdate;
                    TextView tvVersionUpdate = (TextView) AppUtils.findViewByIdRecursive(R.id.tvVerisonUpdate, rootView);
                    if (tvVersionUpdate != null) {
                        return new TopThreeViewHolder((ConstraintLayout) rootView, ivVersionBg, tvVersionTitle, tvVersionInfo, tvVersionUpdate);
                    }
                }
            }
        }
        String resName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
