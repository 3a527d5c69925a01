package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/**
 * The count-down popup's binding (count_down). The code names it twice: CountDownBinding in
 * ValnoToCountDownDialog, ValnoToDialogBinding in the tap on its button (ClickDispatcher kind 25),
 * whose tvOpen is that button; the lucky-bag dialog's views of ValnoToDialogBinding stay null here.
 */
public final class CountDownBinding extends ValnoToDialogBinding {
    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.ImageView closeView;

    @NonNull
    public final android.widget.ImageView giftView;

    @NonNull
    public final android.widget.TextView countView;

    @NonNull
    public final android.widget.TextView nickView;

    @NonNull
    public final android.widget.TextView actionButton;

    /** The action button, as ActionDispatcher's end of the countdown names it. */
    public final android.widget.TextView countText;

    public CountDownBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView avatarView, android.widget.ImageView closeView, android.widget.ImageView giftView, android.widget.TextView countView, android.widget.TextView nickView, android.widget.TextView actionButton) {
        super(rootView, null, null, null, null, null, null, null, null);
        this.avatarView = avatarView;
        this.closeView = closeView;
        this.giftView = giftView;
        this.countView = countView;
        this.nickView = nickView;
        this.actionButton = actionButton;
        this.countText = actionButton;
        this.tvOpen = actionButton;
    }

    @NonNull
    public static CountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.count_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static CountDownBinding bind(@NonNull View rootView) {
        android.widget.ImageView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
        android.widget.ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.closeView);
        android.widget.ImageView giftView = ViewBindings.findChildViewById(rootView, R.id.gift_view);
        android.widget.TextView countView = ViewBindings.findChildViewById(rootView, R.id.count_view);
        android.widget.TextView nickView = ViewBindings.findChildViewById(rootView, R.id.nick_view);
        android.widget.TextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        CountDownBinding binding = new CountDownBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarView, closeView, giftView, countView, nickView, actionButton);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
