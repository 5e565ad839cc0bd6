// Stand-in for the maker's framework: HTTP client, sending off the main thread and answering on it.
// The system property napi.host (scheme://host:port) sends every request there, keeping the path.
package com.norvarel.framework.http.napi;

import android.os.Handler;
import android.os.Looper;

import com.norvarel.framework.http.napi.handler.ResponseHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class NapiClient {

    private static final NapiClient INSTANCE = new NapiClient();

    public static NapiClient getInstance() {
        return INSTANCE;
    }

    public void postJson(String url, Map<String, String> headers, String json, ResponseHandler<String> handler) {
        HttpRequest request = new HttpRequest(url);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String host = System.getProperty("napi.host");
                URL target = host == null ? new URL(url) : new URL(host + new URL(url).getFile());
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                if (headers != null) {
                    headers.forEach(connection::setRequestProperty);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = connection.getInputStream()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    int status = connection.getResponseCode();
                    main.post(() -> handler.onSuccess(request, status, body));
                }
            } catch (IOException e) {
                main.post(() -> handler.onFailed(request, e.getMessage(), e));
            }
        }).start();
    }
}
