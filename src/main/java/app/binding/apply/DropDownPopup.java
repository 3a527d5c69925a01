package app.binding.apply;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A list of choices shown in a PopupWindow under an anchor view. It follows its adapter's data
 * (PopupDataObserver), shows at most maxVisibleItems rows and re-shows itself when rows are cut
 * off (DropdownRunnable type 1).
 */
public class DropDownPopup {
    public final Context context;
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable resizeRunnable = new DropdownRunnable(this, 1);
    public final Runnable hideSelectorRunnable = new DropdownRunnable(this, 0);
    public PopupListView dropDownList;
    public int maxVisibleItems = 5;
    public View anchor;
    private ListAdapter adapter;
    private PopupDataObserver observer;
    private AdapterView.OnItemClickListener itemClickListener;

    public DropDownPopup(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        if (dropDownList != null) {
            dropDownList.setOnItemClickListener(listener);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new PopupDataObserver(this);
            }
            adapter.registerDataSetObserver(observer);
        }
        if (dropDownList != null) {
            dropDownList.setAdapter(adapter);
        }
    }

    private void buildList() {
        if (dropDownList != null) {
            return;
        }
        dropDownList = new PopupListView(context);
        dropDownList.setAdapter(adapter);
        dropDownList.setOnItemClickListener(itemClickListener);
        dropDownList.setOnScrollListener(new PopupScrollListener(this));
        popupWindow.setContentView(dropDownList);
    }

    /** Shows the list under the anchor, or updates its place and size when already showing. */
    public void show() {
        if (anchor == null) {
            return;
        }
        buildList();
        int width = anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (adapter != null && adapter.getCount() > maxVisibleItems && maxVisibleItems > 0) {
            View row = adapter.getView(0, null, dropDownList);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height = row.getMeasuredHeight() * maxVisibleItems;
        }
        if (popupWindow.isShowing()) {
            popupWindow.update(anchor, 0, 0, width, height);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor);
            dropDownList.setSelection(AdapterView.INVALID_POSITION);
            handler.post(hideSelectorRunnable);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(resizeRunnable);
        handler.removeCallbacks(hideSelectorRunnable);
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
