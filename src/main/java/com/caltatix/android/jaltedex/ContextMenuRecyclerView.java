/*
 * RecyclerView that supplies context menu info for long-pressed children. showContextMenuForChild
 * records the child's adapter position in contextMenuInfo, and getContextMenuInfo hands it to the
 * menu code.
 */
package com.caltatix.android.jaltedex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ContextMenuRecyclerView extends RecyclerView {

    /**
     * Null until the first long press on a bound child, and each later press overwrites it.
     */
    public RecyclerContextMenuInfo contextMenuInfo;

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int longPressPosition = getChildAdapterPosition(originalView);
        // A negative position means the view has no adapter position, so no menu is shown.
        if (longPressPosition >= 0) {
            long longPressId = getAdapter().getItemId(longPressPosition);
            // Stored before super is called so that getContextMenuInfo returns it when the menu is
            // built.
            contextMenuInfo = new RecyclerContextMenuInfo(longPressPosition, longPressId);
            return super.showContextMenuForChild(originalView);
        }
        return false;
    }

    public static class RecyclerContextMenuInfo implements ContextMenu.ContextMenuInfo {

        public RecyclerContextMenuInfo(int position, long id) {
            this.position = position;
        }

        public final int position;
    }
}
