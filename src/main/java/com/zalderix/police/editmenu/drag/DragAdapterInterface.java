package com.zalderix.police.editmenu.drag;

/** An adapter whose items a drag can move. */
public interface DragAdapterInterface {
    /** Moves the item at start to end. */
    void reOrder(int start, int end);
}
