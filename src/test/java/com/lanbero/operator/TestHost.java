package com.lanbero.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import server.ReplacementServer;

/**
 * What the tests share as the host: the replacement server on the port of the server setting (the
 * system property solrotra.server), its seed as a test rewrites it, the paho service to bind, another
 * phone publishing on a broker, the screen that a screen started, a GPS fix, and the waits that run
 * the main looper while the server answers on other threads. The waits differ in their rounds and
 * bounds as the tests that use them were written; each keeps its own.
 */
public final class TestHost {

    private TestHost() {
    }

    /** The replacement server with the seed, on the port of the server setting. */
    public static ReplacementServer startServer() throws IOException {
        return startServer(new File("stubs/server/seed.json"));
    }

    /** The replacement server with that seed file, on the port of the server setting. */
    public static ReplacementServer startServer(File seed) throws IOException {
        return ReplacementServer.start(URI.create(System.getProperty("solrotra.server")).getPort(), 0, seed);
    }

    /** The replacement server with the seed as edit rewrites it, on the port of the server setting. */
    public static ReplacementServer startServer(UnaryOperator<String> edit) throws IOException {
        String seed = edit.apply(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        return startServer(file);
    }

    /** The host's part: the paho service that MqttAndroidClient binds to. */
    public static void bindMqttService(Application app) {
        MqttService mqtt = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqtt.onBind(new Intent(app, MqttService.class)));
    }

    /** Another phone, or the server, publishing on a broker. */
    public static void publish(int port, String topic, byte[] payload) throws Exception {
        MqttClient client = new MqttClient("tcp://" + ReplacementServer.HOST + ":" + port, "test_" + System.nanoTime(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("solrotra");
        options.setPassword("solrotra".toCharArray());
        client.connect(options);
        client.publish(topic, payload, 1, false);
        client.disconnect();
        client.close();
    }

    /** The activity that from started last, built and shown. */
    public static <T extends Activity> T start(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** One GPS fix, then the main looper runs for 3 s, past the map's and the fence client's location intervals. */
    public static void fix(LocationManager locationManager, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Runs the main looper until the condition holds: 400 rounds, 25 ms apart. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper until done holds: 400 rounds, 50 ms apart. */
    public static void awaitEvery50ms(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** Until done holds, checked before each run of the main looper, for at most 20 s. */
    public static void awaitWithin20s(BooleanSupplier done) throws InterruptedException {
        within20s("timed out", done);
    }

    /** Until done holds, checked before each run of the main looper, for at most 20 s. */
    public static void awaitWithin20s(String what, BooleanSupplier done) throws InterruptedException {
        within20s("timed out: " + what, done);
    }

    private static void within20s(String failure, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Until done holds, checked after each run of the main looper, for at most 30 s. */
    public static void awaitWithin30s(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Lays a view out as a phone screen 1080 px wide would, as tall as its content. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
