/*
 * Wraps an existing View so it can serve as a DroppyMenuItemInterface item. Rendering hands back
 * that same view, and the id and clickable accessors read and write the view itself, so the item
 * keeps no state of its own beyond the reference.
 */
package io.viva.meowshow.views;

import android.content.Context;
import android.view.View;

import io.viva.view.droppy.DroppyMenuItemInterface;

public class DroppyMenu implements DroppyMenuItemInterface{
    private View view;

    public DroppyMenu(View view) {
        this.view = view;
    }

    @Override
    public int getType() {
        // Every wrapped item reports type 0, whatever view it holds.
        return 0;
    }

    @Override
    public View render(Context context) {
        return this.view;
    }

    @Override
    public DroppyMenuItemInterface setId(int id) {
        this.view.setId(id);
        // Returns this so the setter calls can be chained.
        return this;
    }

    @Override
    public DroppyMenuItemInterface setClickable(boolean clickable) {
        this.view.setClickable(clickable);
        return this;
    }

    @Override
    public int getId() {
        return this.view.getId();
    }

    @Override
    public boolean isClickable() {
        return this.view.isClickable();
    }

    @Override
    public View getView() {
        return this.view;
    }
}
