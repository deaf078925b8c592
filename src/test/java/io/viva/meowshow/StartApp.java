/*
 * Prints what the first screen shows after launch. It builds the dispatcher activity, waits until
 * the shared config is no longer empty and lets the main looper run two seconds of queued work. It
 * then walks the window's view tree and prints each visible, non-empty text in tree order.
 */
package io.viva.meowshow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.viva.meowshow.config.ConfigManager;
import io.viva.meowshow.views.activity.DispatcherActivity;

/**
 * README 的启动命令：在 Robolectric（这里的 Android 宿主）里经 MApp 启动启动页，连接替身服务器，打印首屏显示的内容
 * （不在测试集里：mvn test -Dtest=StartApp）
 */
public class StartApp extends BaseAppTest {

    @Test
    public void start() throws Exception {
        System.out.println("MeowShow stub server: " + server.getUrl());
        DispatcherActivity activity = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        waitUntil(() -> !ConfigManager.getInstance().getConfig().isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + ") shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk in child order. A view that is not shown returns at once, so its whole
     * subtree is skipped, since isShown also requires every ancestor to be visible.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
