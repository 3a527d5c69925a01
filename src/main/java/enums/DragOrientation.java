package enums;

/** The way a draggable popup is dragged to dismiss it. */
public enum DragOrientation {
    DragToUp,
    DragToBottom,
    DragToLeft,
    DragToRight
}
