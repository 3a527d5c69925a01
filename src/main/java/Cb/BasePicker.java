package Cb;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom dialog for picking a value: a header with cancel, title and confirm, an optional
 * message, and the body that the subclass makes. Confirm calls onConfirm and closes the dialog.
 */
public abstract class BasePicker extends Dialog {
    public final Activity activity;
    public LinearLayout rootView;
    public View topLineView;
    public TextView cancelView;
    public TextView titleView;
    public TextView okView;
    public TextView messageView;
    public View contentView;
    public View divider;

    public BasePicker(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        topLineView = new View(activity);
        topLineView.setBackgroundColor(0xFFDDDDDD);
        rootView.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText(header, android.R.string.cancel, 0);
        titleView = headerText(header, 0, 1);
        titleView.setGravity(Gravity.CENTER);
        okView = headerText(header, android.R.string.ok, 0);
        rootView.addView(header);

        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        rootView.addView(messageView);

        contentView = createBodyView();
        rootView.addView(contentView);

        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
        setContentView(rootView);
    }

    private TextView headerText(LinearLayout header, int textRes, float weight) {
        TextView view = new TextView(activity);
        if (textRes != 0) {
            view.setText(textRes);
        }
        view.setPadding(32, 24, 32, 24);
        header.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** The picking views, made once while the dialog is built. */
    public abstract View createBodyView();

    /** Called when the user confirms the picked value. */
    public abstract void onConfirm();

    @Override
    public void show() {
        if (divider != null && divider.getParent() == null) {
            rootView.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }
}
