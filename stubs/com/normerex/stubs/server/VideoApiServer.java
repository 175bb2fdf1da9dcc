// Stand-in for the app's servers: the remote ad config (videoapi.example) and the online video
// list (videos.example), served on loopback from the JSON files beside this class.
package com.normerex.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers GET {@link #CONFIG_PATH} and {@link #VIDEO_LIST_PATH} with the JSON it holds (config.json,
 * videolist.json); any other path is a 404. A test may swap a path's answer with
 * {@link #setResponse} and put the defaults back with {@link #reset}.
 */
public final class VideoApiServer {

    public static final String CONFIG_PATH = "/cric/mobile-api/blackboss/VideoPlayer4.php";
    public static final String VIDEO_LIST_PATH = "/cric/mobile-api/playervideo/videolist.php";

    /** The hosts the app's code names. */
    static final String[] APP_HOSTS = {"videoapi.example", "videos.example"};
    /** System properties of the run: they are JVM-wide, so the routing holds across class loaders. */
    static final String PORT_PROPERTY = "normerex.stubs.server.port";
    static final String ROUTED_PROPERTY = "normerex.stubs.server.routed";

    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();

    private VideoApiServer(HttpServer server) {
        this.server = server;
        reset();
        server.createContext("/", this::handle);
    }

    /** Starts a server on the loopback address at a free port. */
    public static VideoApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        VideoApiServer videoApi = new VideoApiServer(http);
        http.start();
        return videoApi;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the path answer with this status and body (application/json) until reset. */
    public void setResponse(String path, int status, String body) {
        answers.put(path, new Answer(status, body));
    }

    /** Puts back the answers of the data files. */
    public void reset() {
        answers.put(CONFIG_PATH, new Answer(200, read("config.json")));
        answers.put(VIDEO_LIST_PATH, new Answer(200, read("videolist.json")));
    }

    /**
     * Points the app's https hosts at this server for the rest of the run: https URLs to those hosts
     * open http connections to the loopback port; every other URL keeps the JDK's handlers.
     */
    public static synchronized void routeAppHosts(VideoApiServer target) throws IOException {
        System.setProperty(PORT_PROPERTY, String.valueOf(target.getPort()));
        if (System.getProperty(ROUTED_PROPERTY) != null) {
            return;
        }
        // A URL made before the factory is set keeps the JDK's own https handler; URLs built
        // against it as context inherit that handler.
        URL jdkHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new AppHostsHandler(jdkHttps) : null);
        System.setProperty(ROUTED_PROPERTY, "true");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer = "GET".equals(exchange.getRequestMethod())
                ? answers.get(exchange.getRequestURI().getPath()) : null;
        if (answer == null) {
            answer = new Answer(404, "{\"success\":false}");
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(String name) {
        try (InputStream in = VideoApiServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Maps https://APP_HOST/... to http://loopback:PORT/...; leaves other hosts to the JDK. */
    private static final class AppHostsHandler extends URLStreamHandler {
        private final URL jdkHttps;

        AppHostsHandler(URL jdkHttps) {
            this.jdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return target(url).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            return target(url).openConnection(proxy);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }

        private URL target(URL url) throws IOException {
            String port = System.getProperty(PORT_PROPERTY);
            for (String host : APP_HOSTS) {
                if (host.equalsIgnoreCase(url.getHost()) && port != null) {
                    return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), Integer.parseInt(port), url.getFile());
                }
            }
            return new URL(jdkHttps, url.toExternalForm());
        }
    }
}
