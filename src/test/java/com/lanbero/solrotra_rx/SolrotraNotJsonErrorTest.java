package com.lanbero.solrotra_rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.solrotra_rx.util.edit.EditTask;
import com.lanbero.solrotra_rx.util.edit.EditType;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * An error whose body is not JSON (a proxy's HTML page), from a plain HTTP server on the port of
 * the server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SolrotraNotJsonErrorTest {

    private static HttpServer proxy;

    @BeforeClass
    public static void startProxy() throws Exception {
        int port = URI.create(System.getProperty("solrotra.server")).getPort();
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        proxy.start();
    }

    @AfterClass
    public static void stopProxy() {
        proxy.stop(0);
    }

    @Test
    public void bodyThatIsNotJsonIsAnAnalysisErrorAndEditCodeMinus2() {
        Throwable error = Cellsystem.login(ApplicationProvider.getApplicationContext(), "admin", "admin123")
                .test().awaitDone(20, TimeUnit.SECONDS).errors().get(0);
        assertTrue(error instanceof SolrotraAnalysisException);
        assertEquals(-2, new EditTask(EditType.Bind_Device).addParam("_macid", "A0B1C2D3E4F5").executeSync().code);
    }
}
