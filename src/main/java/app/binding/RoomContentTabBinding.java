package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.CombViews;

/**
 * tab_room_content: the content header ([header], bound on layout_content), the message list
 * ([content]: layout_content_recycler with its wrapper and list) and the seat stub ([stub]).
 */
public final class RoomContentTabBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RoomContentBinding header;
    @NonNull public final CombViews content;
    @NonNull public final ViewStub stub;

    public RoomContentTabBinding(@NonNull ConstraintLayout root, @NonNull RoomContentBinding header,
                                 @NonNull CombViews content, @NonNull ViewStub stub) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.stub = stub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
