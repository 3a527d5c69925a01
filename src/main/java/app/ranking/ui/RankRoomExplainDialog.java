/*
 * Centered popup that shows a title, a body text and a confirm button. setupDialog copies the
 * title and content fields into the views, so both must be set before it runs, and it attaches a
 * ViewClickDispatcher to the confirm button. getViewBinding builds the binding from three text
 * views found under the popup's root.
 */
package app.ranking.ui;

import com.nw.nawa.voice.R;
import app.binding.RankRoomExplainBinding;
import app.dialog.preview.ViewClickDispatcher;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.util2.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;

/*
  房间说明
 */
public final class RankRoomExplainDialog extends BaseCenterPopup {
    static {
        DEFAULT_FLAG = 0;
    }
    public static final int DEFAULT_FLAG;
    public String title;
    public String content;

    public RankRoomExplainDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.rank_room_explain;
    }

    @Override
    public String getLogTag() {
        return "RankRoomExplainDialog";
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        // When there is no binding, the text views stay unset and the confirm button gets no
        // listener.
        RankRoomExplainBinding binding = (RankRoomExplainBinding) getMViewBinding();
        if (binding != null) {
            binding.tvTitle.setText(title);
            binding.tvContent.setText(content);
            ViewUtils.setClickListener(binding.tvConfirm, null, new ViewClickDispatcher(10, this), 3);
        }
    }

    @Override
    public RankRoomExplainBinding getViewBinding() {
        View root = getPopupImplView();

        // i holds the id being searched for, so the exception names the first view that is
        // missing. Later views are not looked up once one is absent.
        int i = 2131363505;
        TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363505, root);
        if (textView != null) {
            i = 2131363506;
            TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363506, root);
            if (textView2 != null) {
                i = 2131363832;
                TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(2131363832, root);
                if (textView3 != null) {
                    // The root view must be a BLConstraintLayout for this cast to succeed.
                    return  new RankRoomExplainBinding((BLConstraintLayout) root, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
