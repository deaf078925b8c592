/*
 * Checks that DroppyMenu wraps a given view. Its setters return the same item so calls can chain,
 * write straight through to the wrapped view, and render hands back that very view.
 */
package io.viva.meowshow.views;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.viva.meowshow.BaseAppTest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

public class DroppyMenuTest extends BaseAppTest {

    @Test
    public void wrapsViewAsMenuItem() {
        View view = new TextView(RuntimeEnvironment.getApplication());
        DroppyMenu item = new DroppyMenu(view);

        assertSame(item, item.setId(42).setClickable(false));
        assertEquals(42, view.getId());
        assertFalse(view.isClickable());
        assertSame(view, item.render(RuntimeEnvironment.getApplication()));
    }
}
