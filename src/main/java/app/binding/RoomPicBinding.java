package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Room chat row content: a picture (R.layout.message_room_pic; the root is the image). */
public final class RoomPicBinding implements ViewBinding {
    @NonNull
    public final android.widget.ImageView rootView;
    public final android.widget.ImageView imageView;

    public RoomPicBinding(@NonNull android.widget.ImageView rootView, android.widget.ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public android.widget.ImageView getRoot() {
        return rootView;
    }
}
