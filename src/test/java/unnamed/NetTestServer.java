/*
 * Runs a JDK HttpServer on a free local port. Tests build it with a reply, point the code under
 * test at url(path), poll with await until results appear, and close it to stop the server.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A local HTTP server for the network tests: answers every request with the given status and body and keeps the request bodies. */
final class NetTestServer implements AutoCloseable {
    /**
     * Server handler threads add to this list while the test thread reads it, so a copy-on-write
     * list is used.
     */
    final List<byte[]> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    NetTestServer(byte[] reply) throws IOException {
        this(200, reply);
    }

    NetTestServer(int status, byte[] reply) throws IOException {
        // Port 0 lets the system pick a free port; url reads the chosen port back from the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read in full before the response goes out, so a request is
            // recorded before the client sees any answer.
            requests.add(readAll(exchange.getRequestBody()));
            // The length given is the reply's exact byte count; in this API a length of 0 means
            // the body is sent chunked.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (or 10 s pass). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // After the 10 s deadline await returns quietly even if the condition never held, so
        // callers still assert on the result.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling the main looper delivers callbacks posted to it, which the condition may be
            // waiting on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // The loop ends at end of stream, when read returns -1.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
