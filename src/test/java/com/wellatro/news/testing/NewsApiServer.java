package com.wellatro.news.testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Runs the news server's replacement (stubs/newsapi/server.py) for a test or the start command and
 * points the JVM at it: the proxy properties that both of the app's network stacks follow, and the
 * trust store holding the replacement's certificate. Start it before the app builds its HTTP
 * clients (in a @BeforeClass), since a client keeps the trust store that it was built with.
 */
public final class NewsApiServer {

    public static final String DIR = "stubs/newsapi";
    public static final String TRUST_STORE_PASSWORD = "changeit";
    private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost",
            "https.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType"};

    private static final Map<String, String> before = new HashMap<>();
    private static Process process;
    private static int port;

    private NewsApiServer() {
    }

    /** Starts the replacement (once) and sets the proxy and trust store properties; answers its port. */
    public static synchronized int start() throws IOException, InterruptedException {
        if (process != null && process.isAlive()) {
            return port;
        }
        File dir = new File(System.getProperty("user.dir"), DIR);
        ProcessBuilder builder = new ProcessBuilder("python3", new File(dir, "server.py").getPath(), "--port", "0");
        builder.redirectError(ProcessBuilder.Redirect.INHERIT);
        process = builder.start();
        BlockingQueue<String> lines = new ArrayBlockingQueue<>(1);
        InputStream out = process.getInputStream();
        Thread reader = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(out, StandardCharsets.UTF_8));
                String line = in.readLine();
                lines.offer(line == null ? "" : line);
                while (in.readLine() != null) {
                    // keep the pipe drained
                }
            } catch (IOException ignored) {
                lines.offer("");
            }
        }, "newsapi-stdout");
        reader.setDaemon(true);
        reader.start();
        String ready = lines.poll(30, TimeUnit.SECONDS);
        if (ready == null || !ready.startsWith("READY ")) {
            stop();
            throw new IOException("stubs/newsapi/server.py did not start: " + ready);
        }
        port = Integer.parseInt(ready.substring("READY ".length()).trim());
        for (String name : PROPERTIES) {
            before.put(name, System.getProperty(name));
        }
        String host = "localhost";
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", String.valueOf(port));
        System.setProperty("javax.net.ssl.trustStore", new File(dir, "truststore.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return port;
    }

    /** Stops the replacement and puts back the properties that start() set. */
    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            process = null;
        }
        for (Map.Entry<String, String> e : before.entrySet()) {
            if (e.getValue() == null) {
                System.clearProperty(e.getKey());
            } else {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
        before.clear();
    }

    public static int port() {
        return port;
    }

    /** What reached the server: its store (accounts, channels, comments, likes, served slices). */
    public static JSONObject store() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/_store")
                .openConnection(Proxy.NO_PROXY);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
