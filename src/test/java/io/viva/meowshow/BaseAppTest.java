/*
 * Runs the app tests under Robolectric, starts one MeowShowServer per JVM and points the app at it
 * through system properties read before MApp sets up its data source. Subclasses seed and read
 * data with call, which posts JSON straight to the server, and drive the UI with click and
 * waitUntil, which idle the main looper so server callbacks run.
 */
package io.viva.meowshow;

import android.view.View;

import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubserver.MeowShowServer;

/**
 * 测试基类：进程内启动替身服务器，并让数据源和七牛上传指向它
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseAppTest {
    private static final Gson GSON = new Gson();
    /**
     * Shared by every test class; BrowseModelTest restarts it on the same port and reassigns this
     * field.
     */
    protected static MeowShowServer server;

    // 在MApp创建数据源之前设置服务器地址
    @BeforeClass
    public static void startServer() {
        // The null check starts the server once even though each subclass runs this method; port 0
        // lets the server pick a free port.
        if (server == null) {
            server = MeowShowServer.start(0);
            System.setProperty("meowshow.server", server.getUrl());
            System.setProperty("qiniu.upload.url", server.getUploadUrl());
        }
    }

    // 上一个测试点击后没有空转主线程时，ButterKnife防抖的静态标志会一直关着点击
    @Before
    public void enableClicks() throws Exception {
        // Reflection reaches the private static flag, so setBoolean gets null as its target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    // 直接向替身服务器发一条消息，用于准备数据
    protected static <T> T call(int msg, Object request, Class<T> type) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + "/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The message number travels in the Msg header, and the body is the request as UTF-8 JSON.
        connection.setRequestProperty("Msg", String.valueOf(msg));
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson maps the reply onto type; fields missing from the JSON keep their defaults.
            return GSON.fromJson(in, type);
        }
    }

    // 点击后空转主线程（ButterKnife的点击防抖在下一轮消息里恢复）
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    // 空转主线程直到条件成立（服务端应答经主线程回调）
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A ten-second wall-clock limit; each round idles the looper and sleeps 10 ms so server
        // threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
