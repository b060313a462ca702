/*
 * A daemon thread bound to the loopback address serves one connection at a time, each carrying one
 * request. requests is a CopyOnWriteArrayList, so a test thread can read it while the server
 * thread appends. Tests build addresses with url and poll with await. stop closes the server
 * socket, which makes accept throw and lets the loop end.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLooper;

/**
 * A server on this machine for the tests: it keeps each request line and body, and answers {}. It reads
 * requests over a plain socket, so a request whose header name is hidden (blank here) is kept as well.
 */
final class LocalHttpServer {
    /**
     * Case-insensitive, and it needs the header to follow a CRLF, so it never matches on the
     * request line; spaces after the colon are optional.
     */
    private static final Pattern CONTENT_LENGTH = Pattern.compile("(?i)\r\ncontent-length: *(\\d+)");
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket server;

    LocalHttpServer() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                // Each socket is closed after a single answer, matching the Connection: close
                // reply, so clients never reuse a connection.
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (IOException | RuntimeException e) {
                    // the server was stopped, or the client went away
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void answer(Socket socket) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        StringBuilder head = new StringBuilder();
        // Reads one byte at a time up to the blank line that ends the headers, or to end of
        // stream, so no body bytes are consumed here.
        for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1; ) {
            head.append((char) c);
        }
        Matcher length = CONTENT_LENGTH.matcher(head);
        // With no Content-Length the body is empty; with "Content-Length: 13" it reads 13 bytes,
        // or fewer if the stream ends first.
        byte[] body = in.readNBytes(length.find() ? Integer.parseInt(length.group(1)) : 0);
        // Limit 3 splits "POST /config HTTP/1.1..." into method, path and the rest; a head with no
        // space throws, the accept loop swallows it, and nothing is recorded.
        String[] line = head.toString().split(" ", 3);
        requests.add(line[0] + " " + line[1] + " " + new String(body, StandardCharsets.UTF_8));
        socket.getOutputStream().write(
                "HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\n{}".getBytes(StandardCharsets.UTF_8));
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the ten seconds. The looper is idled every round so callbacks
        // posted to the main thread can make the condition true. After the time runs out it
        // returns false rather than throwing.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
