/*
 * Album row holder built on the view Q_2.i returns for item_album. It finds two image children and
 * wraps them with the ConstraintLayout root in a CombViews; AlbumAdapter uses the first as an
 * overlay and the second as the photo. If either is missing, it throws NullPointerException naming
 * that child.
 */
package app.ui.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.views.CombViews;

import com.nw.nawa.voice.R;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
  public final CombViews binding;

  public AlbumViewHolder(ViewGroup parent) {
    super(Q_2.i(parent, R.layout.item_album, parent, false));
    View view = itemView;
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id = 2131362443;
    ImageView maskView = (ImageView) AppUtils.findChildViewById(id, view);
    if (maskView != null) {
      id = 2131362585;
      ImageView imageView = (ImageView) AppUtils.findChildViewById(id, view);
      if (imageView != null) {
        // The argument order matters, because AlbumAdapter reads firstView as the overlay and
        // secondView as the photo.
        binding = new CombViews((ConstraintLayout) view, maskView, imageView, 5, false);
        return;
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
