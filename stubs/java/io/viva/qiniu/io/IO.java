// 替代七牛上传 SDK 的 IO：把数据 POST 到 qiniu.upload.url（stub 服务器），按发起顺序逐个上传，在主线程回调结果
package io.viva.qiniu.io;

import android.os.Handler;
import android.os.Looper;

import io.viva.qiniu.auth.JSONObjectRet;
import io.viva.qiniu.utils.InputStreamAt;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class IO {
    // 单线程：按发起顺序上传，回调也按顺序到达
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "qiniu-upload");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * The extra argument is never read in this stub, so nothing it carries reaches the server.
     */
    public static void put(final String token, final String key, final InputStreamAt data, PutExtra extra, final JSONObjectRet ret) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                try {
                    final JSONObject response = upload(token, key, data.getData());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ret.onSuccess(response);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ret.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    // POST 原始字节到 <qiniu.upload.url>?key=<key>，返回服务器的 JSON
    private static JSONObject upload(String token, String key, byte[] bytes) throws Exception {
        String uploadUrl = System.getProperty("qiniu.upload.url", "http://upload.qiniu.com");
        // The key goes in the query string, the token in an UpToken header and the body as raw
        // bytes, whereas the Qiniu form upload posts a multipart form with token, key and file
        // fields.
        URL url = new URL(uploadUrl + "?key=" + URLEncoder.encode(key, "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Authorization", "UpToken " + token);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload failed: HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
