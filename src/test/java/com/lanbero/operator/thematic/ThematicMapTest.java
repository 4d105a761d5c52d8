/*
 * Tests the thematic-map screens against the replacement server, which runs once for the class.
 * After login, the offline update fills the local tables, the list screen shows one thematic map,
 * and clicking it opens ThematicMapActivity, whose map must draw the layer's marker. The layer's
 * switch in the side bar must then hide the marker and show it again. Each step waits with
 * TestHost.await because the lists and the map fill asynchronously.
 */
package com.lanbero.operator.thematic;

import static com.lanbero.operator.TestHost.await;
import static com.lanbero.operator.TestHost.layout;
import static com.lanbero.operator.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lanbero.operator.R;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * The thematic maps against the replacement server (on the port of the server setting, the
 * system property solrotra.server) and the local tables that the offline update fills.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ThematicMapTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Null-checked so a failed start does not add a NullPointerException to the class's
        // failure.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void thematicMapDrawsItsLayersElementsAndALayerToggleHidesThem() {
        Cellsystem.login(ApplicationProvider.getApplicationContext(), "admin", "admin123").blockingFirst();
        // blockingLast waits until the offline update has emitted its last item, so the local
        // tables are filled before the activity starts.
        new OfflineDataVM().allUpdate().blockingLast();

        ThematicMainActivity main = Robolectric.buildActivity(ThematicMainActivity.class).setup().get();
        await(() -> main.thematicListFragment.adapter.getItemCount() == 1);
        RecyclerView maps = main.thematicListFragment.binding.recycleViewThematic;
        // Lays the list out so its view holders exist; without that,
        // findViewHolderForAdapterPosition has nothing to return.
        layout(maps);
        maps.findViewHolderForAdapterPosition(0).itemView.performClick();
        ThematicMapActivity activity = start(main, ThematicMapActivity.class);
        ThematicMapFragment fragment = activity.thematicMapFragment;
        assertEquals("巡检专题图", fragment.thematicMapVM.getTitle());

        // The layer "巡检点" draws the organisation's marker of type 1.
        AMap aMap = ((MapView) fragment.getView().findViewById(R.id.amap)).getMap();
        // Waits for exactly one organisation marker; markers() ignores overlays that carry no
        // SolrotraMarker.
        await(() -> markers(aMap).size() == 1);
        Marker marker = markers(aMap).get(0);
        assertEquals("一号巡检点", ((SolrotraMarker) marker.getObject()).getName());
        assertTrue(marker.isVisible());

        // Its row in the side bar: the toggle hides the layer's elements and shows them again.
        RecyclerView layers = fragment.mapSideBarManager.sidebarBinding.recycleViewLayer;
        await(() -> layers.getAdapter().getItemCount() == 1);
        layout(layers);
        Switch toggle = layers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.toggle_layer_visible);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The same Marker object is hidden and shown again and never removed, so the toggle
        // changes visibility rather than redrawing.
        await(() -> !marker.isVisible());
        toggle.performClick();
        await(marker::isVisible);
        assertFalse(marker.isRemoved());
    }

    /**
     * Collects, in overlay order, the map's overlays that are markers whose object is a
     * SolrotraMarker.
     */
    private static List<Marker> markers(AMap aMap) {
        List<Marker> markers = new ArrayList<>();
        for (Object overlay : aMap.getOverlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).getObject() instanceof SolrotraMarker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }
}
