/*
 * Stand-in for the publisher's server (http://www.publisher.example), which can't be reached
 * from here. A small static file server on 127.0.0.1: it answers GET with the file at the
 * request's URL path, whatever the host name, under the folder in the system property
 * publisher.root (stubs/www by default), or 404. The app reaches it
 * through the JVM's http.proxyHost/http.proxyPort, which start() points at it, so the URLs in the
 * app's code stay as written.
 */
package publisher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class PublisherStub implements HttpHandler {
    private static HttpServer server;

    /** Starts the server once per JVM and points the HTTP proxy setting at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new PublisherStub());
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Path root = Paths.get(System.getProperty("publisher.root", "stubs/www")).toAbsolutePath().normalize();
        Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
        boolean found = exchange.getRequestMethod().equals("GET") && file.startsWith(root)
                && Files.isRegularFile(file);
        byte[] body = found ? Files.readAllBytes(file) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
