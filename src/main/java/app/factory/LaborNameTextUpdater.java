/*
 * Shows an entity's labor name in a TextView when run, then selects and focuses the view. Both
 * kind values run identical steps, so kind does not change the outcome.
 */
package app.factory;

import android.widget.TextView;

import com.nw.nawa.voice.business.profile.entity.UserInfoEntity;

public final class LaborNameTextUpdater implements Runnable {
    public final int kind;
    public final TextView view;
    public final UserInfoEntity entity;

    public LaborNameTextUpdater(TextView textView, UserInfoEntity userInfoEntity, int kind) {
        this.kind = kind;
        this.view = textView;
        this.entity = userInfoEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String laborName = this.entity.getLaborName();
                TextView textView = this.view;
                textView.setText(laborName);
                // A TextView set to marquee ellipsizing scrolls its text only while selected or
                // focused, which is why both calls follow setText.
                textView.setSelected(true);
                textView.requestFocus();
                return;
            default:
                String laborName2 = this.entity.getLaborName();
                TextView textView2 = this.view;
                textView2.setText(laborName2);
                textView2.setSelected(true);
                textView2.requestFocus();
                return;
        }
    }
}
