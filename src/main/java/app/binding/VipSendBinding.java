package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** The give-VIP popup (R.layout.dialog_vip_send): close, the VIP items and send. */
public final class VipSendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sendButton;

    public VipSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView, @NonNull RecyclerView recyclerView, @NonNull TextView sendButton) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
    }

    @NonNull
    public static VipSendBinding bind(@NonNull View root) {
        int missingId = R.id.vip_send_close;
        ImageView closeView = root.findViewById(missingId);
        if (closeView != null) {
            missingId = R.id.vip_send_list;
            RecyclerView recyclerView = root.findViewById(missingId);
            if (recyclerView != null) {
                missingId = R.id.vip_send_button;
                TextView sendButton = root.findViewById(missingId);
                if (sendButton != null) {
                    return new VipSendBinding((ConstraintLayout) root, closeView, recyclerView, sendButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
