package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The profile editor's album header: the count of photos in the album.
 */
public final class EditBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView albumCountText;

    public EditBinding(@NonNull View rootView, @NonNull TextView albumCountText) {
        this.rootView = rootView;
        this.albumCountText = albumCountText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
