/*
 * Inflates a chat row layout and checks its required child views. It fails fast with the name of
 * the first missing view, before the holder can be used.
 */
package app.notice;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.views.CombViews;
import app.util2.AppUtils;

/**
 * 聊天消息ViewHolder
 */
public final class NoticeChatViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built once in the constructor from the root, the frame layout and the first image view.
     */
    public final CombViews binding;

    public NoticeChatViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, 2131558458, parent, false));
    }

    private NoticeChatViewHolder(View itemView) {
        super(itemView);
        this.binding = bindViews(itemView);
    }

    /**
     * Looks up four ids in order and updates i before each lookup, so when one is missing, i holds
     * that id and the exception names it. The second image view is only checked to exist.
     */
    private static CombViews bindViews(View rootView) {
        int i = 2131362019;
        if (((androidx.constraintlayout.widget.ConstraintLayout) AppUtils.findViewByIdRecursive(2131362019, rootView)) != null) {
            i = 2131362185;
            com.noober.background.view.BLFrameLayout conmmonInMsgContentBfl = (com.noober.background.view.BLFrameLayout) AppUtils.findViewByIdRecursive(2131362185, rootView);
            if (conmmonInMsgContentBfl != null) {
                i = 2131362604;
                android.widget.ImageView conmmonInMsgContentTv = (android.widget.ImageView) AppUtils.findViewByIdRecursive(2131362604, rootView);
                if (conmmonInMsgContentTv != null) {
                    i = 2131362738;
                    if (((android.widget.ImageView) AppUtils.findViewByIdRecursive(2131362738, rootView)) != null) {
                        return new CombViews((androidx.constraintlayout.widget.ConstraintLayout) rootView, conmmonInMsgContentBfl, conmmonInMsgContentTv, 4, false);
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns i into the resource's
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
