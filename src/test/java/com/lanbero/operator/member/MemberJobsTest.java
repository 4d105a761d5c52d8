/*
 * Drives the member screens end to end under Robolectric. Each test logs in through Cellsystem
 * against the ReplacementServer started once for the class, and fills or clears the local address
 * book through OfflineDataVM. It then hosts MemberFragment or starts the group detail, member
 * location or track activities, and checks their lists, map markers and started intents. Every
 * screen opened through open or start is collected in screens and torn down after the test,
 * together with any BleService, ListenService or StandInBox the test created. The helpers lay out
 * RecyclerViews at a fixed size to reach rows, and walk map overlays and view trees to find
 * markers and buttons.
 */
package com.lanbero.operator.member;

import static com.lanbero.operator.TestHost.awaitWithin30s;
import static com.lanbero.operator.TestHost.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.operator.R;
import com.lanbero.operator.center.system_data.OfflineDataActivity2;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.chat.ChatActivity;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.ListenService;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.lanbero.operator.TestHost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * The member jobs through their screens, against the replacement server (on the port of the
 * server setting, the system property solrotra.server) and the local tables that the offline
 * update fills. In the seed, 张三 (user 2) uses the box MEMBER_BOX.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * Address of the box that BleService is given in the routing-table test; MEMBER_BOX is the
     * peer that this box later reports.
     */
    private static final String BOX = "80:7D:3A:DA:C4:C5";
    /**
     * startServer writes this address into 张三's seed record, so a routing table listing it is
     * matched to 张三 and marks him online.
     */
    private static final String MEMBER_BOX = "80:7D:3A:DA:C4:D1";
    /**
     * Static, so one server serves every test of the class; JUnit creates a new instance per test,
     * so the instance fields below start fresh each time.
     */
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Holds every controller built through open or start, so tearDown can pause, stop and destroy
     * each one in the order it was opened.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Only the tests that need these set them; tearDown skips whichever are still null.
     */
    private ServiceController<BleService> ble;
    private ServiceController<ListenService> listen;
    private StandInBox box;

    @BeforeClass
    public static void startServer() throws Exception {
        // (?s) lets .*? cross newlines, and the lazy match stops at the first "macid": null after
        // zhangsan's username, so only his record changes, for example "macid": null becomes
        // "macid": "80:7D:3A:DA:C4:D1". If the pattern does not match, the seed is used unchanged.
        server = TestHost.startServer(seed -> seed
                .replaceFirst("(?s)(\"username\": \"zhangsan\".*?\"macid\": )null", "$1\"" + MEMBER_BOX + "\""));
    }

    @AfterClass
    public static void stopServer() {
        // server stays null when startServer threw, so the check avoids a second error that would
        // hide the first.
        if (server != null) {
            server.stop();
        }
    }

    @Before
    public void hostsPart() {
        // the host's part: the paho service that MqttAndroidClient binds to
        TestHost.bindMqttService(app);
    }

    @After
    public void tearDown() {
        // Screens go down before the services and the box, and each screen goes through pause,
        // stop and destroy in that order.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (ble != null) ble.destroy();
        if (listen != null) listen.destroy();
        if (box != null) box.close();
    }

    @Test
    public void membersTabListsMembersAndGroupsAfterTheOfflineUpdateOnlineFromTheRoutingTable() throws Exception {
        // The address book is cleared right after login, so the tab starts with no members and
        // shows the empty row checked below.
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        new OfflineDataVM().addressbookClear().blockingLast();
        // the box is linked, as the device screen does it
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // The box advertises before BleService is built; the service receives it through the
        // "device" extra that startCommand delivers.
        box = new StandInBox(BOX);
        box.advertise(app);
        ble = Robolectric.buildService(BleService.class, new Intent(app, BleService.class).putExtra("device", box.getDevice()))
                .create().startCommand(0, 1);
        // The routing table is sent much later in the test, so the run does not continue until the
        // box reports that notifications are on.
        awaitWithin30s("the app enables the box's notifications", () -> box.isNotifying());

        // A bare FragmentActivity hosts the tab, and commitNow attaches it synchronously, so
        // memberBinding can be read right after.
        ActivityController<FragmentActivity> main = open(Robolectric.buildActivity(FragmentActivity.class));
        MemberFragment tab = MemberFragment.newInstance();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // no data yet: the empty row links to the offline data screen
        RecyclerView members = tab.memberBinding.recycleviewMember;
        // The adapter is set after the fragment attaches, so rows are only read once it exists.
        awaitWithin30s("the member list is bound", () -> members.getAdapter() != null);
        // Row 0 is the empty row, and its text carries a ClickableSpan; clicking the first span
        // makes the activity start OfflineDataActivity2, which the shadow records instead of
        // launching.
        TextView empty = row(members, 0).findViewById(R.id.txt_empty);
        Spanned text = (Spanned) empty.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(empty);
        Intent sync = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OfflineDataActivity2.class.getName(), sync.getComponent().getClassName());

        // the offline screen's address book update, then back on the tab
        new OfflineDataVM().addressbookUpdate().blockingLast();
        // The update runs here directly rather than on the offline screen, so the activity is
        // taken through stop and start again to make the tab run its start and resume callbacks
        // before the list is awaited.
        main.pause().stop().start().resume();
        // Three members are expected: the logged-in admin's own row, 张三 and 李四, the three names
        // checked at the end.
        awaitWithin30s("the members are listed", () -> members.getAdapter().getItemCount() == 3);
        assertEquals(1, tab.groupAdapter.getItemCount());
        assertEquals("巡检一组", ((TextView) row(tab.memberBinding.recycleviewGroup, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals(1, tab.systemAdapter.getItemCount());

        // the box's routing table has 张三's box: 张三 shows online, the others offline
        box.sendDeviceList(new StandInBox.Peer(MEMBER_BOX, 23.12, 113.28));
        // The reported peer carries MEMBER_BOX, which the seed gave 张三, so only his row switches
        // to state 1 with the enabled icon, while 李四 and the own row stay at 0.
        awaitWithin30s("张三 shows online", () -> memberRow(members, "张三").getVo().deviceState == 1);
        assertEquals(R.drawable.ic_map_device_enable, memberRow(members, "张三").getVo().deviceIconResId);
        assertEquals(0, memberRow(members, "李四").getVo().deviceState);
        assertEquals(0, memberRow(members, "[自己]\n管理员").getVo().deviceState);
    }

    @Test
    public void groupDetailListsTheGroupsMembersFromTheServer() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        new OfflineDataVM().addressbookUpdate().blockingLast();
        ActivityController<FragmentActivity> main = open(Robolectric.buildActivity(FragmentActivity.class));
        MemberFragment tab = MemberFragment.newInstance();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The test waits on mDataList itself, not the item count, so the group row is bound before
        // it is clicked.
        awaitWithin30s("the group is listed", () -> tab.groupAdapter.mDataList != null && tab.groupAdapter.mDataList.size() == 1);

        // The click only records a startActivity; start then idles, checks the intent and builds
        // GroupDetailActivity from it.
        row(tab.memberBinding.recycleviewGroup, 0).performClick();
        GroupDetailActivity detail = start(main.get(), GroupDetailActivity.class);
        RecyclerView members = detail.groupDetailFragment.binding.recycleviewMember;
        // Both conditions are needed: three items and a set mDataList, before the row texts are
        // read.
        awaitWithin30s("the group's members are listed", () -> members.getAdapter().getItemCount() == 3
                && ((MemberAdapter) members.getAdapter()).mDataList != null);
        List<String> names = new ArrayList<>();
        // The first three rows are read by position, and the check below uses contains because the
        // order of the names is not fixed.
        for (int i = 0; i < 3; i++) {
            names.add(((TextView) row(members, i).findViewById(R.id.txt_member_name)).getText().toString());
        }
        // the logged-in user's own row is marked
        assertTrue(names.toString(), names.contains("[自己]\n管理员") && names.contains("张三") && names.contains("李四"));

        // a member row opens the conversation with that member
        row(members, names.indexOf("李四")).performClick();
        // conversationId 3 is the same id this class uses for 李四 in the location tests, and
        // conversationType is 0 for this member chat.
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(3, chat.getIntExtra("conversationId", -1));
        assertEquals(0, chat.getIntExtra("conversationType", -1));
    }

    @Test
    public void memberLocationsPutOneMarkerPerMemberAndALocationMessageMovesIt() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        new OfflineDataVM().addressbookUpdate().blockingLast();
        MemberLocationMapFragment map = openMemberLocations();
        AMap aMap = aMap(map);
        // 张三 and 李四 have reported positions, 管理员 none
        awaitWithin30s("the members' markers", () -> memberMarkers(aMap).size() == 2);
        // Only 张三 (id 2) and 李四 (id 3) have member markers. 张三's marker starts at the seed
        // position 23.1064, 113.3245, and 李四's position is saved to prove later that it did not
        // move.
        Marker zhangsan = memberMarker(aMap, 2);
        assertEquals(23.1064, zhangsan.getPosition().latitude, 1e-6);
        assertEquals(113.3245, zhangsan.getPosition().longitude, 1e-6);
        LatLng lisi = memberMarker(aMap, 3).getPosition();
        // The sidebar lists the same two members that have markers.
        assertEquals(2, map.sidebarAdapter.getItemCount());

        // the group leader's phone relays 张三's position on the location broker
        String topic = TopicFactory.buildMapLocTopic(1, 2).getTopicName();
        // MapLocMessage takes longitude before latitude here, as the later asserts show: latitude
        // 23.1200, longitude 113.3400.
        byte[] message = new MapLocMessage(2, 113.3400, 23.1200, System.currentTimeMillis()).buildMsg();
        // One 30-second deadline covers every publish round of the loop below.
        long end = System.currentTimeMillis() + 30_000;
        // The loop ends only when the marker holds exactly the published latitude 23.1200.
        while (zhangsan.getPosition().latitude != 23.1200) {
            // published again until the map's subscription has taken hold
            publish(server.getMqttPort("location"), topic, message);
            // Each round idles the main looper up to 25 times with 20 ms sleeps, about half a
            // second, before the message is published again.
            for (int i = 0; i < 25 && zhangsan.getPosition().latitude != 23.1200; i++) {
                idle();
                Thread.sleep(20);
            }
            // The deadline is checked after each round, so a subscription that never takes hold
            // fails the test instead of looping forever.
            assertTrue("timed out: the marker moves", System.currentTimeMillis() < end);
        }
        assertEquals(113.3400, zhangsan.getPosition().longitude, 1e-6);
        // Still two member markers, and 李四's is unchanged, so the message moved 张三's marker rather
        // than adding a new one.
        assertEquals(2, memberMarkers(aMap).size());
        assertEquals(lisi.latitude, memberMarker(aMap, 3).getPosition().latitude, 1e-9);
    }

    @Test
    public void infoPanelCallsAndOpensTheMembersConversation() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        new OfflineDataVM().addressbookUpdate().blockingLast();
        listen = Robolectric.buildService(ListenService.class).create().startCommand(0, 1);
        MemberLocationMapFragment map = openMemberLocations();
        AMap aMap = aMap(map);
        awaitWithin30s("the members' markers", () -> memberMarkers(aMap).size() == 2);

        // The marker click posts work to the main looper; idle runs it before the panel is read.
        aMap.performMarkerClick(memberMarker(aMap, 2));
        idle();
        GroupMemberInfoFragment panel = map.groupMemberInfoFragment;
        assertTrue(panel.isShow());
        assertEquals("张三", panel.binding.tvTitle.getText().toString());

        // Buttons are found by their visible text anywhere in the panel's view tree; a missing
        // button gives null and fails on performClick.
        button(panel.getView(), "打电话").performClick();
        Intent dial = shadowOf(map.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());

        button(panel.getView(), "发消息").performClick();
        Intent chat = shadowOf(map.getActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The recorded chat intent is built into a real ChatActivity, so its extras decide which
        // conversation opens and which title is shown.
        ChatActivity chatActivity = open(Robolectric.buildActivity(ChatActivity.class, chat)).get();
        // the conversation takes the member's name as its title in the top bar
        awaitWithin30s("张三's conversation opens", () -> "张三".equals(String.valueOf(chatActivity.getTopBarLayout().getTopBar().getTitle())));
    }

    @Test
    public void todaysTrackDrawsTheMembersPoints() throws Exception {
        // the group leader 张三's phone relays two more positions of 李四 today, after the seed's
        // one at (23.1102, 113.3301), as BleService does with the box's routing positions
        SolrotraUser zhangsan = Cellsystem.login(app, "zhangsan", "123456").blockingFirst().getSolrotraUser();
        long now = System.currentTimeMillis();
        zhangsan.getISolrotraManager().uploadMemberLocation(3, 23.1120, 113.3320, now + 1000).blockingFirst();
        zhangsan.getISolrotraManager().uploadMemberLocation(3, 23.1135, 113.3335, now + 2000).blockingFirst();
        // 李四 looks at his track
        Cellsystem.login(app, "lisi", "123456").blockingFirst();

        ActivityController<FragmentActivity> from = open(Robolectric.buildActivity(FragmentActivity.class));
        MemberTrackMapActivity.startActivity(from.get());
        MemberTrackMapActivity track = start(from.get(), MemberTrackMapActivity.class);
        // The track screen keeps its map fragment in R.id.container.
        MemberTrackMapFragment fragment = (MemberTrackMapFragment) track.getSupportFragmentManager().findFragmentById(R.id.container);
        AMap aMap = aMap(fragment);
        // Three markers are expected: the seed point plus the two uploads, compared by index in
        // the order getOverlays returns them.
        awaitWithin30s("the track's points", () -> markers(aMap).size() == 3);
        List<Marker> points = markers(aMap);
        assertEquals(23.1102, points.get(0).getPosition().latitude, 1e-6);
        assertEquals(23.1120, points.get(1).getPosition().latitude, 1e-6);
        assertEquals(23.1135, points.get(2).getPosition().latitude, 1e-6);
        assertEquals(113.3335, points.get(2).getPosition().longitude, 1e-6);
        // the camera goes to the last point
        assertEquals(23.1135, aMap.getCameraTarget().latitude, 1e-6);
        assertEquals(113.3335, aMap.getCameraTarget().longitude, 1e-6);
    }

    // ---- helpers ----

    /** The group detail of 巡检一组, then its member location button. */
    private MemberLocationMapFragment openMemberLocations() throws Exception {
        // Loads the first group from the local tables that addressbookUpdate filled; the tests
        // expect 巡检一组 to be the only group.
        SolrotraGroup group = ResDataManager.GpPerson.Group.load().blockingFirst().get(0);
        ActivityController<FragmentActivity> from = open(Robolectric.buildActivity(FragmentActivity.class));
        GroupDetailActivity.startActivity(from.get(), group);
        GroupDetailActivity detail = start(from.get(), GroupDetailActivity.class);
        detail.groupDetailFragment.binding.btnMemberLoc.performClick();
        // The button click records the start of MemberLocationMapActivity, and the map fragment is
        // taken from its fragment field.
        return start(detail, MemberLocationMapActivity.class).fragment;
    }

    private static AMap aMap(androidx.fragment.app.Fragment fragment) {
        return ((MapView) fragment.getView().findViewById(R.id.amap)).getMap();
    }

    private static List<Marker> markers(AMap aMap) {
        List<Marker> markers = new ArrayList<>();
        for (Object overlay : aMap.getOverlays()) {
            // Overlays that are not markers, or markers whose isRemoved is true, are skipped, so
            // counts only include markers still on the map.
            if (overlay instanceof Marker && !((Marker) overlay).isRemoved()) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** The member markers carry their user id. */
    private static List<Marker> memberMarkers(AMap aMap) {
        List<Marker> markers = new ArrayList<>();
        for (Marker marker : markers(aMap)) {
            // Markers whose attached object is an Integer count as member markers; markers
            // carrying anything else are left out.
            if (marker.getObject() instanceof Integer) {
                markers.add(marker);
            }
        }
        return markers;
    }

    private static Marker memberMarker(AMap aMap, int userId) {
        for (Marker marker : memberMarkers(aMap)) {
            // The attached object is unboxed and compared with the user id; the first match wins.
            if ((Integer) marker.getObject() == userId) {
                return marker;
            }
        }
        // Fails the test with the missing id instead of returning null.
        throw new AssertionError("no marker for user " + userId);
    }

    private static com.lanbero.operator.databinding.ItemMemberBinding memberRow(RecyclerView list, String name) {
        // Every position up to the item count is laid out and read; a row outside the 1920-pixel
        // layout fails the assertion inside row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.txt_member_name)).getText().toString())) {
                // The binding gives the row's view object, which holds deviceState and
                // deviceIconResId.
                return ((BaseBindViewHolder) list.findViewHolderForAdapterPosition(i)).getBinding();
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static Button button(View root, String text) {
        // Depth-first search in child order, matching the exact text; returns the first match, or
        // null when no Button matches.
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        // setup takes the activity through create, start and resume to visible, and registers it
        // for tearDown.
        screens.add(controller.setup());
        return controller;
    }

    /** The activity that from started last, built and shown. */
    private <T extends Activity> T start(Activity from, Class<T> type) {
        // Idling first lets a startActivity that was posted to the main looper run, so it is
        // recorded before getNextStartedActivity reads it.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent, so its extras reach it, and it joins
        // screens like any opened screen.
        return open(Robolectric.buildActivity(type, intent)).get();
    }

    private static View row(RecyclerView list, int position) {
        // A detached RecyclerView has no view holders until it is measured and laid out; the fixed
        // 1080×1920 size decides which positions get one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work finishes before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
