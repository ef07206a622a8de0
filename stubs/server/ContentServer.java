package server;

import com.cyrilin.coloringbook.Common;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the app's content hosts (cdn./files./assets. .../op_dev): a static-file HTTP server
 * on 127.0.0.1 serving cfg/banner.json, cfg/all.json, cfg/config.json, more.json, banners and
 * items/<id>/cover.jpg, data.zip from stubs/server/files. The hosts' /op_dev/16/ and /op_dev/
 * folders both map to that folder. start() sets the system property coloringbook.server, which
 * the app (Common.server) puts in place of the hosts.
 */
public final class ContentServer {
    public static final String PROP_FILES = "coloringbook.server.files";

    private static HttpServer server;

    /** Starts the server on a free port (once) and points the app at it; returns its origin. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            File root = new File(System.getProperty(PROP_FILES, "stubs/server/files")).getAbsoluteFile();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> serve(root, exchange));
            server.start();
        }
        String origin = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(Common.PROP_SERVER, origin);
        return origin;
    }

    /** Stops the server; the property stays, so requests now fail as with the hosts down. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Both strips run in order, so /op_dev/16/cfg/all.json and /op_dev/cfg/all.json both read
        // cfg/all.json.
        if (path.startsWith("/op_dev/")) path = path.substring("/op_dev".length());
        if (path.startsWith("/16/")) path = path.substring("/16".length());
        File file = new File(root, path).getCanonicalFile();
        boolean ok = file.isFile() && file.getPath().startsWith(root.getCanonicalPath() + File.separator);
        byte[] body = ok ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".json") ? "application/json"
                : path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".png") ? "image/png" : "application/octet-stream");
        exchange.sendResponseHeaders(ok ? 200 : 404, ok ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process ends; prints its origin. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }
}
