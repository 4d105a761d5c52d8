/*
 * Robolectric tests for marker types and markers, run against a server that TestHost starts for
 * each test. Setup logs in, clears the local current-marker table and logs in again through
 * login(), which also refills the element and icon tables. Marker types are checked on the server
 * through serverType. Markers are checked in the local tables through ResDataManager. One test
 * also connects a simulated Bluetooth box to BleService and decodes the package the app writes to
 * it. Tests log in as either admin or a member, so the login that ran last decides who owns and
 * who may delete a marker.
 */
package com.lanbero.operator.element.marker;

import static com.lanbero.operator.TestHost.await;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.model.Marker;
import com.lanbero.operator.R;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.res.MarkerCurrentTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMemberTableHelper;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.BleService;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.lanbero.operator.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.ReplacementServer;

/**
 * The marker screens against the replacement server and the local tables: marker types on the
 * server, markers in the local tables (and out to the box).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MarkerJobsTest {

    /**
     * Address the test box advertises; BleService is started with this device.
     */
    private static final String BOX = "80:7D:3A:DA:C4:C5";
    /**
     * Stored as the commander member's macid, so the marker package is addressed to the commander.
     */
    private static final String COMMANDER_BOX = "80:7D:3A:DA:C4:D1";

    private final Application app = ApplicationProvider.getApplicationContext();
    private ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
        // A fresh install: the markers an earlier test made here go, as an update now keeps them.
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        // This runs after the first login and before login() refills the tables, so only the
        // server's markers are local when a test starts.
        MarkerCurrentTableHelper.delete();
        login("admin", "admin123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in and fills the local tables, as the offline data screen does. */
    private void login(String user, String password) {
        // The login completes before the updates, because both updates fetch as the logged-in
        // user.
        Cellsystem.login(app, user, password).blockingFirst();
        ResDataManager.GpElement.update().blockingLast();
        // The icon table is filled as well, so the icon picker has entries to show.
        ResDataManager.GpIcon.update().blockingLast();
    }

    @Test
    public void markerTypeIsCreatedWithItsSymbolAndListedAfterTheOfflineUpdate() {
        MarkerMainActivity main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
        fragment(main, MarkerTyperListFragment2.class).binding.btnAdd.performClick();
        AddMarkerTypeActivity2 add = start(main, AddMarkerTypeActivity2.class);
        MarkerTypeEditFragment info = fragment(add, MarkerTypeEditFragment.class);
        SymbolEditFragment symbol = fragment(add, SymbolEditFragment.class);

        // Without a name nothing is sent.
        add.binding.btnCommit.performClick();
        assertEquals("请输入类型名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        info.binding.inputName.setText("消防栓");
        info.binding.inputDesc.setText("室外消防栓");
        // The symbol's icon comes from the icon picker.
        symbol.binding.icon.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        IconSelectActivity icons = Robolectric.buildActivity(IconSelectActivity.class, pick.intent).setup().get();
        IconSelectFragment2 picker = fragment(icons, IconSelectFragment2.class);
        // The picker loads its icons asynchronously; wait until its adapter holds two items.
        await(() -> picker.mAdapter.getItemCount() == 2);
        // The click at position 1 gives the icon with id 1, as the assertion below checks.
        click(picker.qmuiStickySectionLayout.getRecyclerView(), 1);
        // The picker finishes itself on the click, so its result code and intent are ready to hand
        // back.
        assertTrue(icons.isFinishing());
        // Results are not routed between separately built activities, so the icon result is
        // delivered to the add screen by hand.
        shadowOf(add).receiveResult(pick.intent, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        assertEquals(1, symbol.selectedIcon.getId());

        add.binding.btnCommit.performClick();
        await(add::isFinishing);
        SolrotraMarkerType created = serverType("消防栓");
        assertNotNull(created);
        assertEquals("室外消防栓", created.getDescription());

        // The screen updated the local tables: the type list shows the new type.
        MarkerMainActivity again = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
        MarkerTyperListFragment2 types = fragment(again, MarkerTyperListFragment2.class);
        // The new type comes after the one seeded type, at index 1.
        await(() -> types.adapter.getItemCount() == 2);
        assertEquals("消防栓", ((Style3VO) types.adapter.mDataList.get(1)).title);
    }

    @Test
    public void markerTypeIsEditedThenDeleted() {
        MarkerMainActivity main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
        MarkerTyperListFragment2 types = fragment(main, MarkerTyperListFragment2.class);
        // The one seeded type, 巡检点 with the description 日常巡检点位, is the one this test edits and
        // then deletes.
        await(() -> types.adapter.getItemCount() == 1);
        click(find(types.binding.getRoot(), RecyclerView.class), 0);
        EditMarkerTypeActivity edit = start(main, EditMarkerTypeActivity.class);
        MarkerTypeEditFragment info = fragment(edit, MarkerTypeEditFragment.class);
        assertEquals("巡检点", info.getName());
        info.binding.inputName.setText("重点巡检点");
        edit.binding.btnCommit.performClick();
        await(edit::isFinishing);
        // The description was not touched in the form, yet it keeps its old value after the
        // rename, so the edit sends the unchanged fields too.
        assertEquals("日常巡检点位", serverType("重点巡检点").getDescription());

        main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
        MarkerTyperListFragment2 renamed = fragment(main, MarkerTyperListFragment2.class);
        // Waits for the renamed title as well as the count, so the row opened next is the reloaded
        // one.
        await(() -> renamed.adapter.getItemCount() == 1
                && "重点巡检点".equals(((Style3VO) renamed.adapter.mDataList.get(0)).title));
        click(find(renamed.binding.getRoot(), RecyclerView.class), 0);
        edit = start(main, EditMarkerTypeActivity.class);
        edit.binding.btnDelete.performClick();
        // Deleting asks for confirmation; clicking 删除 in that dialog sends the delete.
        clickInDialog("删除");
        await(edit::isFinishing);
        assertNull(serverType("重点巡检点"));
        // The local type table empties after the server delete; this happens asynchronously, so
        // the test polls.
        await(() -> ResDataManager.GpElement.MarkerType.load(0, 0).blockingFirst().isEmpty());
    }

    @Test
    public void markerIsAddedAtTheDevicePositionAndGoesOutToTheBox() throws Exception {
        // The host's part: Bluetooth on, the commander (a group leader with a box) in the local
        // members, the box connected to BleService.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // The commander is a leader (is_leader 1) of group 1 in org 1 and carries the commander
        // box address; user id 2 keeps it apart from the creator id 1 checked below.
        SolrotraMember commander = new SolrotraMember();
        commander.setUser_id(2);
        commander.setRealname("张三");
        commander.setOrg_id(1);
        commander.setGroup_id(1);
        commander.setIs_leader(1);
        commander.setStyle("{}");
        commander.setMacid(COMMANDER_BOX);
        // The members table is cleared first, so this commander is its only row.
        SolrotraMemberTableHelper.delete();
        SolrotraMemberTableHelper.insert(commander);
        StandInBox box = new StandInBox(BOX);
        box.advertise(app);
        ServiceController<BleService> ble = Robolectric.buildService(BleService.class,
                new Intent(app, BleService.class).putExtra("device", box.getDevice())).create().startCommand(0, 1);
        // The finally block destroys the service and closes the box even when an assertion fails,
        // so no connection leaks into the next test.
        try {
            // The status must not be sent before the app has turned on notifications, or the app
            // never receives it and has no device position.
            await(box::isNotifying);
            box.sendStatus();

            MarkerMainActivity main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
            MarkerListFragment2 list = fragment(main, MarkerListFragment2.class);
            list.binding.btnAdd.performClick();
            AddOrEditMarkerActivity add = start(main, AddOrEditMarkerActivity.class);
            // A new marker has nothing to delete, so the delete button is hidden.
            assertEquals(View.GONE, add.binding.btnDelete.getVisibility());
            PositionAndTypeSelectFragment where = fragment(add, PositionAndTypeSelectFragment.class);
            // The position is filled in asynchronously from the box's status, so wait until it is
            // set.
            await(() -> where.getLatLng() != null);
            // The device position, as the app keeps it from the box's status.
            Position device = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
            assertEquals(device.latitude, where.getLatLng().latitude, 1e-9);
            assertEquals(device.longitude, where.getLatLng().longitude, 1e-9);

            fragment(add, MarkerTypeEditFragment.class).binding.inputName.setText("二号巡检点");
            // The type row opens the type dialog.
            click(find(where.getView(), RecyclerView.class), 1);
            await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            clickInDialog("巡检点");
            // 巡检点 in the type dialog has id 1.
            assertEquals(1, where.getSelectedType().getId());
            add.binding.btnCommit.performClick();
            await(add::isFinishing);

            // Scans every local marker; if two had this name, the last one found would be kept.
            SolrotraMarker stored = null;
            for (SolrotraMarker marker : ResDataManager.GpElement.Marker.load(0, 0).blockingFirst()) {
                if ("二号巡检点".equals(marker.getName())) {
                    stored = marker;
                }
            }
            assertNotNull(stored);
            assertEquals(1, stored.getType());
            // The creator id 1 differs from the commander's user id 2.
            assertEquals(1, stored.getCreate_by());
            GeoPoint point = stored.getGeometry().getSolrotraPoint();
            assertEquals(device.latitude, point.getLat(), 1e-9);
            assertEquals(device.longitude, point.getLng(), 1e-9);

            // The box takes a package with the marker for the commander: uid, lat, lng, type.
            await(() -> box.getWrites().size() == 1);
            byte[] pkg = box.getWrites().get(0);
            // Drops the first 12 and last 21 bytes of the package: a 60-byte package leaves
            // content[0..26], 27 bytes.
            byte[] content = Arrays.copyOfRange(pkg, 12, pkg.length - 21);
            // Byte 2 of the content must be 0x0B for this package.
            assertEquals(0x0B, content[2]);
            // The buffer starts at content offset 7 with 20 bytes left: exactly four big-endian
            // ints, read in turn by the getInt calls below.
            ByteBuffer marker = ByteBuffer.wrap(content, 7, 20);
            assertEquals(1, marker.getInt());
            // Coordinates travel as whole micro-degrees, so an int of 23106400 reads as 23.1064;
            // the 1e-5 tolerance allows for that rounding.
            assertEquals(device.latitude, marker.getInt() / 1e6, 1e-5);
            assertEquals(device.longitude, marker.getInt() / 1e6, 1e-5);
            assertEquals(1, marker.getInt());

            // Its row's "go" shows it on the map.
            main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
            MarkerListFragment2 rows = fragment(main, MarkerListFragment2.class);
            // Two rows: the server's seed marker and the one just added, in no fixed order.
            await(() -> rows.adapter.getItemCount() == 2);
            int row = "二号巡检点".equals(((Style3VO) rows.adapter.mDataList.get(0)).title) ? 0 : 1;
            row(rows.binding.recycleView, row).findViewById(R.id.mask_go_txt).performClick();
            MarkerMapActivity shown = start(main, MarkerMapActivity.class);
            // One Marker overlay for the chosen row; its object is the SolrotraMarker it was drawn
            // from.
            await(() -> overlays(map(shown), Marker.class).size() == 1);
            Marker onMap = overlays(map(shown), Marker.class).get(0);
            assertEquals(device.latitude, onMap.getPosition().latitude, 1e-9);
            assertEquals("二号巡检点", ((SolrotraMarker) onMap.getObject()).getName());
        } finally {
            ble.destroy();
            box.close();
        }
    }

    @Test
    public void onlyTheCreatorOrAnAdminDeletesAMarker() {
        // 张三, a member, sees the admin's marker without the delete button; his own has it.
        login("zhangsan", "123456");
        // Reads type 1 from the local table that the member's login just refilled.
        SolrotraMarkerType type = ResDataManager.GpElement.MarkerType.syncLocalLoadById(1);
        ResDataManager.GpElement.Marker.createMarkerLocal(type, "张三的标记", new GeoPoint(113.3301, 23.1102), 0, false, 0, "");
        MarkerMainActivity main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
        MarkerListFragment2 list = fragment(main, MarkerListFragment2.class);
        await(() -> list.adapter.getItemCount() == 2);
        // Index of the admin's seed marker; the member's own marker is in the other row.
        int admins = "一号巡检点".equals(((Style3VO) list.adapter.mDataList.get(0)).title) ? 0 : 1;
        click(list.binding.recycleView, admins);
        AddOrEditMarkerActivity edit = start(main, AddOrEditMarkerActivity.class);
        // The seed marker's stored reminder type 1 is the first label.
        assertEquals("进入提醒  >", fragment(edit, MarkerEditOtherFragment.class).binding.goTxtSelectTipsType.getText().toString());
        assertEquals(View.GONE, edit.binding.btnDelete.getVisibility());
        // performClick calls the listener even on a GONE view, so the unchanged count below shows
        // the delete handler itself refuses.
        edit.binding.btnDelete.performClick();
        assertEquals(2, ResDataManager.GpElement.Marker.load(0, 0).blockingFirst().size());
        // 1 - admins flips 0 to 1 and 1 to 0, picking the member's own marker.
        click(list.binding.recycleView, 1 - admins);
        edit = start(main, AddOrEditMarkerActivity.class);
        assertEquals(View.VISIBLE, edit.binding.btnDelete.getVisibility());

        // The admin deletes it; made here and not on the server yet, it is still listed after his update.
        login("admin", "admin123");
        main = Robolectric.buildActivity(MarkerMainActivity.class).setup().get();
        MarkerListFragment2 adminList = fragment(main, MarkerListFragment2.class);
        await(() -> adminList.adapter.getItemCount() == 2);
        click(adminList.binding.recycleView, "张三的标记".equals(((Style3VO) adminList.adapter.mDataList.get(0)).title) ? 0 : 1);
        edit = start(main, AddOrEditMarkerActivity.class);
        assertEquals(View.VISIBLE, edit.binding.btnDelete.getVisibility());
        edit.binding.btnDelete.performClick();
        // Deleting a local marker works synchronously here: the toast and finishing are checked
        // without waiting.
        assertEquals("删除标记成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        List<SolrotraMarker> left = ResDataManager.GpElement.Marker.load(0, 0).blockingFirst();
        // Only the server's seed marker is left.
        assertEquals(1, left.size());
        assertEquals("一号巡检点", left.get(0).getName());
    }

    @Test
    public void markerCreatedLocallyStaysAfterTheUpdate() {
        SolrotraMarkerType type = ResDataManager.GpElement.MarkerType.syncLocalLoadById(1);
        ResDataManager.GpElement.Marker.createMarkerLocal(type, "二号巡检点", new GeoPoint(113.3301, 23.1102), 0, false, 0, "");
        // The offline update fetches the server's markers; commit is not written, so it keeps the local one.
        ResDataManager.GpElement.Marker.update().blockingFirst();
        List<String> names = new ArrayList<>();
        for (SolrotraMarker marker : ResDataManager.GpElement.Marker.load(0, 0).blockingFirst()) {
            names.add(marker.getName());
        }
        // Sorting removes any dependence on the table's order; 一 (U+4E00) sorts before 二 (U+4E8C).
        Collections.sort(names);
        assertEquals(Arrays.asList("一号巡检点", "二号巡检点"), names);
    }

    /**
     * Scans every server marker type and returns the first exact name match, or null when there is
     * none, which the deletion test relies on.
     */
    private static SolrotraMarkerType serverType(String name) {
        List<SolrotraMarkerType> types = MyApplication.getInstance().getOrg().blockingFirst().queryMarkerTypes(0, 0).blockingFirst();
        for (SolrotraMarkerType type : types) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
