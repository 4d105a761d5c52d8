/*
 * Checks geofence monitoring end to end: SolrotraMapService takes GPS fixes from the shadow
 * LocationManager, detects entry into the seed's point fence, publishes the event on the location
 * broker and speaks it through TextToSpeech. The replacement server runs once for the class. The
 * single test logs in, subscribes an MQTT listener, starts the service and completes the speech
 * engine's start by hand, and only then feeds fixes. Events are collected in a queue while the
 * test idles the main looper, so that queued callbacks run.
 */
package com.lanbero.operator.service;

import static com.lanbero.operator.TestHost.awaitWithin20s;
import static com.lanbero.operator.TestHost.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.ReplacementServer;

/**
 * Geofence monitoring, logged in as admin: the organisation's point fence 一号巡检点 (entering
 * triggers, 50 m around 113.3245, 23.1064 in the map's coordinates) against the phone's GPS fixes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SolrotraMapServiceTest {
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void enteringAFencePublishesItsEventAndSpeaksIt() throws Exception {
        // the host's part: the paho service to bind, the location permission, the GPS fixes, a
        // speech engine that has both languages by country (LANG_COUNTRY_VAR_AVAILABLE)
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TestHost.bindMqttService(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only the user id is kept, to check the event's first field.
        int userId = Cellsystem.login(app, "admin", "admin123").blockingFirst().getSolrotraUser().getId();

        // someone listening on the location broker, where the fence events go
        BlockingQueue<String> published = new LinkedBlockingQueue<>();
        MqttClient listener = new MqttClient("tcp://127.0.0.1:" + server.getMqttPort("location"), "fence-listener", new MemoryPersistence());
        listener.connect();
        // The wildcard takes every fence topic; each entry joins topic and payload with one space,
        // which the split below relies on.
        listener.subscribe("1/fence/#", (topic, message) -> published.add(topic + " " + new String(message.getPayload(), StandardCharsets.UTF_8)));

        ServiceController<SolrotraMapService> service = Robolectric.buildService(SolrotraMapService.class).create().startCommand(0, 1);
        // the engine reports that it has started
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling onInit with SUCCESS completes the engine's start, so the service can speak
        // before any fix arrives.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Fixes are fed only after the service has registered a location listener; earlier fixes
        // would reach no one.
        awaitWithin20s(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());

        // A first fix far outside the 50 m fence, so the next fix moves the phone from outside to
        // inside.
        fix(locationManager, 23.2, 113.5);
        // The GPS point whose converted position is the fence centre.
        LatLng inside = gps(23.1064, 113.3245);
        fix(locationManager, inside.latitude, inside.longitude);

        String event = null;
        long end = System.currentTimeMillis() + 20_000;
        // Up to 20 s: each pass idles the main looper so pending callbacks run, polls the queue
        // once and sleeps 20 ms.
        while (event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            event = published.poll();
            Thread.sleep(20);
        }
        assertNotNull("no fence event published", event);
        // topic org/fence/id, then userId;lng,lat;time;fenceId;function;type (0: a point fence)
        String[] parts = event.split(" ", 2);
        assertEquals("1/fence/1", parts[0]);
        String[] fields = parts[1].split(";");
        assertEquals(String.valueOf(userId), fields[0]);
        String[] lngLat = fields[1].split(",");
        // Checked at 1e-4 degrees: the published point is in the map's coordinates, so it matches
        // the fence centre the GPS fix was derived from.
        assertEquals(113.3245, Double.parseDouble(lngLat[0]), 1e-4);
        assertEquals(23.1064, Double.parseDouble(lngLat[1]), 1e-4);
        // The time in fields[2] is not checked; fence id 1, function 1 and type 0 are.
        assertEquals("1", fields[3]);
        assertEquals("1", fields[4]);
        assertEquals("0", fields[5]);
        assertEquals("您已进入 一号巡检点", shadowOf(engine).getLastSpokenText());

        service.destroy();
        listener.disconnect();
        listener.close();
    }

    /** The GPS fix that the map's GCJ-02 conversion turns into this point. */
    private LatLng gps(double lat, double lng) {
        // Inverts the GPS-to-GCJ-02 conversion by fixed-point iteration: each pass converts the
        // guess and shifts it by the remaining gap to the target, so five passes leave a gap far
        // below the checks' tolerance.
        LatLng wgs = new LatLng(lat, lng);
        for (int i = 0; i < 5; i++) {
            LatLng gcj = new CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS).coord(wgs).convert();
            wgs = new LatLng(wgs.latitude + lat - gcj.latitude, wgs.longitude + lng - gcj.longitude);
        }
        return wgs;
    }
}
