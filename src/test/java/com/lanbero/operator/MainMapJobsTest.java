/*
 * Drives the main map screen in Robolectric against a replacement server that is started once for
 * the class. The server's seed is rewritten so that zhangsan's record carries COMMANDER_BOX as its
 * macid. One SOS test connects a StandInBox through BleService and waits until its status replaces
 * the shared position live data. It then confirms the SOS dialog and decodes the first packet the
 * box receives. Other tests check the tip shown when there is no fix, the side bar's thematic map
 * and layer switch, and member markers drawn from a routing table. Each test that connects sets
 * box and ble, and disconnect tears them down after it.
 */
package com.lanbero.operator;

import static com.lanbero.operator.TestHost.await;
import static com.lanbero.operator.TestHost.awaitWithin20s;
import static com.lanbero.operator.TestHost.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.RoutingTableBean;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.solrotra.utils.ConversionUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import server.ReplacementServer;

/**
 * The main map's side bar, logged in as admin after the offline update; its SOS button, logged in as admin with the box connected; 张三, the group's leader,
 * uses the commander's box.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainMapJobsTest {
    private static final String BOX = "80:7D:3A:DA:C4:C5";
    /**
     * The seed rewrite gives zhangsan this MAC. The second MAC field of the SOS packet must equal
     * StandInBox.wifiMac of it.
     */
    private static final String COMMANDER_BOX = "80:7D:3A:DA:C4:D1";
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();
    private StandInBox box;
    private ServiceController<BleService> ble;

    @BeforeClass
    public static void startServer() throws Exception {
        // The DOTALL, reluctant pattern finds the first "username": "zhangsan" and the nearest
        // "macid": null after it, even across lines. replaceFirst keeps group 1, so only that null
        // becomes the quoted COMMANDER_BOX. If no such pair exists, the seed passes through
        // unchanged.
        server = TestHost.startServer(seed -> Pattern.compile("(\"username\": \"zhangsan\".*?\"macid\": )null", Pattern.DOTALL)
                .matcher(seed).replaceFirst("$1\"" + COMMANDER_BOX + "\""));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void disconnect() {
        // Both fields stay null in tests that never connect a box, hence the checks. The service
        // is destroyed before the box it is connected to is closed.
        if (ble != null) ble.destroy();
        if (box != null) box.close();
    }

    @Test
    public void sosFromTheMapReachesTheBox() throws Exception {
        // the host's part: the paho service to bind, Bluetooth on, the box in reach
        TestHost.bindMqttService(app);
        // With the adapter enabled, BleService can reach the advertised box.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // The logged-in user's id is kept so it can be compared with the first integer of the SOS
        // payload.
        int userId = Cellsystem.login(app, "admin", "admin123").blockingFirst().getSolrotraUser().getId();
        // the members and icons, as the offline data screen loads them
        off(() -> ResDataManager.GpPerson.update().blockingLast());
        off(() -> ResDataManager.GpIcon.update().blockingLast());
        box = new StandInBox(BOX);
        box.advertise(app);
        // The device extra tells the service which box to connect to. startCommand passes flags 0
        // and start id 1.
        ble = Robolectric.buildService(BleService.class, new Intent(app, BleService.class).putExtra("device", box.getDevice()))
                .create().startCommand(0, 1);
        // The status is sent only after the box reports notifications enabled, so the service is
        // listening when it goes out.
        awaitWithin20s(box::isNotifying);
        // The wait below compares by reference, so it passes as soon as the live data holds a new
        // Position object.
        Position before = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
        box.sendStatus();
        awaitWithin20s(() -> PersonalBusiness.getInstance().positionMutableLiveData.getValue() != before);
        Position position = PersonalBusiness.getInstance().positionMutableLiveData.getValue();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sos).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button confirms the SOS.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitWithin20s(() -> !box.getWrites().isEmpty());
        byte[] pkg = box.getWrites().get(0);
        // Splits the frame: the first 12 bytes come before the content, and the last 21 follow it.
        // Of those 21, bytes -21 to -15 and -15 to -9 are two 6-byte MACs. For a 60-byte frame,
        // the content is bytes 12 to 38.
        byte[] content = Arrays.copyOfRange(pkg, 12, pkg.length - 21);
        assertEquals(0x0a, content[2]);
        // The buffer starts at content index 7 with a limit of 23. It is big-endian by default, so
        // the three getInt calls read bytes 7–10, 11–14 and 15–18. Those are the user id, latitude
        // × 1e6 and longitude × 1e6; for example, 30.5 is sent as 30500000. The 1e-5 tolerance
        // covers rounding to six decimals.
        ByteBuffer sos = ByteBuffer.wrap(content, 7, 16);
        assertEquals(userId, sos.getInt());
        assertEquals(position.latitude, sos.getInt() / 1e6, 1e-5);
        assertEquals(position.longitude, sos.getInt() / 1e6, 1e-5);
        assertEquals(box.getWifiMac(), ConversionUtils.bytes_Six(Arrays.copyOfRange(pkg, pkg.length - 21, pkg.length - 15)));
        assertEquals(StandInBox.wifiMac(COMMANDER_BOX), ConversionUtils.bytes_Six(Arrays.copyOfRange(pkg, pkg.length - 15, pkg.length - 9)));
        // The box must have turned down none of the service's writes.
        assertEquals(0, box.getRefusedWrites());
    }

    @Test
    public void sosBeforeAnyFixSaysThereIsNoPosition() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // No box is connected in this test, so the position live data has never been set.
        assertNull(PersonalBusiness.getInstance().positionMutableLiveData.getValue());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sos).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait ends when any dialog other than the confirmation becomes the latest one.
        awaitWithin20s(() -> ShadowDialog.getLatestDialog() != confirm);
        ArrayList<View> tip = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tip, "暂未获取到定位", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in that dialog shows the no-position tip.
        assertEquals(1, tip.size());
    }

    @Test
    public void sideBarPicksTheThematicMapAndHidesALayer() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // The full offline update loads the thematic maps and layers that the side bar lists.
        new OfflineDataVM().allUpdate().blockingLast();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The map fragment may be nested, so find searches child fragment managers as well.
        MainMapFragment map = find(main.getSupportFragmentManager().getFragments(), MainMapFragment.class);
        main.findViewById(R.id.btn_map_data).performClick();

        // The sections stand one under the other, each as wide as the side bar.
        View sideBar = map.mapSideBarManager.getRootView();
        // Lays the bar out 1080 px wide so that getLeft, getWidth and getTop have real values to
        // check.
        layout(sideBar);
        ViewGroup sections = sideBar.findViewById(R.id.linearlayout);
        assertEquals(3, sections.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(0, sections.getChildAt(i).getLeft());
            assertEquals(1080, sections.getChildAt(i).getWidth());
        }
        // A greater top for the third section than the second means they are stacked rather than
        // side by side.
        assertTrue(sections.getChildAt(2).getTop() > sections.getChildAt(1).getTop());

        // 巡检专题图: the camera goes to its centre and zoom, and its layer is listed.
        await(() -> map.selectThematicAdapter.getItemCount() == 1);
        // The adapter has filled since the last layout. Laying out again binds its rows; without
        // that, findViewHolderForAdapterPosition returns null.
        layout(sideBar);
        RecyclerView thematics = sections.getChildAt(1).findViewById(R.id.recycleView);
        thematics.findViewHolderForAdapterPosition(0).itemView.performClick();
        AMap aMap = ((MapView) map.getView().findViewById(R.id.amap)).getMap();
        // The centre and zoom are the values this thematic map carries in the server data.
        assertEquals(new LatLng(23.1064, 113.3245), aMap.getCameraTarget());
        assertEquals(14f, aMap.getZoom(), 0f);
        await(() -> map.layerAdapter.getItemCount() == 1);
        // One marker is drawn for the listed layer's single element.
        await(() -> map.markerMap.size() == 1);
        Marker point = map.markerMap.values().iterator().next();
        assertTrue(aMap.getOverlays().contains(point) && point.isVisible());

        // Switching the layer off hides its elements.
        layout(sideBar);
        // A fresh layout here binds the layer list, which filled after the earlier layouts.
        RecyclerView layers = sections.getChildAt(2).findViewById(R.id.recycleView);
        // The toggle sits inside the first layer's row, not on the row itself.
        layers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.toggle_layer_visible).performClick();
        assertFalse(point.isVisible());
    }

    @Test
    public void routingTableWithTwoMembersShowsBothOnTheMap() throws Exception {
        // This test does no offline update, so the markers come only from the routing table.
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainMapFragment map = find(main.getSupportFragmentManager().getFragments(), MainMapFragment.class);
        // Two members, ids 2 and 3, both with valid coordinates. The marker map is then checked
        // under those same ids.
        List<RoutingTableBean> table = Arrays.asList(member(2, COMMANDER_BOX, 23.1064, 113.3245), member(3, BOX, 23.1102, 113.3301));

        // The view model subscribes on a computation thread: the table goes out until it is heard.
        await(() -> {
            // Each round publishes the table again and idles the main looper, so a delivery posted
            // to the main thread runs before the check.
            PositionBusiness.getInstance().getRoutingTableBeanPublishSubject().onNext(table);
            shadowOf(Looper.getMainLooper()).idle();
            return map.memberMarker.size() > 0;
        });
        // Once any marker exists, both must be there: one per row of the table.
        assertEquals(2, map.memberMarker.size());
        List<Object> overlays = ((MapView) map.getView().findViewById(R.id.amap)).getMap().getOverlays();
        assertTrue(overlays.contains(map.memberMarker.get(2)) && overlays.contains(map.memberMarker.get(3)));
    }

    /**
     * Fills the routing-table fields the map uses: member id, MAC, the valid-coordinate flag and
     * position.
     */
    private static RoutingTableBean member(int userId, String mac, double lat, double lng) {
        RoutingTableBean bean = new RoutingTableBean();
        bean.memberId = userId;
        bean.mac = mac;
        bean.coordinateEffective = true;
        bean.setLat(lat);
        bean.setLng(lng);
        return bean;
    }

    /**
     * Depth-first search: each fragment is tested, and then its children. Children are read only
     * from added fragments, because an unattached fragment has no child manager to read. Returns
     * null if no fragment matches.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The app's SQLite helpers run here off the main thread, as its screens run them. */
    private static <T> T off(Callable<T> job) throws Exception {
        // A new executor runs each job; get blocks the test and rethrows the job's failure wrapped
        // in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }
}
