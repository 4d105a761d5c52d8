/*
 * Runs the app-list screens against a replacement server whose seed gains three apps, so the list
 * holds four. open clicks an app's row by name, builds the AppActivity it starts and returns that
 * activity's first fragment. The tests check which fragment each template opens, an announcement
 * reaching an MQTT subscriber, and events created and edited in the convenient-record app. They
 * also check a track drawn by the map app. loginWithTheBox connects a StandInBox through
 * BleService so the shared position live data is set before a form reads it. This class's own
 * await advances the looper clock 25 ms on each round.
 */
package com.lanbero.operator.app;

import static com.lanbero.operator.TestHost.layout;
import static com.lanbero.operator.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lanbero.operator.R;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.center.system_data.OfflineDataVM;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.BleService;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.lanbero.operator.TestHost;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * The apps against the replacement server (on the port of the server setting, the system property
 * solrotra.server), its broker and the local tables. Besides the seed's communication app the
 * organisation gets a map app, a convenient-record app and one of a template the program doesn't
 * know.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppJobsTest {

    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Kept in a field rather than a local variable, so the listener stays reachable for as long as
     * the test runs.
     */
    private PushMsgListener<SysMessage> subscriber;
    private StandInBox box;
    private ServiceController<BleService> ble;

    @BeforeClass
    public static void startServer() throws Exception {
        // The apps are inserted at the front of the seed's app array, and each app string ends in
        // a comma, so the seed's own entry still follows. The list then holds the four apps that
        // click waits for.
        server = TestHost.startServer(seed -> seed
                .replace("\"app\": [", "\"app\": [" + app(2, "巡检地图", 2) + app(3, "随手记", 7) + app(4, "设备巡查", 3)));
    }

    /**
     * Builds one app's JSON: map options centred on 23.1064, 113.3245 at zoom 14, and groups,
     * layer groups, event ids and event types each set to [1]. The model id picks the template. In
     * the tests, 2 opens the map app, 7 the convenient-record app, and 3 is refused. For example,
     * app(3, "随手记", 7) is the convenient-record app, with id 3.
     */
    private static String app(int id, String name, int model) {
        return "{\"id\": " + id + ", \"org_id\": 1, \"name\": \"" + name + "\", \"description\": \"\", \"uri\": \"\", \"status\": 1,"
                + " \"role_name\": \"member\", \"icon\": \"\", \"model_id\": " + model + ", \"is_show_app\": 1,"
                + " \"logo\": \"/resources/basePic/logo.png\", \"create_by\": 1, \"create_time\": 1700000000000, \"update_by\": 1,"
                + " \"update_time\": 1700000000000, \"options\": {\"zoom\": 14, \"center\": [23.1064, 113.3245], \"group\": [1],"
                + " \"layer_group\": [1], \"eventIds\": [1], \"eventTypes\": [1]}},";
    }

    @AfterClass
    public static void stopServer() {
        // If the server failed to start, the field is still null here.
        if (server != null) {
            server.stop();
        }
    }

    @After
    public void disconnect() {
        if (ble != null) ble.destroy();
        if (box != null) box.close();
    }

    /**
     * Logs in, then runs the full offline update to the end, so the apps, members and events are
     * stored locally before a screen reads them.
     */
    private void loginAndUpdate(String username, String password) {
        Cellsystem.login(app, username, password).blockingFirst();
        new OfflineDataVM().allUpdate().blockingLast();
    }

    @Test
    public void appsOpenByTheirTemplate() {
        loginAndUpdate("admin", "admin123");
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        // Each name opens a different fragment class: 日常巡检 the communication fragment, and 巡检地图
        // the map fragment.
        assertEquals(CommunicationAppFragment.class, open(list, "日常巡检").getClass());
        assertEquals(MapAppFragment.class, open(list, "巡检地图").getClass());
        ConvenientRecordFragment record = (ConvenientRecordFragment) open(list, "随手记");
        // The convenient-record app shows its events: the seed's event 1.
        await(() -> record.adapter.getItemCount() == 1);

        // 设备巡查 has model 3, which no template handles, so it should start nothing and only show a
        // toast.
        click(list, "设备巡查");
        shadowOf(Looper.getMainLooper()).idle();
        // This asserts that no activity was started at all, not merely that a different one was.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("暂不支持的模板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void announcementPublishedFromTheAppReachesASubscriber() throws Exception {
        loginAndUpdate("admin", "admin123");
        // The host's part: the paho service that MqttAndroidClient binds to.
        TestHost.bindMqttService(app);
        // One queue receives the subscribe result and every message, so each wait checks its head.
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        SolrotraApp communication = null;
        // If several apps share the name, the last one wins. If none matches, communication stays
        // null and the subscribe call fails.
        for (SolrotraApp a : ResDataManager.App.load().blockingFirst()) {
            if ("日常巡检".equals(a.getName())) {
                communication = a;
            }
        }
        // The push client holds its listeners weakly: the test keeps this one.
        subscriber = new PushMsgListener<SysMessage>() {
            @Override
            public void onReceive(SysMessage message) {
                events.add(message);
            }
        };
        // A failure puts its message text in the queue instead of "subscribed", so the wait below
        // times out.
        communication.subcriseAnnouncement(app, subscriber, new PushCallBack() {
            @Override
            public void success() {
                events.add("subscribed");
            }

            @Override
            public void fail(SolrotraErrorMsg msg) {
                events.add(msg.getMsg());
            }
        });
        await(() -> "subscribed".equals(events.peek()));
        // Clearing removes the "subscribed" marker, so the next item in the queue is the published
        // message.
        events.clear();

        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        Fragment fragment = open(list, "日常巡检");
        fragment.getView().findViewById(R.id.img_announcement).performClick();
        // start asserts that the click started exactly this activity, then builds it.
        PublishAppAnnouncementActivity publish = start(fragment.getActivity(), PublishAppAnnouncementActivity.class);
        publish.binding.inputTitle.setText("集合");
        publish.binding.inputContent.setText("九点在东门集合");
        publish.binding.btnSend.performClick();
        await(() -> !events.isEmpty());
        SysMessage received = (SysMessage) events.poll();
        assertEquals("集合", received.getTitle());
        assertEquals("九点在东门集合", received.getMsg());
        // The publish screen closes after sending.
        await(publish::isFinishing);
    }

    @Test
    public void eventCreatedInTheConvenientRecordAppIsStoredOnTheServer() throws Exception {
        // The box gives a position, which the new event takes as its point.
        loginWithTheBox();
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        ConvenientRecordFragment record = (ConvenientRecordFragment) open(list, "随手记");
        record.getView().findViewById(R.id.img_announcement).performClick();
        CreateEventInAppActivity create = start(record.getActivity(), CreateEventInAppActivity.class);
        View form = create.getSupportFragmentManager().getFragments().get(0).getView();
        // Inputs are collected in view-tree order: name, description, and then the type picker,
        // which opens a dialog when clicked.
        List<EditText> inputs = views(form, EditText.class);
        inputs.get(0).setText("北门路灯损坏");
        inputs.get(1).setText("路灯不亮");
        inputs.get(2).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // clickText also clicks the nearest clickable ancestor of the label. It returns true
        // whenever the text is found.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设施损坏"));
        // The form's first round button submits it.
        views(form, QMUIRoundButton.class).get(0).performClick();
        await(create::isFinishing);

        SolrotraEvent stored = null;
        for (SolrotraEvent event : MyApplication.getInstance().getOrg().blockingFirst().queryEvent().blockingFirst()) {
            if ("北门路灯损坏".equals(event.getName())) {
                stored = event;
            }
        }
        assertNotNull(stored);
        assertEquals("路灯不亮", stored.getDescription());
        // The type chosen in the dialog is stored as 1.
        assertEquals(1, stored.getType());
        // at the box's position, as the form shows it
        Position position = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
        assertEquals(position.latitude, stored.getGeometry().getSolrotraPoint().getLat(), 1e-9);
        assertEquals(position.longitude, stored.getGeometry().getSolrotraPoint().getLng(), 1e-9);
        // and it belongs to the app
        SolrotraApp recordApp = null;
        for (SolrotraApp a : MyApplication.getInstance().getOrg().blockingFirst().queryApps().blockingFirst()) {
            // Ids are compared as strings. Id 3 is the convenient-record app added to the seed.
            if ("3".equals(a.getId())) {
                recordApp = a;
            }
        }
        // Creating the event in the app also adds its id to that app's event ids.
        assertTrue(recordApp.getOptions().getEventIds().contains(stored.getId()));
    }

    @Test
    public void eventEditedWithoutPhotosInTheConvenientRecordAppIsStoredOnTheServer() throws Exception {
        loginWithTheBox();
        // 东门护栏损坏, which has no photo, opens in the edit form from its row in the side bar.
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        ConvenientRecordFragment record = (ConvenientRecordFragment) open(list, "随手记");
        await(() -> record.adapter.getItemCount() > 0);
        RecyclerView events = listOf(record.binding.getRoot(), record.adapter);
        layout(events);
        int row = 0;
        // The loop has no bound, so if the row is missing it fails with an
        // IndexOutOfBoundsException.
        while (!"东门护栏损坏".equals(record.adapter.mDataList.get(row).title)) {
            row++;
        }
        // The edit button is inside the row, and clicking it starts the edit form for that event.
        events.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_edit_event).performClick();
        CreateEventInAppActivity edit = start(record.getActivity(), CreateEventInAppActivity.class);
        View form = edit.getSupportFragmentManager().getFragments().get(0).getView();
        views(form, EditText.class).get(0).setText("东门护栏已修复");
        views(form, QMUIRoundButton.class).get(0).performClick();
        await(edit::isFinishing);

        String stored = null;
        for (SolrotraEvent event : MyApplication.getInstance().getOrg().blockingFirst().queryEvent().blockingFirst()) {
            // The edited row is the seed's event 1, so it should come back under the new name.
            if (event.getId() == 1) {
                stored = event.getName();
            }
        }
        assertEquals("东门护栏已修复", stored);
    }

    @Test
    public void mapAppDrawsAMembersTrackFromTheSideBar() {
        // 张三 sees his own track of today.
        loginAndUpdate("zhangsan", "123456");
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        MapAppFragment map = (MapAppFragment) open(list, "巡检地图");
        // The list must hold all three members before the rows are searched.
        await(() -> map.memberAdapter.getItemCount() == 3);
        int row = 0;
        while (map.memberAdapter.mDataList.get(row).userId != 2) {
            row++;
        }
        RecyclerView members = listOf(map.getView(), map.memberAdapter);
        layout(members);
        // Clicking the member row draws that member's track for today.
        members.findViewHolderForAdapterPosition(row).itemView.performClick();
        AMap aMap = ((MapView) map.getView().findViewById(R.id.amap)).getMap();
        // The track has one point, drawn as one marker.
        await(() -> map.mapAppVM.lineHistory.size() == 1);
        Marker point = map.mapAppVM.lineHistory.get(0);
        assertTrue(aMap.getOverlays().contains(point));
        assertEquals(23.1064, point.getPosition().latitude, 1e-9);
        // The camera moves onto the track's point.
        assertEquals(point.getPosition(), aMap.getCameraTarget());

        // The eraser takes it off.
        map.getView().findViewById(R.id.img_eriser).performClick();
        // The eraser removes the marker from the map.
        assertTrue(point.isRemoved());
    }

    /** Logged in as admin; the position comes from the box: the host's part is Bluetooth on and the box connected. */
    private void loginWithTheBox() {
        loginAndUpdate("admin", "admin123");
        // The adapter must be enabled so that BleService can reach the advertised box.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        box = new StandInBox("80:7D:3A:DA:C4:C5");
        box.advertise(app);
        ble = Robolectric.buildService(BleService.class,
                new Intent(app, BleService.class).putExtra("device", box.getDevice())).create().startCommand(0, 1);
        // The status is sent only after the box reports notifications enabled, so the service is
        // listening when it arrives.
        await(box::isNotifying);
        box.sendStatus();
        // Waits for the first position. Tests that use this helper read it afterwards.
        await(() -> PersonalBusiness.getInstance().positionMutableLiveData.getValue() != null);
    }

    /** Clicks the app's row in the list and builds the AppActivity it starts; its fragment. */
    private static Fragment open(AppListActivity list, String name) {
        click(list, name);
        AppActivity activity = start(list, AppActivity.class);
        // The app's screen is the first fragment in the started activity.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void click(AppListActivity list, String name) {
        RecyclerView apps = list.findViewById(R.id.recycleView);
        AppAdapter adapter = (AppAdapter) apps.getAdapter();
        // Four apps: the seed's own and the three added in startServer. Until then, the name may
        // not be listed yet.
        await(() -> adapter.getItemCount() == 4);
        // Layout binds the rows, so each position has a view holder to click.
        layout(apps);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.mDataList.get(i).appName)) {
                apps.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no app " + name);
    }

    /**
     * The recycler is matched by adapter identity, because a screen can hold more than one list.
     */
    private static RecyclerView listOf(View view, RecyclerView.Adapter<?> adapter) {
        for (RecyclerView list : views(view, RecyclerView.class)) {
            if (list.getAdapter() == adapter) {
                return list;
            }
        }
        throw new AssertionError("no list");
    }

    /**
     * Walks the tree depth-first, root before children, so the results come in on-screen order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Text is compared with contentEquals, so styled text matches too. From the label, the walk
     * climbs to the first clickable view, stopping at the root.
     */
    private static boolean clickText(View view, String text) {
        for (TextView textView : views(view, TextView.class)) {
            if (text.contentEquals(textView.getText())) {
                View clickable = textView;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                // Returns true even when no click listener handled the click; only a missing text
                // gives false.
                return clickable.performClick() || true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            // idleFor also advances Robolectric's clock by 25 ms, so work posted with a delay also
            // runs. TestHost.await only runs tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // 400 rounds with a 25 ms sleep each give the server threads about 10 s of real time.
        throw new AssertionError("timed out");
    }
}
