package app.binding.apply;

import android.content.Context;
import android.widget.ListView;

/** The list shown by a DropDownPopup; it can hide its selection highlight. */
public class PopupListView extends ListView {
    private boolean listSelectionHidden;

    public PopupListView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    public boolean isListSelectionHidden() {
        return listSelectionHidden;
    }

    @Override
    public boolean isInTouchMode() {
        // With the selection hidden the list acts as in touch mode, so no item shows as selected.
        return listSelectionHidden || super.isInTouchMode();
    }
}
