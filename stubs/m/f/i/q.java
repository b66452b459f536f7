/*
 * Stand-in for the HTTP request library: q.i(url) is a GET of that url, b(type) reads the body as
 * that type, g(converter) hands the request, run off the main thread, to a converter.
 */
package m.f.i;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class q<T> {
    private final String url;
    private final Class<T> type;

    private q(String url, Class<T> type) {
        this.url = url;
        this.type = type;
    }

    public static q<String> i(String url) {
        return new q<>(url, String.class);
    }

    public <R> q<R> b(Class<R> type) {
        return new q<>(url, type);
    }

    public <R> R g(ObservableConverter<T, R> converter) {
        return Observable.fromCallable(this::fetch).subscribeOn(Schedulers.io()).to(converter);
    }

    private T fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return type.cast(body.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            connection.disconnect();
        }
    }
}
