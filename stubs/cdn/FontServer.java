// Stand-in for the maker's font catalogue server (https://cdn.example): serves files from a folder on 127.0.0.1.
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /path answers the file root/path, or 404. Run from the project folder with
 * {@code java stubs/cdn/FontServer.java [port=8099] [folder=stubs/cdn/www]}, then start the app's
 * JVM with -Dcdn.base=http://127.0.0.1:<port>.
 */
public class FontServer {

    /** Starts serving root; port 0 takes any free port (see getAddress().getPort()). */
    public static HttpServer start(int port, File root) throws IOException {
        File base = root.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(base.getPath() + File.separator);
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", !found ? "text/plain"
                    : file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        File root = new File(args.length > 1 ? args[1] : "stubs/cdn/www");
        HttpServer server = start(port, root);
        System.out.println("Serving " + root.getCanonicalPath() + " on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
