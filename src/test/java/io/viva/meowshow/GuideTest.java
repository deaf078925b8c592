/*
 * Drives the launch flow under Robolectric. It builds the dispatcher activity and waits until the
 * shared config holds a value for splash.model.desc. It then checks that the guide text and the
 * options are shown, and that tapping not_login starts the main activity on tab 0.
 */
package io.viva.meowshow;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.views.activity.DispatcherActivity;
import io.viva.meowshow.views.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends BaseAppTest {

    @Test
    public void startShowsGuideWithServerTextThenOpensMain() throws Exception {
        DispatcherActivity activity = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        waitUntil(() -> ConfigManager.getInstance().getConfig().get("splash.model.desc") != null);
        // Runs the main-looper tasks that fall due within the next two seconds, so UI work posted
        // or delayed after the config arrived has run before the views are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        TextView info = (TextView) activity.findViewById(R.id.guide_info);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("喵秀，发现身边的模特", info.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.options).getVisibility());

        click(activity.findViewById(R.id.not_login));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing tab_index fail this check rather than pass as 0.
        assertEquals(0, next.getIntExtra("tab_index", -1));
    }
}
