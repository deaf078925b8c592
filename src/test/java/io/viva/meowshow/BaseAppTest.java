package io.viva.meowshow;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import stubserver.MeowShowServer;

/**
 * 测试基类：进程内启动替身服务器，并让数据源和七牛上传指向它
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseAppTest {
    protected static MeowShowServer server;

    // 在MApp创建数据源之前设置服务器地址
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = MeowShowServer.start(0);
            System.setProperty("meowshow.server", server.getUrl());
            System.setProperty("qiniu.upload.url", server.getUploadUrl());
        }
    }

    // 空转主线程直到条件成立（服务端应答经主线程回调）
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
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
