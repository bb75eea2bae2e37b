/*
 * Stand-in for the publisher's server (https://www.publisher.example), which can't be reached
 * from here. A small static HTTPS file server on 127.0.0.1: it answers GET with the file at the
 * request's URL path, whatever the host name, under the folder in the system property
 * publisher.root (stubs/www by default), or 404. The app reaches it through the JVM's
 * https.proxyHost/https.proxyPort, which start() points at a tunnel that answers CONNECT and joins
 * the connection to the server. The server's certificate, for www.publisher.example, is made by
 * keytool at start and trusted through javax.net.ssl.trustStore, so the URLs and the TLS checks
 * in the app's code stay as written.
 */
package publisher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PublisherStub implements HttpHandler {
    private static final String PASSWORD = "publisher";
    private static HttpsServer server;
    private static ServerSocket tunnel;

    /** Starts the server and its tunnel once per JVM and points the HTTPS proxy setting at it. */
    public static synchronized void start() throws Exception {
        if (server == null) {
            Path keys = Files.createTempDirectory("publisher").resolve("publisher.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", keys.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                    "-alias", "publisher", "-keyalg", "RSA", "-dname", "CN=www.publisher.example",
                    "-ext", "SAN=dns:www.publisher.example", "-validity", "2")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", keys.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);

            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", new PublisherStub());
            server.start();
            tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon(() -> {
                while (true) {
                    Socket app = tunnel.accept();
                    daemon(() -> join(app));
                }
            });
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    /** Answers the app's CONNECT request, then carries its bytes to the server and back. */
    private static void join(Socket app) throws IOException {
        try (Socket site = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort()); app) {
            InputStream in = app.getInputStream();
            // Reads the request up to the blank line that ends it: its last four bytes are CR LF CR LF.
            for (int last = 0; last != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last = last << 8 | b;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> site.getInputStream().transferTo(app.getOutputStream()));
            in.transferTo(site.getOutputStream());
        }
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException closed) {
                // The other side hung up; the connection is over.
            }
        });
        thread.setDaemon(true);
        thread.start();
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
