/*
 * Stand-in for the wallpaper web API, which cannot be reached from here. It serves a data folder
 * on 127.0.0.1: a GET of a file returns its bytes (in a .json file, ${server} reads as this
 * server's address), a GET of a folder returns {"images":[{"name":…,"path":…}]} with one entry per
 * file in it, anything else 404.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WallpaperApi {
    private final HttpServer server;
    private final Path root;

    /** Serves root on the given port, or on a free one when port is 0. */
    public WallpaperApi(Path root, int port) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address of a path under the data folder. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Path file = root.resolve(path).normalize();
        int status = 200;
        String type;
        byte[] body;
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root) || !Files.exists(file)) {
            status = 404;
            type = "text/plain";
            body = "not found".getBytes(StandardCharsets.UTF_8);
        } else if (Files.isDirectory(file)) {
            type = "application/json";
            body = listing(file, path.endsWith("/") || path.isEmpty() ? path : path + "/").getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".json")) {
            type = "application/json";
            body = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${server}", url("").replaceAll("/$", "")).getBytes(StandardCharsets.UTF_8);
        } else {
            type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            body = Files.readAllBytes(file);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String listing(Path folder, String path) throws IOException {
        try (Stream<Path> files = Files.list(folder)) {
            return files.filter(Files::isRegularFile).map(f -> f.getFileName().toString()).sorted()
                    .map(name -> "{\"name\":" + quote(name) + ",\"path\":" + quote(url(path + name)) + "}")
                    .collect(Collectors.joining(",", "{\"images\":[", "]}"));
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
