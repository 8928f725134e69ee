/*
 * Subclasses ItemTouchHelper only to pass the given callback through unchanged.
 */
package com.zalderix.police.View.editmenu;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(Callback callback) {
        super(callback);
    }

}
