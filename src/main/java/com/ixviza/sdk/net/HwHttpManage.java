package com.ixviza.sdk.net;

import android.os.Handler;
import android.os.Looper;

import com.ixviza.sdk.listener.HwHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts form fields off the main thread and answers the listener on the main thread: succeed with
 * the body on HTTP 200, fail on any other status or an IOException.
 */
public class HwHttpManage {
    private static final HwHttpManage instance = new HwHttpManage();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HwHttpManage getInstance() {
        return instance;
    }

    public void post(final String url, final Map<String, String> params, final HwHttpListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String response = postForm(url, params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.succeed(response);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.fail(e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    private static String postForm(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
