/*
 * Builds a header row holder on the view Q_2.i returns for item_like_reward_header. It checks for
 * an icon, a label and a BLView child, in that order, and wraps the first two in an
 * IconLabelBinding. If a child is missing, it throws NullPointerException with that child's
 * resource name.
 */
package app.like.reward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;
import app.util2.AppUtils;

import com.noober.background.view.BLView;
import com.nw.nawa.voice.R;

public class LikeHeaderViewHolder extends RecyclerView.ViewHolder {
  public final IconLabelBinding binding;

  public LikeHeaderViewHolder(ViewGroup parent) {
    super(Q_2.i(parent, R.layout.item_like_reward_header, parent, false));
    View view = itemView;
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id = 2131362613;
    ImageView icon = (ImageView) AppUtils.findChildViewById(id, view);
    if (icon != null) {
      id = 2131363523;
      TextView label = (TextView) AppUtils.findChildViewById(id, view);
      if (label != null) {
        id = 2131363937;
        // The BLView must exist, but it is not passed to the binding.
        if ((BLView) AppUtils.findChildViewById(id, view) != null) {
          // The root view is cast to ConstraintLayout, so a layout with any other root type throws
          // ClassCastException here.
          binding = new IconLabelBinding((ConstraintLayout) view, icon, label, 3);
          return;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
