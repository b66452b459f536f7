/*
 * Test helper that serves one fixed status and body from an HTTP server on a free loopback port
 * and counts each request. A URL handler factory sends every https URL opened in the JVM to that
 * server, keeping the same path and query.
 */
package com.sd.sibfq;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Serves the config on loopback and routes the app's https config url there. */
public final class ConfigServer {
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public ConfigServer(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port; the actual port is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // An empty body sends length 0, which HttpServer treats as a chunked response; closing
            // the stream right after the write ends it.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The port is kept in a system property, not in the handler, so a factory installed by an
        // earlier server still reaches the current one.
        System.setProperty("config.port", String.valueOf(server.getAddress().getPort()));
        try {
            // Returning null for any other protocol leaves the JVM's default handler in use for
            // it.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger("config.port"), u.getFile()).openConnection();
                }
            } : null);
        } catch (Error alreadySet) {
            // the factory stays for the whole JVM; it reads the port anew on each request
        }
    }

    public void stop() {
        server.stop(0);
    }
}
