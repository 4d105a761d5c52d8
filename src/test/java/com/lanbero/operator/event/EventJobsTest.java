/*
 * Robolectric tests that drive the event screens by clicking views, then check the result on the
 * server, in the local tables or in the bytes written to a box. The server is started once per
 * class from a seed with one event's file list and files map edited. Before every test, a login
 * and a fresh update refill the local tables, so each test starts from the seed's one event and
 * its types. Screens are built from the activity a click started, and their first fragment is
 * fetched, filled and clicked. Small helpers at the end walk the view tree to click a list row or
 * a labelled view, or to read a dialog's text.
 */
package com.lanbero.operator.event;

import static com.lanbero.operator.TestHost.await;
import static com.lanbero.operator.TestHost.layout;
import static com.lanbero.operator.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.R;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.res.EventCurrentTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMemberTableHelper;
import com.lanbero.operator.service.BleService;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraGeometry;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.lanbero.operator.TestHost;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.solrotra.utils.ConversionUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import server.ReplacementServer;

/**
 * The event screens against the replacement server (on the port of the server setting, the
 * system property solrotra.server) and the local tables. The seed's event 1 gets a picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EventJobsTest {

    /**
     * Base64 text that the seed edit stores as the event's file and that the report test decodes
     * into the picked picture's bytes, so both paths use the same content.
     */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGOQm/D/PwAFKgKti6zvbAAAAABJRU5ErkJggg==";
    /**
     * Address of the StandInBox that the BleService connects to in the report test.
     */
    private static final String BOX = "80:7D:3A:DA:C4:C5";
    /**
     * Box address given to the commander member; the report test checks that the package written
     * to the box ends with the wifiMac form of this address.
     */
    private static final String COMMANDER_BOX = "80:7D:3A:DA:C4:D1";
    /**
     * Shared by all tests of the class; started before the first test and stopped after the last.
     */
    private static ReplacementServer server;

    /**
     * Robolectric's application, used for shadows of started activities, Bluetooth and the content
     * resolver.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        // Two plain text replacements on the seed JSON: the event's empty file_path list gets one
        // name, and an entry for that name's resource path is put first in the files map with the
        // picture's base64. If the seed text does not match exactly, nothing is replaced and the
        // picture tests fail.
        server = TestHost.startServer(seed -> seed
                .replace("\"file_path\": []", "\"file_path\": [\"a.png\"]")
                .replace("\"files\": {", "\"files\": {\"/resources/basePic/solrotraApp/1/event/1/a.png\": {\"base64\": \"" + PICTURE + "\"},"));
    }

    /**
     * Stops the server once all tests of the class have run; the null check covers a failed start.
     */
    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Logs in and fills the local tables, as the offline data screen does. */
    @Before
    public void loginAndUpdate() {
        // blockingFirst waits for the login, so the table update below runs with a logged-in
        // account.
        Cellsystem.login(ApplicationProvider.getApplicationContext(), "admin", "admin123").blockingFirst();
        // A fresh install: the events an earlier test reported here go, as an update now keeps them.
        EventCurrentTableHelper.delete();
        // blockingLast waits for every step of the event update to finish before the test starts.
        ResDataManager.GpEvent.update().blockingLast();
    }

    @Test
    public void eventTypeIsCreatedEditedAndDeletedOnTheServer() {
        // Builds the event home screen through its full lifecycle (create, start, resume,
        // visible).
        EventMainActivity home = Robolectric.buildActivity(EventMainActivity.class).setup().get();
        EventFragment fragment = fragment(home);
        fragment.binding.btnCreateType.performClick();
        CreateEventTypeActivity create = start(home, CreateEventTypeActivity.class);
        CreateEventTypeFragment createFragment = fragment(create);
        createFragment.binding.inputName.setText("道路积水");
        createFragment.binding.inputDesc.setText("路面积水上报");
        createFragment.binding.btnCommit.performClick();
        // The create screen finishing is the sign that the commit went through; only then is the
        // server queried.
        await(create::isFinishing);
        // serverType reads the server's list, not the local tables, so this proves the create
        // reached the server.
        SolrotraEventType created = serverType("道路积水");
        assertEquals("路面积水上报", created.getDescription());

        // Back on the home page after an offline update: the new type's row opens its editor.
        ResDataManager.GpEvent.update().blockingLast();
        home = Robolectric.buildActivity(EventMainActivity.class).setup().get();
        fragment = fragment(home);
        EventFragment loaded = fragment;
        // Two types: the seed's one plus the one just created.
        await(() -> loaded.vm.getSolrotraEventTypeList().size() == 2);
        // The order of the two rows is not fixed, so the row is chosen by id: if the first row
        // holds the created type, row 0, else row 1.
        int row = loaded.vm.getSolrotraEventTypeList().get(0).getId() == created.getId() ? 0 : 1;
        click(fragment.binding.recycleviewGroup, row);
        EditEventTypeActivity edit = start(home, EditEventTypeActivity.class);
        EditEventTypeFragment editFragment = fragment(edit);
        // Only the name is changed; the description check below shows that the edit keeps the
        // other fields.
        editFragment.binding.inputName.setText("道路严重积水");
        editFragment.binding.btnCommit.performClick();
        await(edit::isFinishing);
        assertEquals("路面积水上报", serverType("道路严重积水").getDescription());

        // The same row is opened again; this works because the list is not reloaded between the
        // edit and this click.
        click(fragment.binding.recycleviewGroup, row);
        edit = start(home, EditEventTypeActivity.class);
        editFragment = fragment(edit);
        editFragment.binding.btnDelete.performClick();
        // The delete asks for confirmation in a dialog; its button is found by its label and
        // clicked.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        await(edit::isFinishing);
        // Neither the old nor the new name is left on the server, so the delete removed the type
        // itself.
        assertNull(serverType("道路积水"));
        assertNull(serverType("道路严重积水"));
    }

    @Test
    public void eventOnTheMapShowsItsPanelAndItsDetail() {
        EventMainActivity home = Robolectric.buildActivity(EventMainActivity.class).setup().get();
        EventFragment fragment = fragment(home);
        // The seed holds exactly one event, which is the row clicked next.
        await(() -> fragment.vm.getSolrotraEventList().size() == 1);
        click(fragment.binding.recycleviewMember, 0);
        EventMapActivity map = start(home, EventMapActivity.class);
        EventMapFragment mapFragment = fragment(map);
        EventMapBottomFragment panel = mapFragment.bottomFragment;
        // The bottom panel's binding is only set once its view exists, hence the null check before
        // reading its title.
        await(() -> panel.binding != null && "东门护栏损坏".contentEquals(panel.binding.titleEvent.getText()));
        assertEquals("护栏松动", panel.binding.txtEventDesc.getText().toString());
        // The event's latitude read back from the map's view model; the tolerance of 1e-9 asks for
        // the exact seed value.
        assertEquals(23.1064, mapFragment.vm.getSolrotraEvent().getGeometry().getSolrotraPoint().getLat(), 1e-9);

        panel.binding.btnPicture.performClick();
        // getNextStartedActivity takes the preview intent off the queue, so later reads see later
        // activities only.
        Intent preview = shadowOf(map).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview and the detail list both get the server's base URL plus the resource path
        // put into the seed's files map.
        String picture = server.getBaseUrl() + "/resources/basePic/solrotraApp/1/event/1/a.png";
        assertEquals(picture, preview.getStringArrayExtra("picture_paths")[0]);

        panel.binding.btnDetail.performClick();
        EventDetailActivity detail = start(map, EventDetailActivity.class);
        assertEquals("东门护栏损坏", detail.binding.txtTitleEvent.getText().toString());
        assertEquals(1, detail.imageAdapter.getItemCount());
        // The detail screen shows the same single picture URL as the preview.
        assertEquals(picture, detail.imageAdapter.mDataList.get(0));
    }

    @Test
    public void fenceEventsListTheServersRows() {
        // An empty FragmentActivity stands as the caller, so that FenceEventListActivity is opened
        // through its own startActivity helper.
        Activity group = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FenceEventListActivity.startActivity(group);
        FenceEventListActivity list = start(group, FenceEventListActivity.class);
        FenceEventListFragment fragment = fragment(list);
        // Waits for the list to load from the server, which holds one fence row.
        await(() -> fragment.adapter.getItemCount() == 1);
        FenceEventItemVO row = fragment.adapter.mDataList.get(0);
        assertEquals("张三", row.title);
        // The description starts with the fixed parts; startsWith is used because the rest of the
        // row's text is not fixed, and it is printed as the message on failure.
        assertTrue(row.desc, row.desc.startsWith("进入了 | 一号巡检点 | "));
    }

    @Test
    public void reportWithoutTypeIsRefused() {
        EventMainActivity home = Robolectric.buildActivity(EventMainActivity.class).setup().get();
        EventFragment homeFragment = fragment(home);
        // Only the title is filled; no type is chosen before the commit.
        homeFragment.binding.btnReportEvent.performClick();
        ReportEventActivity report = start(home, ReportEventActivity.class);
        ReportEventFragment fragment = fragment(report);
        fragment.binding.inputTitle.setText("无类型的事件");
        fragment.binding.btnCommit.performClick();
        // Waits for a dialog that shows and whose text is not the loading text, that is, the
        // refusal message that follows the loading dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals("正在加载"));
        // The report screen stays open after the refusal.
        assertFalse(report.isFinishing());
        List<SolrotraEvent> events = ResDataManager.GpEvent.Event.load().blockingFirst();
        // Still only the seed's event in the local table, so nothing was stored.
        assertEquals(1, events.size());
    }

    @Test
    public void reportWithTypeTitleAndPhotoIsStoredAndGoesOutToTheBox() throws Exception {
        // The host's part: Bluetooth on, the commander (a group leader with a box) in the local
        // members, the box connected to BleService.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // The commander is a group leader (is_leader 1) whose box address is COMMANDER_BOX; the
        // test later finds that address in the package sent out.
        SolrotraMember commander = new SolrotraMember();
        commander.setUser_id(2);
        commander.setRealname("张三");
        commander.setOrg_id(1);
        commander.setGroup_id(1);
        commander.setIs_leader(1);
        commander.setStyle("{}");
        commander.setMacid(COMMANDER_BOX);
        // The member table is emptied first so the commander is its only row.
        SolrotraMemberTableHelper.delete();
        SolrotraMemberTableHelper.insert(commander);
        StandInBox box = new StandInBox(BOX);
        box.advertise(app);
        // The device extra tells BleService which box to connect to; create then startCommand runs
        // the service as the system would.
        ServiceController<BleService> ble = Robolectric.buildService(BleService.class,
                new Intent(app, BleService.class).putExtra("device", box.getDevice())).create().startCommand(0, 1);
        // The finally block stops the service and closes the box even when an assertion fails, so
        // no later test sees them.
        try {
            // The box notifying means the service has connected and subscribed; only then is a
            // status sent.
            await(box::isNotifying);
            box.sendStatus();
            // The status from the box gives PersonalBusiness a position, which the report uses for
            // its lat and lng.
            await(() -> PersonalBusiness.getInstance().positionMutableLiveData.getValue() != null);

            // The main screen's add button opens the type picker; its tile opens the report.
            Activity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SelectEventTypeActivity.startActivity(main);
            SelectEventTypeActivity select = start(main, SelectEventTypeActivity.class);
            SelectEventTypeFragment selectFragment = fragment(select);
            // One type tile, the seed's type, which is clicked next.
            await(() -> selectFragment.adapter.getItemCount() == 1);
            click(selectFragment.binding.recycleView, 0);
            ReportEventActivity report = start(select, ReportEventActivity.class);
            ReportEventFragment fragment = fragment(report);
            // The report screen's view model is filled after it opens, so the test waits for its
            // preset title before typing its own.
            await(() -> "设施损坏".equals(fragment.reportEventVO.title));
            fragment.binding.inputTitle.setText("东门护栏倒塌");

            // The add tile hands on to the system's picker; it answers with a picture.
            layout(fragment.binding.photoLayout);
            // Position 0 of the photo list is the add tile; the list is laid out first so its view
            // holder exists.
            fragment.binding.photoLayout.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
            // The started intent wraps the picker intent in EXTRA_INTENT; the picker inside must
            // ask for ACTION_GET_CONTENT.
            Intent picker = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            Uri picture = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
            // The content resolver returns the decoded PICTURE bytes for this URI, so the report
            // can read and compress the picture.
            shadowOf(app.getContentResolver()).registerInputStream(picture,
                    new ByteArrayInputStream(Base64.getDecoder().decode(PICTURE)));
            // Delivers the picker's answer to the report as if the system returned it with
            // RESULT_OK and the URI as data.
            shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
            assertEquals(1, fragment.adapter.getData().size());
            String photo = fragment.adapter.getData().get(0).getCompressPath();
            // The compressed copy must exist as a file; its path is what the stored event refers
            // to.
            assertTrue(new File(photo).isFile());

            fragment.binding.btnCommit.performClick();
            await(report::isFinishing);
            // Local events are searched by name; if several matched, the last one would be kept.
            SolrotraEvent stored = null;
            for (SolrotraEvent event : ResDataManager.GpEvent.Event.load().blockingFirst()) {
                if ("东门护栏倒塌".equals(event.getName())) {
                    stored = event;
                }
            }
            assertNotNull(stored);
            // Type 1 is the id of the seed type picked on the tile.
            assertEquals(1, stored.getType());
            assertEquals("local://" + photo, stored.getFile_path().get(0));

            // The box takes a D010 package with the event for the commander: uid, lat, lng, type.
            await(() -> box.getWrites().size() == 1);
            byte[] pkg = box.getWrites().get(0);
            // The first two bytes, read big-endian as unsigned, give the package code; bytes 0xD0
            // and 0x10 give 0xd010.
            assertEquals(0xd010, ((pkg[0] & 0xff) << 8) | (pkg[1] & 0xff));
            // Strips a 12-byte head and a 21-byte tail; for a 60-byte package, content is bytes 12
            // to 38, 27 bytes.
            byte[] content = Arrays.copyOfRange(pkg, 12, pkg.length - 21);
            assertEquals(0x0D, content[2]);
            // Four big-endian ints from content offset 7: uid, lat and lng times 1e6, and type;
            // for example the int 23110200 reads as 23.1102.
            ByteBuffer event = ByteBuffer.wrap(content, 7, 20);
            assertEquals(1, event.getInt());
            // A tolerance of 1e-5 allows for the rounding to millionths when the degrees became an
            // int.
            assertEquals(fragment.lat, event.getInt() / 1e6, 1e-5);
            assertEquals(fragment.lng, event.getInt() / 1e6, 1e-5);
            assertEquals(1, event.getInt());
            // The six bytes at 15 to 9 from the end of the package hold the commander's box
            // address in the form wifiMac gives.
            assertEquals(StandInBox.wifiMac(COMMANDER_BOX), ConversionUtils.bytes_Six(Arrays.copyOfRange(pkg, pkg.length - 15, pkg.length - 9)));
        } finally {
            ble.destroy();
            box.close();
        }
    }

    @Test
    public void eventReportedLocallyStaysAfterTheUpdate() {
        // Takes the first local type; the seed has one.
        SolrotraEventType type = ResDataManager.GpEvent.EventType.load().blockingFirst().get(0);
        // Stores an event on the device only, with no file paths; its point is longitude 113.3301,
        // latitude 23.1102.
        ResDataManager.GpEvent.Event.createEventLocal(type, null, "西门路灯不亮", "",
                new SolrotraGeometry(new GeoPoint(113.3301, 23.1102)), new ArrayList<>());
        // The offline update fetches the server's events; commit is not written, so it keeps the local one.
        ResDataManager.GpEvent.Event.update().blockingFirst();
        // The list is sorted, so the check does not depend on the order in which the table returns
        // rows.
        assertEquals(Arrays.asList("东门护栏损坏", "西门路灯不亮"), eventNames());
    }

    /**
     * Names of all local events in String order, read through the same load the screens use.
     */
    private static List<String> eventNames() {
        return ResDataManager.GpEvent.Event.load().blockingFirst().stream().map(SolrotraEvent::getName).sorted().collect(Collectors.toList());
    }

    private static SolrotraEventType serverType(String name) {
        // Asks the server through the organisation's queryEventType rather than the local tables;
        // returns null when no type has that exact name.
        List<SolrotraEventType> types = MyApplication.getInstance().getOrg().blockingFirst().queryEventType().blockingFirst();
        for (SolrotraEventType type : types) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the activity's first fragment, cast to whatever type the caller assigns; a screen
     * whose first fragment is of another type gives a ClassCastException at the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity) {
        return (T) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition returns null for rows not
     * yet laid out, and the click would then throw.
     */
    private static void click(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first search that clicks the first TextView, Buttons included, whose text equals the
     * given text exactly; returns true once clicked, so the search stops there, and false when no
     * view matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the text of every TextView under the view, depth first, with no separator; a view tree
     * with no TextView gives the empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
