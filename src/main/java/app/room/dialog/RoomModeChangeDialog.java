/*
 * Centered confirmation popup for a room mode change. setupDialog wires the cancel and confirm
 * buttons to ModeDialogClickListener instances and fills the content from a string resource
 * formatted with highlightText, colouring each place that text appears. It shows the tips line
 * only when the room's member count exceeds maxCount, and colours maxCount in that line the same
 * way. All three fields are read in setupDialog, so values set after it runs are not shown.
 * getViewBinding looks up the four child views and throws as soon as one is missing.
 */
package app.room.dialog;

import app.binding.RoomModeChangeBinding;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import app.handler.StyledText;

import app.view.ViewFinder;

import app.tracking.ViewUtils;

import app.ui.base.BaseCenterPopup;

import app.util.ResourceUtils;

import app.room.callback.RoomStateManager;
import com.nw.nawa.voice.R;

public final class RoomModeChangeDialog extends BaseCenterPopup {
    /**
     * Run by the confirm button; when it is null, confirm only dismisses.
     */
    public RoomActionRunnable confirmAction;
    /**
     * String.valueOf turns null into "null", which is then formatted into the content and
     * highlighted as ordinary text.
     */
    public String highlightText;
    /**
     * Compared with RoomStateManager.members.size(); the tips line shows only when the member
     * count is strictly greater.
     */
    public int maxCount;

    @Override
    public String getLogTag() {
        return "RoomModeChangeConfirmDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558603;
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();
        RoomModeChangeBinding viewBinding = (RoomModeChangeBinding) getMViewBinding();
        // Without a binding, neither the buttons nor the texts are set up.
        if (viewBinding != null) {
            BLTextView bLTextView = viewBinding.cancelButton;
            TextView textView2 = viewBinding.enterButton;
            TextView textView3 = viewBinding.tipText;
            // Listener 0 makes cancel dismiss only, and listener 1 makes confirm run confirmAction
            // before dismissing.
            ViewUtils.setClickListener(bLTextView, null, new ModeDialogClickListener(this, 0), 3);
            ViewUtils.setClickListener(textView2, null, new ModeDialogClickListener(this, 1), 3);
            StyledText sb = new StyledText(ResourceUtils.getString(2131952864, String.valueOf(this.highlightText)));
            String highlightText = String.valueOf(this.highlightText);
            // Colour every occurrence of the highlighted text
            if (!TextUtils.isEmpty(highlightText)) {
                int index = 0;
                while (true) {
                    // Searching from the end of the previous match keeps matches from overlapping;
                    // with "aa" in "aaa", only indices 0 to 2 are coloured.
                    index = sb.toString().indexOf(highlightText.toString(), index);
                    if (index == -1) {
                        break;
                    }
                    // Each match needs its own span object, because setting the same span again
                    // moves it instead of adding a second range.
                    ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(2131099870));
                    int start = index;
                    int mEndPosition = highlightText.length() + index;
                    // This holds for any non-empty highlight, and the empty case is already
                    // skipped above.
                    if (start < mEndPosition) {
                        sb.setSpan(mForegroundColorSpan, start, mEndPosition, sb.spanFlags);
                    }
                    index += highlightText.length();
                }
            }
            viewBinding.contentText.setText(sb);
            // Example: with maxCount 8, nine members show the tips and exactly eight hide them.
            textView3.setVisibility(RoomStateManager.members.size() > this.maxCount ? View.VISIBLE : View.GONE);
            StyledText sb2 = new StyledText(ResourceUtils.getString(2131951953, String.valueOf(this.maxCount)));
            String maxCount = String.valueOf(this.maxCount);
            // The text of an int is never empty, so this always runs, and it colours the digits
            // wherever they appear in the tip, even inside other numbers.
            if (!TextUtils.isEmpty(maxCount)) {
                int index = 0;
                while (true) {
                    index = sb2.toString().indexOf(maxCount.toString(), index);
                    if (index == -1) {
                        break;
                    }
                    ForegroundColorSpan mForegroundColorSpan2 = new ForegroundColorSpan(ResourceUtils.getColor(2131099870));
                    int start2 = index;
                    int mEndPosition2 = maxCount.length() + index;
                    if (start2 < mEndPosition2) {
                        sb2.setSpan(mForegroundColorSpan2, start2, mEndPosition2, sb2.spanFlags);
                    }
                    index += maxCount.length();
                }
            }
            textView3.setText(sb2);
        }
    }

    public RoomModeChangeDialog(Context context) {
        super(context);
    }

    @Override
    public RoomModeChangeBinding getViewBinding() {
        View view2 = getPopupImplView();
        // i follows the id being looked up, so the exception names the first view that is missing.
        int i = 2131363488;
        BLTextView bLTextView = (BLTextView) ViewFinder.findChildViewById(R.id.tv_cancel, view2);
        if (bLTextView != null) {
            i = 2131363506;
            TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_content, view2);
            if (textView != null) {
                i = 2131363755;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_sure, view2);
                if (textView2 != null) {
                    i = 2131363829;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_tips, view2);
                    if (textView3 != null) {
                        return new RoomModeChangeBinding((BLConstraintLayout) view2, bLTextView, textView, textView2, textView3);
                    }
                }
            }
        }
        String resName = view2.getResources().getResourceName(i);
        // Any missing view ends binding with a NullPointerException that names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
