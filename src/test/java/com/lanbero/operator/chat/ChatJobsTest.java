/*
 * Drives the chat screens end to end under Robolectric. The ReplacementServer is shared by the
 * whole class. Before each test, logIn signs in and saves the member 张三 with MEMBER_BOX locally;
 * each test then starts ListenService and, where it needs one, a BleService connected to a
 * StandInBox. Screens are opened through open(), which records them so tearDown can pause, stop
 * and destroy them before the services and the box. The main looper is run by idle(), and slower
 * work is polled with awaitWithin30s. Sent messages are checked in the bytes the box received and
 * in the row's state icon; received ones are published to the server's chat broker.
 */
package com.lanbero.operator.chat;

import static com.lanbero.operator.TestHost.awaitWithin30s;
import static com.lanbero.operator.TestHost.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.lanbero.operator.R;
import com.lanbero.operator.common.data.res.SolrotraMemberTableHelper;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.service.ListenService;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.push.message.ChatMessage;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import server.ReplacementServer;

/**
 * The chat jobs through their screens: logged in as 管理员 (user 1) on the replacement server, with
 * ListenService on its brokers, this phone's box the stand-in box, and the member 张三 (user 2)
 * known locally with the box MEMBER_BOX.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Address the StandInBox advertises; BleService is started with that device, so this is the
     * phone's own box.
     */
    private static final String BOX = "80:7D:3A:DA:C4:C5";
    /**
     * Box address of member 2 as written to the local member table; it differs from BOX.
     */
    private static final String MEMBER_BOX = "80:7D:3A:DA:C4:D1";
    /**
     * Started once in startServer and stopped in stopServer, so every test uses the same brokers.
     */
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Null until startListenService runs; tearDown destroys it only when set.
     */
    private ServiceController<ListenService> listen;
    /**
     * Set only by connectBox, so tests without a box leave it null and tearDown skips it.
     */
    private ServiceController<BleService> ble;
    /**
     * Closed last in tearDown, after the services that used it.
     */
    private StandInBox box;
    /**
     * Every controller opened through open(), torn down in the order it was added.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // the host's part: the paho service to bind, the microphone and storage granted, an
        // account logged in, the member's box known locally
        TestHost.bindMqttService(app);
        // The microphone is granted up front; the permission test revokes it again before it opens
        // anything.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // blockingFirst waits for the login to emit, so the steps after it run as user 1.
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        SolrotraMember member = new SolrotraMember();
        member.setUser_id(2);
        member.setRealname("张三");
        member.setOrg_id(1);
        member.setGroup_id(1);
        member.setStyle("{}");
        member.setMacid(MEMBER_BOX);
        // The delete runs before the insert, so the member is written anew for each test.
        SolrotraMemberTableHelper.delete();
        SolrotraMemberTableHelper.insert(member);
    }

    @After
    public void tearDown() {
        // Screens go down before the services they use, each through pause, stop and destroy in
        // lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        if (ble != null) ble.destroy();
        if (listen != null) listen.destroy();
        if (box != null) box.close();
    }

    private void startListenService() throws InterruptedException {
        // startCommand(0, 1) passes no flags and start id 1.
        listen = Robolectric.buildService(ListenService.class).create().startCommand(0, 1);
    }

    private void connectBox() throws InterruptedException {
        // BleService needs an enabled adapter, so the shadow adapter is switched on before the box
        // or the service starts.
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        box = new StandInBox(BOX);
        // The box advertises before BleService starts; the service gets the box's device in the
        // "device" extra.
        box.advertise(app);
        Intent start = new Intent(app, BleService.class).putExtra("device", box.getDevice());
        ble = Robolectric.buildService(BleService.class, start).create().startCommand(0, 1);
        // Returns only after the app has turned on the box's notifications, so the test sends over
        // a link that is already set up.
        awaitWithin30s("the app enables the box's notifications", () -> box.isNotifying());
    }

    /** Opens the conversation with 张三 from another screen, as the member list does. */
    private ChatFragment openChatWithMember() throws InterruptedException {
        // A plain FragmentActivity stands in for the screen that opens the chat; the shadow
        // captures its started intent instead of launching it.
        FragmentActivity from = open(Robolectric.buildActivity(FragmentActivity.class)).get();
        // 2 is 张三's user id, the same as the member saved in logIn.
        ChatActivity.startActivity(from, 2, 0);
        return openStartedChat(shadowOf(from).getNextStartedActivity());
    }

    /**
     * setup() runs create, start, resume and visible; the controller is then recorded for
     * tearDown.
     */
    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        screens.add(controller.setup());
        return controller;
    }

    private ChatFragment openStartedChat(Intent intent) throws InterruptedException {
        ActivityController<ChatActivity> controller = open(Robolectric.buildActivity(ChatActivity.class, intent));
        // The chat screen places its ChatFragment in R.id.container.
        ChatFragment fragment = (ChatFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // The title reads 张三 only once the view-model knows the member, so the test waits for that
        // rather than for the fragment alone.
        awaitWithin30s("the conversation opens", () -> fragment.chatVM != null && "张三".equals(fragment.chatVM.getTitle()));
        // its history, loaded once it is open
        idle();
        return fragment;
    }

    private static RecyclerView chatList(ChatFragment fragment) {
        return fragment.binding.getRoot().findViewById(R.id.recycleview_chat);
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080x1920, which gives it bounds to place
        // rows in without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // scrollToPosition takes effect only on the next layout, hence the second layout call;
        // after it, the row at position has a bound view holder.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position was not laid out; callers inside awaitWithin30s treat that as not
        // yet.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row) {
        // The message body is the first child of fl_content, which is a TextView for text
        // messages.
        return ((TextView) ((FrameLayout) row.findViewById(R.id.fl_content)).getChildAt(0)).getText().toString();
    }

    private static int stateIcon(View row) {
        ImageView state = row.findViewById(R.id.img_state);
        // Gives the resource id the drawable was created from, so a state is compared as a
        // drawable id such as R.drawable.ic_chat_yes.
        return shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void textToMemberGoesOutToTheBoxShowsWaitingThenDelivered() throws Exception {
        // The service starts first, then the box, then the screen, so the message can go out to
        // the box as soon as it is sent.
        startListenService();
        connectBox();
        ChatFragment fragment = openChatWithMember();
        RecyclerView list = chatList(fragment);
        // The item count before sending is also the position the new row takes.
        int mine = list.getAdapter().getItemCount();

        // the record is saved and shown before it goes out: waiting for its receipt
        AtomicInteger shownFirst = new AtomicInteger();
        // The observer is registered before the send, so it sees the insert and the state the row
        // had at that moment.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Adding 10 tells state 0 apart from the untouched 0, so waiting (state 0) is
                // stored as 10; compareAndSet keeps only the first insert.
                shownFirst.compareAndSet(0, 10 + ((ChatAdapter) list.getAdapter()).mDataList.get(positionStart).state);
            }
        });
        fragment.binding.inputContent.setText("请到北门集合");
        fragment.binding.btnSend.performClick();
        idle();
        // The input is emptied once the text has been taken.
        assertEquals("", fragment.binding.inputContent.getText().toString());
        assertEquals(mine + 1, list.getAdapter().getItemCount());
        assertEquals("请到北门集合", text(row(list, mine)));
        assertEquals("shown with state 0, waiting", 10, shownFirst.get());

        // The text as UTF-8 bytes; its length sets how many package bytes are compared.
        byte[] text = "请到北门集合".getBytes(StandardCharsets.UTF_8);
        // Exactly one write, so the text goes out in a single package.
        awaitWithin30s("the box takes the text", () -> box.getWrites().size() == 1);
        byte[] pkg = box.getWrites().get(0);
        // The byte at offset 14 of the package is 1 for this text; the voice test expects 4 there.
        assertEquals(1, pkg[12 + 2]);
        byte[] message = new byte[text.length];
        // The text bytes start at offset 19: six characters of three UTF-8 bytes each, so 18 bytes
        // are copied.
        System.arraycopy(pkg, 12 + 7, message, 0, text.length);
        assertEquals("请到北门集合", new String(message, StandardCharsets.UTF_8));

        // Polls until the row shows ic_chat_yes. The row can be null while the list is laid out
        // again.
        awaitWithin30s("the receipt marks it delivered", () -> {
            View r = row(list, mine);
            return r != null && stateIcon(r) == R.drawable.ic_chat_yes;
        });
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        startListenService();
        ChatFragment fragment = openChatWithMember();
        int before = chatList(fragment).getAdapter().getItemCount();

        // With an empty input the send button is hidden, so there is nothing to press.
        assertEquals(View.GONE, fragment.binding.btnSend.getVisibility());
        fragment.binding.inputContent.setText("收到");
        idle();
        // idle runs what the text change posted before visibility is read.
        assertEquals(View.VISIBLE, fragment.binding.btnSend.getVisibility());
        fragment.binding.inputContent.setText("");
        idle();
        assertEquals(View.GONE, fragment.binding.btnSend.getVisibility());
        // The typing and clearing added no row.
        assertEquals(before, chatList(fragment).getAdapter().getItemCount());
    }

    @Test
    public void chatOnTheSingleTopicIsStoredNotifiedAndShownInTheListAndTheConversation() throws Exception {
        // the conversation list, as the main screen's chat tab shows it
        ActivityController<FragmentActivity> host = open(Robolectric.buildActivity(FragmentActivity.class));
        ChatListFragment2 listFragment = ChatListFragment2.newInstance();
        // commitNow attaches the list at once, before the service starts, so the list is already
        // there when the message arrives.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, listFragment).commitNow();
        startListenService();
        // The test publishes only after the service has logged its successful subscription under
        // the Operator.Chat.Service tag.
        awaitWithin30s("the single chat is subscribed", () -> logged("Operator.Chat.Service", "单聊订阅 成功"));

        // 张三's phone sends a text to user 1, as SolrotraUser.chat writes it
        ChatMessage text = new ChatMessage();
        text.content = "我在北门，已到达";
        text.msgType = ChatMessage.MSG_TYPE_TEXT;
        text.conversationId = 1;
        text.conversationName = "管理员";
        text.conversationType = ChatMessage.CONVERSATION_TYPE_SINGLE;
        text.senderId = 2;
        text.senderName = "张三";
        // The built message bytes go to the chat broker's port on the single-chat topic for user
        // 1.
        publish(server.getMqttPort("chat"), "1/chat/single/1/2", text.buildMsg());

        RecyclerView rows = listFragment.binding.recycleView;
        // Polled, because the message passes through the broker and the service before the list
        // updates.
        awaitWithin30s("the conversation shows in the list with the text", () -> {
            View r = row(rows, 0);
            return r != null && "我在北门，已到达".equals(((TextView) r.findViewById(R.id.txt_content)).getText().toString());
        });
        // One conversation row in all.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.txt_conversation_name)).getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every posted notification is checked; one with 张三 as title and the sender-prefixed text
        // is enough.
        boolean notified = false;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            notified |= "张三".equals(shadowOf(n).getContentTitle().toString())
                    && "张三：我在北门，已到达".equals(shadowOf(n).getContentText().toString());
        }
        assertTrue(notified);

        // Tapping the row starts the chat screen; its intent is caught as the host's next started
        // activity and opened from there.
        row.performClick();
        ChatFragment chat = openStartedChat(shadowOf(host.get()).getNextStartedActivity());
        RecyclerView list = chatList(chat);
        // The received text is the last row of the history.
        int last = list.getAdapter().getItemCount() - 1;
        View message = row(list, last);
        assertEquals("张三", ((TextView) message.findViewById(R.id.txt_sender_name)).getText().toString());
        assertEquals("我在北门，已到达", text(message));
    }

    @Test
    public void voiceMessageRecordsGoesOutToTheBoxAndPlaysBack() throws Exception {
        // the host's part: a microphone that hears a 440 Hz tone, at the pace a real one delivers
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter lives across reads, so the sine carries on without a jump between
            // buffers.
            long sample;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // 8000 two-byte samples a second make 16000 bytes a second, 16 per
                    // millisecond; a 3200-byte read therefore sleeps 200 ms, as long as the audio
                    // it returns.
                    Thread.sleep(sizeInBytes / 16);
                } catch (InterruptedException e) {
                    return 0;
                }
                // The i + 1 < sizeInBytes test stops before a trailing odd byte, so only whole
                // 16-bit samples are written.
                for (int i = 0; i + 1 < sizeInBytes; i += 2, sample++) {
                    // Amplitude 8000 at an 8000 Hz rate. At sample 5, for example, the angle is
                    // 2π·440·5/8000 ≈ 1.728 rad and s ≈ 7901.
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 8000.0));
                    // Low byte first, then high: little-endian 16-bit PCM, read back the same way
                    // further down.
                    audioData[offsetInBytes + i] = (byte) s;
                    audioData[offsetInBytes + i + 1] = (byte) (s >> 8);
                }
                // Reports every requested byte as read.
                return sizeInBytes;
            }
        });
        // The app creates its player itself; the create listener hands that player to the test.
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(mediaPlayer));
        // Every data source gets media info with a 500 ms duration and no preparation delay, so
        // the player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        startListenService();
        connectBox();
        ChatFragment fragment = openChatWithMember();
        RecyclerView list = chatList(fragment);
        int mine = list.getAdapter().getItemCount();

        // switch to voice, then press and hold to talk for a moment
        fragment.binding.toggleTxtOrVoice.performClick();
        idle();
        View speak = fragment.binding.btnSpeakVoice;
        assertEquals(View.VISIBLE, speak.getVisibility());
        // Press and release 300 ms apart. The real sleep gives the recording time to read from the
        // source in between.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Thread.sleep(300);
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 10, 10, 0));

        // One new row, the voice record, at position mine.
        awaitWithin30s("the voice message shows in the conversation", () -> list.getAdapter().getItemCount() == mine + 1);
        ChatVM vm = (ChatVM) fragment.chatVM;
        String spx = vm.chatRecords.get(mine).getContent();
        // msgType 1 on the stored record, whose content is the path of the encoded file.
        assertEquals(1, vm.chatRecords.get(mine).getMsgType());
        long length = new File(spx).length();
        // More than 1000 encoded bytes shows that audio was captured during the hold.
        assertTrue("encoded length " + length, length > 1000);

        // Byte 14 of the first write is 4 for the voice package, against 1 for text.
        awaitWithin30s("the box takes the voice", () -> !box.getWrites().isEmpty() && box.getWrites().get(0)[12 + 2] == 4);
        awaitWithin30s("the receipts mark it delivered", () -> {
            View r = row(list, mine);
            return r != null && stateIcon(r) == R.drawable.ic_chat_yes;
        });

        // a tap plays it: decoded back to PCM and handed to the player as a WAV file
        ((ViewGroup) row(list, mine).findViewById(R.id.fl_content)).performClick();
        awaitWithin30s("the player starts", () -> player.get() != null && player.get().isPlaying());
        // The player's WAV file sits at a fixed name in the voice directory, and the shadow's data
        // source must point at it.
        File wav = new File(ChatFileNameUtil.getVoiceFilePath() + "temp.wav");
        assertEquals(DataSource.toDataSource(wav.getAbsolutePath()), shadowOf(player.get()).getDataSource());
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            byte[] head = new byte[44];
            in.readFully(head);
            assertEquals("RIFF", new String(head, 0, 4, StandardCharsets.US_ASCII));
            assertEquals("WAVE", new String(head, 8, 4, StandardCharsets.US_ASCII));
            // 16-bit samples, one per encoded byte
            assertEquals(length * 2, in.length() - 44);
            // Skips the 44-byte header and the first 160 samples, then reads 40 samples: 5 ms at
            // 8000 Hz, 2.2 periods of 440 Hz, so at least one crest falls inside.
            in.seek(44 + 2 * 160);
            int peak = 0;
            for (int i = 0; i < 40; i++) {
                // Low byte unsigned, high byte shifted up; the cast to short restores the sign.
                short s = (short) ((in.read() & 0xff) | (in.read() << 8));
                peak = Math.max(peak, Math.abs(s));
            }
            // Recorded at amplitude 8000, the decoded crest must come back above 6000 and no
            // higher than 8192.
            assertTrue("the tone comes back, peak " + peak, peak > 6000 && peak <= 8192);
        }
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void positionMessageOpensItsMap() throws Exception {
        startListenService();
        awaitWithin30s("the single chat is subscribed", () -> logged("Operator.Chat.Service", "单聊订阅 成功"));
        // 张三's phone shares a position with user 1
        ChatMessage position = new ChatMessage();
        // Latitude, then longitude, separated by a comma: the same numbers the map camera is
        // checked against.
        position.content = "23.1102,113.3301";
        position.msgType = ChatMessage.MSG_TYPE_COORDINATES;
        position.conversationId = 1;
        position.conversationName = "管理员";
        position.conversationType = ChatMessage.CONVERSATION_TYPE_SINGLE;
        position.senderId = 2;
        position.senderName = "张三";
        publish(server.getMqttPort("chat"), "1/chat/single/1/2", position.buildMsg());
        // The position is published before the conversation opens; the wait below covers it
        // arriving either before or after.
        ChatFragment fragment = openChatWithMember();
        ChatVM vm = (ChatVM) fragment.chatVM;
        awaitWithin30s("the position shows in the conversation",
                () -> !vm.chatRecords.isEmpty() && vm.chatRecords.get(vm.chatRecords.size() - 1).getMsgType() == ChatMessage.MSG_TYPE_COORDINATES);

        ((ViewGroup) row(chatList(fragment), vm.chatRecords.size() - 1).findViewById(R.id.fl_content)).performClick();
        // Tapping the position's content starts ChatMapActivity, which is then opened from that
        // intent.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ChatMapActivity.class.getName(), intent.getComponent().getClassName());
        ChatMapActivity map = open(Robolectric.buildActivity(ChatMapActivity.class, intent)).get();
        ChatMapFragment mapFragment = (ChatMapFragment) map.getSupportFragmentManager().getFragments().get(0);
        assertEquals("张三", mapFragment.vm.personName);
        AMap aMap = ((MapView) map.findViewById(R.id.amap)).getMap();
        // Compared to within 1e-9, so the map's centre is the sent latitude and longitude
        // unchanged.
        awaitWithin30s("the map goes to the position", () -> aMap.getCameraTarget() != null
                && Math.abs(aMap.getCameraTarget().latitude - 23.1102) < 1e-9);
        assertEquals(113.3301, aMap.getCameraTarget().longitude, 1e-9);
    }

    @Test
    public void voicePermissionDeniedOnceIsAskedAgainNotSentToSettings() throws Exception {
        // Revokes, for this test only, the microphone grant made in logIn.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        startListenService();
        ChatFragment fragment = openChatWithMember();
        Activity chat = fragment.getActivity();
        // First ask without the grant: the dialog's button leads to the system permission request.
        Intent request = askForVoice(fragment);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());

        // denied once (the answer comes back, the microphone stays ungranted): the system would
        // show a rationale, so the app asks again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // The answer comes back with the microphone still not granted.
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, null);
        request = askForVoice(fragment);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());

        // denied for good after that request: no rationale, so the settings page opens
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        // After the second request the rationale flag is off, which the app takes as denied for
        // good.
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, askForVoice(fragment).getAction());
    }

    /** Touches the voice toggle without the microphone, presses 前往授权, and gives what went out. */
    private static Intent askForVoice(ChatFragment fragment) {
        // A touch-down alone on the toggle is enough to bring up the dialog when the microphone is
        // not granted.
        fragment.binding.toggleTxtOrVoice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The intent the activity started after the dialog's button, or null if none.
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    // ---- helpers ----

    private static boolean logged(String tag, String message) {
        // Needs an exact match of the whole message among the entries logged under the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs the tasks due on the main looper, including posted view and list updates.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
