package app.popup;

import android.view.View;

/**
 * How a popup is shown (PopupHelper fills one per show): its dim background, touch and dismiss
 * rules, animation, anchor and offsets.
 */
public class PopupConfig {
    /** Whether the content may be clipped to the popup's bounds. */
    public boolean clipEnabled = true;
    /** Whether touches reach the popup. */
    public boolean touchable = true;
    /** Whether the popup takes focus (and so the back key). */
    public boolean focusable = true;
    /** The view the popup is placed against, or null to centre it. */
    public View anchor;
    /** The show animation (0: the popup's own). */
    public int animation;
    /** Whether a touch outside the content dismisses the popup. */
    public boolean outsideTouch;
    /** For a popup shown at a view (PopupHelper.showPopupAtView), the side of it the popup goes on: a PopupAnchor. */
    public Object listener;
    public int gravity;
    public int style;
    public int marginX;
    public int marginY;
    /** Whether the back key dismisses the popup. */
    public boolean dismissible = true;
    /** Whether the popup dismisses itself once its work is done. */
    public boolean outsideDismiss;
    public boolean animated = true;
    /** Whether the screen behind the popup is dimmed. */
    public boolean dimmed;
    public boolean shadow;
    public int offsetX;
    public int offsetY;
    /** The popup's width and height in px (0: its content's own), as BasePopup.getPopupWidth/getPopupHeight give them. */
    public int popupWidth;
    public int popupHeight;
    /** Whether a positioned popup is centred horizontally instead of placed at offsetX. */
    public boolean alignCenter;
    /** Whether a positioned popup can be dragged away. */
    public boolean enables;
}
