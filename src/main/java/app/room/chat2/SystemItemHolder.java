/*
 * Holds a row with a single message text view, wrapped in a BannerItemBinding.
 * ApplyMicMentionBinder uses it to show its styled text. The public constructor builds the view
 * from a layout resource with Q_2.i, and bind resolves the text child once.
 */
package app.room.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLLinearLayout;

import app.viewbinding.BannerItemBinding;

public final class SystemItemHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    private SystemItemHolder(View itemView) {
        super(itemView);
        this.binding = bind(itemView);
    }

    public SystemItemHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131558846, viewGroup, false));
    }

    private static BannerItemBinding bind(View view) {
        // The only required child is the message view, and its lookup searches the row's view tree
        // recursively.
        TextView messageText = (TextView) AppUtils.findViewByIdRecursive(2131363644, view);
        if (messageText != null) {
            // The root must be a BLLinearLayout for this cast to succeed.
            return new BannerItemBinding(8, (BLLinearLayout) view, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363644)));
    }
}
