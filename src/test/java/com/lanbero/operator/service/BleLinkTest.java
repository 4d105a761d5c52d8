/*
 * Drives BleService under Robolectric against a StandInBox that advertises, records the app's GATT
 * writes and sends notifications back. The replacement server runs once for the class, while
 * connect() logs in, stores 张三's member row, creates ListenService and starts BleService before
 * every test. Each test pushes data one way through the link: outgoing chat frames checked byte by
 * byte, incoming messages, status, device-list and heartbeat packages, corrupted packages that
 * must be dropped, service restarts, a relayed member fix and a roll call. connect() blocks until
 * the box's notifications are on, so every test starts on a usable link, and disconnect() tears
 * down the services before closing the box.
 */
package com.lanbero.operator.service;

import static com.lanbero.operator.TestHost.awaitWithin20s;
import static com.lanbero.operator.element.ElementScreens.clickInDialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.lanbero.ble.bean.blepackage.D010;
import com.lanbero.ble.sqlite.BleDataBase;
import com.lanbero.operator.R;
import com.lanbero.operator.business.CellBoxBusiness;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.business.PositionBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ChatHistoryManager;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.ChatRecordBean;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.RollCallAssoicatedTableHelper;
import com.lanbero.operator.common.data.other.RollCallTableHelper;
import com.lanbero.operator.common.data.res.SolrotraMemberTableHelper;
import com.lanbero.operator.coorperation.RollCallMainActivity;
import com.lanbero.operator.coorperation.bean.RollCallTableBean;
import com.lanbero.operator.model.CellBoxInfo;
import com.lanbero.operator.model.Position;
import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.standin.StandInBox;
import com.lanbero.operator.TestHost;
import com.solrotra.utils.ConversionUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import server.ReplacementServer;

/**
 * The link to the box: BleService against the stand-in box, logged in on the replacement server,
 * with ListenService running (chat) and the member 张三 using the box MEMBER_BOX.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BleLinkTest {
    /**
     * The box the app links to; its Wi-Fi MAC, from box.getWifiMac(), appears as the sender
     * address in the chat frames the app writes.
     */
    private static final String BOX = "80:7D:3A:DA:C4:C5";
    /**
     * Stored as 张三's macid in connect(); StandInBox.wifiMac(MEMBER_BOX) is the receiver address of
     * outgoing chat frames and the sender of the box's incoming messages.
     */
    private static final String MEMBER_BOX = "80:7D:3A:DA:C4:D1";
    /**
     * Shared by every test of the class: started once in startServer and stopped only after the
     * last test.
     */
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();
    private SolrotraAccount account;
    private StandInBox box;
    private ServiceController<ListenService> listen;
    private ServiceController<BleService> ble;

    /**
     * The seed is edited as text, so the change only takes effect when the seed contains that
     * exact substring.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // the admin leads the group too: relaying the members' positions is a leader's right
        server = TestHost.startServer(seed -> seed
                .replace("\"user_id\": 1, \"member_type\": 1, \"is_leader\": 0", "\"user_id\": 1, \"member_type\": 1, \"is_leader\": 1"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void connect() throws Exception {
        // the host's part: Bluetooth on, the paho service to bind, an account logged in, the
        // member's box known locally
        TestHost.bindMqttService(app);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // blockingFirst waits for the server's reply; the account's user id also keys the per-user
        // databases the tests read later.
        account = Cellsystem.login(app, "admin", "admin123").blockingFirst();
        SolrotraMember member = new SolrotraMember();
        member.setUser_id(2);
        member.setRealname("张三");
        member.setOrg_id(1);
        member.setGroup_id(1);
        member.setStyle("{}");
        // This row ties MEMBER_BOX to user 2 named 张三, which the tests expect as the sender name
        // of incoming messages and the member of routing-table rows.
        member.setMacid(MEMBER_BOX);
        // The table is cleared first so each test starts with only 张三 stored, whatever rows an
        // earlier test inserted.
        off(() -> {
            SolrotraMemberTableHelper.delete();
            SolrotraMemberTableHelper.insert(member);
            return null;
        });
        // Created but never started; the tests reach it through ListenService.getInstance().
        listen = Robolectric.buildService(ListenService.class).create();

        box = new StandInBox(BOX);
        box.advertise(app);
        Intent start = new Intent(app, BleService.class).putExtra("device", box.getDevice());
        // The box travels in the "device" extra; this first start uses start id 1, and the
        // reconnect test later sends ids 2 and 3.
        ble = Robolectric.buildService(BleService.class, start).create().startCommand(0, 1);
        // Polls for up to 20 s, so no test writes before the app has subscribed to the box's
        // notifications.
        awaitWithin20s("the app enables the box's notifications", () -> box.isNotifying());
        // The box records the MTU the app requested; it is pinned at 100 here.
        assertEquals(100, box.getMtu());
    }

    @After
    public void disconnect() {
        // Each field is null-checked because connect() can fail partway, leaving later fields
        // unset.
        if (ble != null) ble.destroy();
        if (listen != null) listen.destroy();
        if (box != null) box.close();
    }

    @Test
    public void chatTextGoesOutAsFramesWithValidCrcAndItsReceiptsAreCounted() throws Exception {
        // Synchronized because the subscriber may add results from a thread other than the test's,
        // while the test thread reads the list.
        List<MsgDeliveryResult> delivered = Collections.synchronizedList(new ArrayList<>());
        ListenService.getInstance().getMsgDeliveryResultSubject().subscribe(delivered::add);
        String text = "张三，请到北门集合，带上对讲机和电池。";
        ChatRecordBean chat = new ChatRecordBean();
        chat.setConversationId(2);
        chat.setConversationType(0);
        chat.setSenderId(account.getSolrotraUser().getId());
        chat.setMsgType(0);
        chat.setContent(text);
        chat.setSendOrReceive(true);
        chat.setTime(System.currentTimeMillis());
        // The record is saved first so it has a uid, which the delivery result must carry later.
        chat.setUid(off(() -> ChatHistoryManager.save(chat).blockingFirst()));

        // Addressed to 张三's box, not to BOX; the frames still pass through the linked box, which
        // records every write.
        BleService.getInstance().sendChatMsg(chat, MEMBER_BOX);

        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        // Ceiling division by 44 payload bytes per frame: the 19 full-width characters encode to
        // 57 UTF-8 bytes, so (57 + 43) / 44 = 2 frames of 44 and 13 bytes.
        int frames = (utf8.length + 43) / 44;
        awaitWithin20s("the box takes every frame", () -> box.getWrites().size() == frames);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        int id = 0;
        for (int i = 0; i < frames; i++) {
            byte[] pkg = box.getWrites().get(i);
            // The first two bytes carry the package type, big-endian.
            assertEquals(0xd010, ((pkg[0] & 0xff) << 8) | (pkg[1] & 0xff));
            // The last byte must be the CRC-8 of every byte before it.
            assertEquals(StandInBox.crc8(pkg, pkg.length - 1), pkg[pkg.length - 1]);
            assertEquals(0x25, pkg[9]);
            // The body lies between a 12-byte head and a 21-byte tail; the tail starts with the
            // sender MAC at length-21 and the receiver MAC at length-15, and ends with the CRC.
            byte[] content = Arrays.copyOfRange(pkg, 12, pkg.length - 21);
            // content[0] is the 1-based frame number and content[1] the frame count, so the second
            // frame of two carries 2 and 2.
            assertEquals(i + 1, content[0]);
            assertEquals(frames, content[1]);
            assertEquals(1, content[2]);
            // Bytes 3 to 6 hold a big-endian telegram id; the value from the last frame is kept
            // for the receipt check.
            id = ((content[3] & 0xff) << 24) | ((content[4] & 0xff) << 16) | ((content[5] & 0xff) << 8) | (content[6] & 0xff);
            // Bytes are joined rather than decoded per frame: 44 is not a multiple of 3, so the
            // first frame ends inside a 3-byte character.
            joined.write(content, 7, content.length - 7);
            assertEquals(box.getWifiMac(), ConversionUtils.bytes_Six(Arrays.copyOfRange(pkg, pkg.length - 21, pkg.length - 15)));
            assertEquals(StandInBox.wifiMac(MEMBER_BOX), ConversionUtils.bytes_Six(Arrays.copyOfRange(pkg, pkg.length - 15, pkg.length - 9)));
        }
        assertArrayEquals(utf8, joined.toByteArray());
        assertEquals(0, box.getRefusedWrites());

        // the box answered each frame with a receipt: when all are in, the chat record is sent
        awaitWithin20s("the receipts mark the chat sent", () -> !delivered.isEmpty());
        // Only the first result is checked: it must name the saved record's uid and carry state 1.
        assertEquals(chat.getUid(), delivered.get(0).uid);
        assertEquals(1, delivered.get(0).state);
        final int telegramId = id;
        // The receipt store is read off the main thread and must know the telegram id taken from
        // the frames.
        assertTrue(off(() -> BleService.getInstance().receiptVM.checkMsgReceipt(telegramId)));
    }

    @Test
    public void d011MessageIsStoredOnceAndReachesTheChat() throws Exception {
        List<ChatRecordBean> chat = Collections.synchronizedList(new ArrayList<>());
        ListenService.getInstance().getChatRecordObservable(0, 2).subscribe(chat::add);

        // The returned packages are kept so the first message can be sent a second time below.
        List<byte[]> first = box.sendMessage(MEMBER_BOX, 1, 1700000001, "我在北门，已到达".getBytes(StandardCharsets.UTF_8));
        awaitWithin20s("the message reaches the chat", () -> chat.size() == 1);
        // A duplicate of the first message: if it were taken as new, the chat would hold it at
        // index 1 instead of 收到, and the database would hold two rows with its id.
        box.notifyPackage(first.get(0));
        box.sendMessage(MEMBER_BOX, 1, 1700000002, "收到".getBytes(StandardCharsets.UTF_8));
        // Reaching size 2 only after a later message shows the duplicate was already handled,
        // because the box's notifications are handled in order.
        awaitWithin20s("the next message reaches the chat", () -> chat.size() == 2);

        assertEquals("我在北门，已到达", chat.get(0).getContent());
        assertEquals("张三", chat.get(0).getSenderName());
        assertEquals("收到", chat.get(1).getContent());
        // Reads every D010 row of the logged-in user's database; incoming D011 messages are stored
        // there too, told apart by pkgType.
        List<D010> rows = off(() -> BleDataBase.getInstance(app, account.getSolrotraUser().getId()).d010Dao().getAll());
        int stored = 0;
        for (D010 row : rows) {
            if (row.telegramId == 1700000001) {
                stored++;
                assertEquals("D011", row.pkgType);
                assertEquals(0x25, row.tag);
                assertEquals(StandInBox.wifiMac(MEMBER_BOX), row.senderMac);
            }
        }
        // Exactly one row for 1700000001 shows the duplicate was recognised and not stored again.
        assertEquals(1, stored);
    }

    @Test
    public void f00eUpdatesOwnPosition002FTheRoutingTableHeartbeatTheDevicePosition() throws Exception {
        List<List<RoutingTableBean>> tables = Collections.synchronizedList(new ArrayList<>());
        PositionBusiness.getInstance().getRoutingTableBeanPublishSubject().subscribe(tables::add);

        // Compared by reference below, so any new Position object posted counts as the update.
        Position earlier = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
        box.sendStatus();
        awaitWithin20s("the box's fix becomes the own position", () -> PersonalBusiness.getInstance().positionMutableLiveData.getValue() != earlier);
        Position position = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
        assertEquals(account.getSolrotraUser().getId(), position.userId);
        assertEquals(Position.GC_02, position.coordinateSystem);
        // GPS to GCJ-02 moves the fix a few hundred metres
        assertEquals(box.latitude, position.latitude, 0.01);
        assertEquals(box.longitude, position.longitude, 0.01);
        // The box's status fix also marks the own position as valid.
        assertTrue(PositionBusiness.getInstance().positioValid);
        assertEquals("初始化成功，组网成功，可收发", CellBoxBusiness.getInstance().getCurrentConnectdDevice().getTxtChannelStatuString());
        assertEquals("1.4", CellBoxBusiness.getInstance().getCurrentConnectdDevice().getVerson());

        // One peer, MEMBER_BOX at 23.12, 113.28; the member table maps it to 张三, user 2.
        box.sendDeviceList(new StandInBox.Peer(MEMBER_BOX, 23.12, 113.28));
        awaitWithin20s("the 002F list becomes the routing table", () -> !tables.isEmpty());
        RoutingTableBean row = tables.get(0).get(0);
        assertEquals("张三", row.memberRealName);
        assertEquals(2, row.memberId);
        assertTrue(row.coordinateEffective && row.isOnLine);
        assertEquals(StandInBox.wifiMac(MEMBER_BOX), row.mac);

        box.sendHeartbeat();
        BleService service = BleService.getInstance();
        awaitWithin20s("the heartbeat gives the device position", () -> service.devicePosition != null);
        assertTrue(service.devicePosition.isCoordinatesValid);
        // Compared at 1e-6 with the box's raw latitude: the heartbeat position stays as GPS text,
        // not shifted to GCJ-02 like the own position above.
        assertEquals(box.latitude, Double.parseDouble(service.devicePosition.lat), 1e-6);
        assertEquals("GPS", service.devicePosition.strLatLngType);
    }

    @Test
    public void badCrcOrShortLengthIsRefused() throws Exception {
        List<List<RoutingTableBean>> tables = Collections.synchronizedList(new ArrayList<>());
        PositionBusiness.getInstance().getRoutingTableBeanPublishSubject().subscribe(tables::add);
        // Kept to prove by identity that none of the corrupted packages replaced the connected
        // device's info.
        CellBoxInfo before = CellBoxBusiness.getInstance().getCurrentConnectdDevice();

        byte[] status = box.statusBlock();
        // Flips bits in one byte of the status block so its check fails.
        status[1023] ^= 0x5a;
        box.notifyPackage(status);
        byte[] list = box.deviceList(new StandInBox.Peer(MEMBER_BOX, 23.12, 113.28));
        // Flips bits in the list's last byte.
        list[list.length - 1] ^= 0x5a;
        box.notifyPackage(list);
        // a D011 package declaring less than its 29 fixed bytes
        byte[] shortPackage = box.messagePackage(MEMBER_BOX, 1, 1, 1, 1700000003, "短".getBytes(StandardCharsets.UTF_8));
        // Bytes 2 and 3 hold the declared length big-endian; 0 and 20 declare 20 bytes, fewer than
        // the fixed part.
        shortPackage[2] = 0;
        shortPackage[3] = 20;
        box.notifyPackage(shortPackage);
        // a 19-byte chunk is no package head
        box.notifyChunk(Arrays.copyOf(box.deviceList(new StandInBox.Peer(MEMBER_BOX, 23.12, 113.28)), 19));
        // then a good list: everything before it has been handled when it arrives
        box.sendDeviceList(new StandInBox.Peer(MEMBER_BOX, 23.5, 113.5));
        // The single table checked below proves the corrupted list produced none.
        awaitWithin20s("the good list arrives", () -> !tables.isEmpty());

        assertEquals(1, tables.size());
        // Latitude 23.5 identifies the good list, since the corrupted one carried 23.12.
        assertEquals(23.5, tables.get(0).get(0).getAmapLatlng().latitude, 0.01);
        assertSame(before, CellBoxBusiness.getInstance().getCurrentConnectdDevice());
        List<D010> rows = off(() -> BleDataBase.getInstance(app, account.getSolrotraUser().getId()).d010Dao().getAll());
        for (D010 row : rows) {
            // The short package's telegram id must not have been stored.
            assertFalse(row.telegramId == 1700000003);
        }
    }

    @Test
    public void startedAgainItKeepsAnOpenLinkAndReconnectsAfterTheLinkDropped() throws Exception {
        Intent start = new Intent(app, BleService.class).putExtra("device", box.getDevice());
        BleService service = BleService.getInstance();
        // Identity against this object tells whether a new GATT connection was made.
        BluetoothGatt linked = service.gatt;
        // the host's part: the system's Bluetooth manager lists the open link
        shadowOf((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, box.getDevice());
        // The same intent arrives while the manager lists the box as connected, so the open link
        // must be kept.
        ble.withIntent(start).startCommand(0, 2);
        // Lets the box work off pending operations before the identity check.
        box.flush();
        assertSame(linked, service.gatt);

        // the link dropped without a callback: the manager lists it no more; 连接 starts the service again
        ShadowBluetoothManager.reset();
        // A third start with the link no longer listed must open a new GATT connection.
        ble.withIntent(start).startCommand(0, 3);
        awaitWithin20s("the app links the box again", () -> service.gatt != linked && box.isNotifying());
        CellBoxInfo before = CellBoxBusiness.getInstance().getCurrentConnectdDevice();
        box.sendStatus();
        // A new CellBoxInfo shows that status packages flow over the new link end to end.
        awaitWithin20s("the box's status comes back", () -> CellBoxBusiness.getInstance().getCurrentConnectdDevice() != before);
        assertEquals("1.4", CellBoxBusiness.getInstance().getCurrentConnectdDevice().getVerson());
    }

    @Test
    public void positionFromAnotherMembersBoxReachesTheLocationBrokerAndTheServer() throws Exception {
        // the admin's phone is the command machine; someone listens on the location broker
        BlockingQueue<String> published = new LinkedBlockingQueue<>();
        // A separate paho client on the server's location broker port, with in-memory persistence.
        MqttClient listener = new MqttClient("tcp://" + ReplacementServer.HOST + ":" + server.getMqttPort("location"), "loc-listener", new MemoryPersistence());
        listener.connect();
        // Listens only on 1/loc/2, so the first message taken is the relayed fix for user 2.
        listener.subscribe("1/loc/2", (topic, message) -> published.add(new String(message.getPayload(), StandardCharsets.UTF_8)));

        // 张三's box sends his fix: sub-type 1, latitude and longitude in 1/1000000 degree, his user id
        // at a time after the seed's last position of him
        int time = (int) (System.currentTimeMillis() / 1000) + 1;
        // 13 bytes: 1 + 4 + 4 + 4, the ints big-endian by ByteBuffer's default; 23110200 and
        // 113330100 become 23.1102 and 113.3301 degrees.
        byte[] fix = ByteBuffer.allocate(13).put((byte) 1).putInt(23110200).putInt(113330100).putInt(2).array();
        box.sendMessage(MEMBER_BOX, 2, time, fix);
        awaitWithin20s("the position reaches the location broker", () -> !published.isEmpty());
        // Longitude comes before latitude and the time is in milliseconds; 1000L makes the product
        // long, since int seconds times 1000 would overflow.
        assertEquals("2;113.3301,23.1102;" + time * 1000L, published.poll());
        listener.disconnect();
        listener.close();

        SolrotraGroup group = account.getSolrotraOrg().queryGroups().blockingFirst().get(0);
        // The server stores the position asynchronously, so its member positions are queried again
        // until user 2 has an entry with this exact time.
        awaitWithin20s("the server has the position", () -> {
            for (SolrotraUserLocal local : group.queryMemberLocal().blockingFirst()) {
                if (local.getUser_id() == 2 && local.getDatetime() == time * 1000L) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void rollCallStoresThePickedGroupsMembersOnly() throws Exception {
        // the host's part: the groups in the local tables, and 李四 in a group of his own
        SolrotraMember other = new SolrotraMember();
        other.setUser_id(3);
        other.setRealname("李四");
        other.setOrg_id(1);
        other.setGroup_id(2);
        other.setStyle("{}");
        off(() -> {
            SolrotraMemberTableHelper.insert(other);
            // Refreshes the local group table from the server in the same worker job; the returned
            // value is discarded.
            return ResDataManager.GpPerson.Group.update().blockingFirst();
        });
        RollCallMainActivity rollCall = Robolectric.buildActivity(RollCallMainActivity.class).setup().get();
        ((ViewGroup) rollCall.findViewById(R.id.recycleview_originate).getParent()).getChildAt(0).performClick();
        awaitWithin20s("the group dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("巡检一组");
        // Opened for the admin's user id, the same key the activity's roll-call tables use.
        OtherSqliteOpenHelper helper = new OtherSqliteOpenHelper(app, account.getSolrotraUser().getId());
        List<RollCallTableBean> calls = off(() -> RollCallTableHelper.queryMyOriginate(helper, account.getSolrotraUser().getId()));
        assertEquals(1, calls.size());
        // Only user 2 may be associated: 李四 sits in group 2 and must be left out.
        assertEquals(Collections.singletonList(2), off(() -> RollCallAssoicatedTableHelper.queryUserIdsByRollCallId(helper, calls.get(0).rollCallId)));
    }

    /** Room and the app's SQLite helpers refuse the main thread; their calls run on a worker. */
    private static <T> T off(Callable<T> job) throws Exception {
        // Each call makes a new executor; get() blocks until the job ends and rethrows any failure
        // wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }
}
