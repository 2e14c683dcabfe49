/*
 * Test helper that serves the files under stubs/catalog over HTTP on loopback port 8765, plus one
 * endpoint that stalls partway through a download. It also reads the catalogue data, resets
 * FileProvider and pumps the main looper until a condition holds. Tests start the server before
 * building activities and stop it afterwards.
 */
package com.meltavia.movielegend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Serves stubs/catalog at catalog_url's port, as the README does. */
public final class CatalogServer {
    public static final String URL = "http://localhost:8765/";

    public static HttpServer start() throws IOException {
        // Bound to the loopback address only; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/catalog, so /data.json reads
            // stubs/catalog/data.json. A missing file or a folder gives 404 with no body (length
            // -1).
            Path file = Paths.get("stubs/catalog", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The longer path wins over "/", so only this one URL stalls.
        server.createContext("/stalled.apk", exchange -> {
            // The declared length is never reached and the exchange is never closed, so the client
            // waits until it cancels or the server stops.
            exchange.sendResponseHeaders(200, 1 << 20); // 8 KB of 1 MB, then waits
            exchange.getResponseBody().write(new byte[8192]);
            exchange.getResponseBody().flush();
        });
        server.start();
        return server;
    }

    /** "key_data" as SplashActivity hands it on. */
    public static String data() throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get("stubs/catalog/data.json")))
                .getAsJsonObject().get("data").toString();
    }

    /** FileProvider keeps the roots it first saw; each test has a new cache folder. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads a private static field by reflection; if the library renames it, this throws
        // NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round checks the condition, asserts the 10 s deadline, runs the callbacks posted to
        // the main looper, and sleeps 10 ms so background threads can move on. A network callback
        // posted to the main thread runs during one of these idles.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
