/*
 * A Robolectric test that creates a polygon electronic fence through the polygon screens, with a
 * server that TestHost starts for the test. Setup logs in as admin and fills the local element
 * tables. The test picks three points from GPS fixes, chooses a type, turns the fence on with an
 * entering reminder and commits. It then checks the server's fence list and the polygon drawn on
 * the map.
 */
package com.lanbero.operator.element.polygon;

import static com.lanbero.operator.TestHost.await;
import static com.lanbero.operator.TestHost.fix;
import static com.lanbero.operator.TestHost.start;
import static com.lanbero.operator.element.ElementScreens.click;
import static com.lanbero.operator.element.ElementScreens.clickInDialog;
import static com.lanbero.operator.element.ElementScreens.find;
import static com.lanbero.operator.element.ElementScreens.fragment;
import static com.lanbero.operator.element.ElementScreens.map;
import static com.lanbero.operator.element.ElementScreens.overlays;
import static com.lanbero.operator.element.ElementScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.selectpos.SelectPostionActivity;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ReplacementServer;

/**
 * The polygon screens against the replacement server and the local tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PolygonJobsTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // The server must run before the login and the element update that follow.
        server = TestHost.startServer();
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // blockingLast waits for the update to complete, so the list screen reads filled tables.
        ResDataManager.GpElement.update().blockingLast();
    }

    @After
    public void stopServer() {
        // Stopped after each test so the next setup begins from a fresh server.
        server.stop();
    }

    @Test
    public void polygonIsCreatedAsAnElectronicFenceAndShownOnTheMap() {
        // The host's part: location permission and a GPS provider that gives fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        PolygonMainActivity main = Robolectric.buildActivity(PolygonMainActivity.class).setup().get();
        fragment(main, PolygonListFragment2.class).binding.btnAdd.performClick();
        AddOrEditPolygonActivity add = start(main, AddOrEditPolygonActivity.class);
        PolygonPositionAndTypeFragment where = fragment(add, PolygonPositionAndTypeFragment.class);
        PolygonEditOtherFragment other = fragment(add, PolygonEditOtherFragment.class);

        // Without a name nothing is sent.
        add.binding.btnCommit.performClick();
        assertEquals("请输入标记名称", ShadowToast.getTextOfLatestToast());
        // The empty-name check keeps the screen open; nothing is committed yet.
        assertFalse(add.isFinishing());

        // The position row opens the point picker; three points are picked there.
        RecyclerView rows = find(where.getView(), RecyclerView.class);
        click(rows, 0);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectPostionActivity picker = Robolectric.buildActivity(SelectPostionActivity.class, pick.intent).setup().get();
        // Three fix-and-click pairs give three corners; each fix must come before its click.
        fix(locationManager, 23.1000, 113.3200);
        picker.findViewById(R.id.iv_marker).performClick();
        fix(locationManager, 23.1000, 113.3250);
        picker.findViewById(R.id.iv_marker).performClick();
        fix(locationManager, 23.1040, 113.3250);
        picker.findViewById(R.id.iv_marker).performClick();
        picker.findViewById(R.id.iv_confirm).performClick();
        // Robolectric does not route the picker's result back on its own, so it is handed to the
        // add screen by hand.
        shadowOf(add).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        List<LatLng> picked = where.getLatLngList();
        assertEquals(3, picked.size());

        click(rows, 1);
        // The type dialog opens asynchronously; poll until it is shown.
        await(() -> ShadowDialog.getLatestDialog() != null);
        clickInDialog("警戒区");
        fragment(add, PolygonTypeEditFragment.class).binding.inputName.setText("配电房警戒区");
        // The e-fence: the switch on, and a reminder on entering.
        other.binding.switchFence.setChecked(true);
        other.binding.goTxtSelectTipsType.performClick();
        clickInDialog("进入提醒");
        add.binding.btnCommit.performClick();
        await(add::isFinishing);

        SolrotraPolygon created = null;
        // queryFencePolygons lists fences, so finding the polygon here shows the fence switch was
        // saved.
        for (SolrotraPolygon fence : MyApplication.getInstance().getOrg().blockingFirst().queryFencePolygons().blockingFirst()) {
            if (fence.getName().equals("配电房警戒区")) {
                created = fence;
            }
        }
        assertNotNull(created);
        // The 进入提醒 choice is stored as action 1.
        assertEquals(1, created.getAction());
        // 警戒区 is stored as type id 1.
        assertEquals(1, created.getType());
        // The first ring of the stored geometry holds the picked points, in order.
        List<GeoPoint> points = created.getGeometry().getSolrotraPolygonList().get(0).getGeoPoints();
        for (int i = 0; i < 3; i++) {
            assertEquals(picked.get(i).latitude, points.get(i).getLat(), 1e-9);
            assertEquals(picked.get(i).longitude, points.get(i).getLng(), 1e-9);
        }

        // After the update the list has it, and its "go" shows it on the map.
        main = Robolectric.buildActivity(PolygonMainActivity.class).setup().get();
        PolygonListFragment2 list = fragment(main, PolygonListFragment2.class);
        // Two rows: the new fence and one other polygon, in no fixed order, so the row is found by
        // title.
        await(() -> list.adapter.getItemCount() == 2);
        int row = "配电房警戒区".equals(list.adapter.mDataList.get(0).title) ? 0 : 1;
        row(list.binding.recycleView, row).findViewById(R.id.mask_go_txt).performClick();
        PolygonMapActivity shown = start(main, PolygonMapActivity.class);
        // The map draws asynchronously; wait for exactly one polygon overlay.
        await(() -> overlays(map(shown), Polygon.class).size() == 1);
        List<LatLng> drawn = overlays(map(shown), Polygon.class).get(0).getPoints();
        // Only the first three drawn points are compared, each against the picked point at the
        // same index.
        for (int i = 0; i < 3; i++) {
            assertEquals(picked.get(i).latitude, drawn.get(i).latitude, 1e-9);
            assertEquals(picked.get(i).longitude, drawn.get(i).longitude, 1e-9);
        }
    }
}
