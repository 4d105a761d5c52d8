/*
 * Tests the backend client library against the replacement server, started once for the class,
 * without any activity. It covers login and auto-login, paged queries, an insert read back, the
 * error messages from the server or the client, and an announcement sent and received over MQTT.
 * The tests other than the wrong-password one call login() first, since the calls need the token
 * it saves. error() and errorMsg() turn a failing Observable into its first error for assertions,
 * and next() runs the main looper so paho's callbacks arrive.
 */
package com.lanbero.solrotra_rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.common.MyApplication;
import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.inner.exception.SolrotraErrorMsg;
import com.lanbero.solrotra_rx.inner.exception.SolrotraException;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.solrotra_rx.util.edit.EditResult;
import com.lanbero.solrotra_rx.util.query.Query;
import com.lanbero.solrotra_rx.util.query.QueryTask;
import com.lanbero.solrotra_rx.util.query.QueryType;
import com.lanbero.operator.TestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import server.ReplacementServer;

/**
 * The backend client against the replacement server (and its MQTT broker), started here on the
 * port of the server setting, the system property solrotra.server that the build sets.
 */
@RunWith(RobolectricTestRunner.class)
public class SolrotraClientTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Logs in as the seed's admin; blockingFirst blocks until the server answers.
     */
    private SolrotraAccount login() {
        return Cellsystem.login(app, "admin", "admin123").blockingFirst();
    }

    private static Throwable error(Observable<?> observable) {
        // Waits up to 20 s for termination; get(0) throws if the Observable ended without an
        // error, so an unexpected success fails the test.
        return observable.test().awaitDone(20, TimeUnit.SECONDS).errors().get(0);
    }

    private static SolrotraErrorMsg errorMsg(Observable<?> observable) {
        // Requires the error to be a SolrotraException; any other type fails with a
        // ClassCastException.
        return ((SolrotraException) error(observable)).getSolrotraErrorMsg();
    }

    @Test
    public void loginGivesUserAndOrgAndIsSavedForAutoLogin() {
        SolrotraAccount account = login();
        assertEquals("admin", account.getSolrotraUser().getUsername());
        assertEquals("示例巡检队", account.getSolrotraOrg().getName());
        assertEquals("管理员", MyApplication.getInstance().getUser_2().blockingFirst().getRealname());
        assertEquals(1, MyApplication.getInstance().getOrg().blockingFirst().getId());

        SolrotraAccount saved = Cellsystem.autoLogin(app).blockingFirst();
        // autoLogin builds a new account from the saved state rather than handing back the
        // logged-in object.
        assertNotSame(account, saved);
        assertEquals("示例巡检队", saved.getSolrotraOrg().getName());
        // the saved token is the one sent again
        assertTrue(saved.refreshAccountInfo(app).blockingFirst());

        // After logout nothing is saved, so autoLogin fails with the client's fixed message.
        Cellsystem.logout(app);
        assertEquals("自动登录失败，请重新登录", error(Cellsystem.autoLogin(app)).getMessage());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        assertEquals("用户名或密码错误", error(Cellsystem.login(app, "admin", "wrong")).getMessage());
    }

    @Test
    public void queryFiltersOrdersAndPages() {
        login();
        // Group 1 without user 2, highest user id first, one row per page: page 1 gives user 3 and
        // page 2 gives user 1.
        Query.Builder builder = new Query.Builder().filterEq("group_id", "1").filter("user_id", "!=", "2")
                .order("user_id", Query.ORDER_DESC).pageSize(1);
        // The same task runs both pages; only the page number differs between the two built
        // queries.
        QueryTask<SolrotraMember> task = new QueryTask<>(QueryType.Member);
        List<SolrotraMember> first = task.execute(builder.page(1).build()).blockingFirst();
        List<SolrotraMember> second = task.execute(builder.page(2).build()).blockingFirst();
        assertEquals(1, first.size());
        assertEquals(3, first.get(0).getUser_id());
        assertEquals(1, second.get(0).getUser_id());
    }

    @Test
    public void insertedEventTypeIsReadBack() {
        SolrotraOrg org = login().getSolrotraOrg();
        // The new id comes from the insert's JSON reply and is looked up in a fresh query; if it
        // is missing, found stays null and the last assertion throws.
        int id = org.createEventType("管道泄漏", "巡检发现的泄漏").blockingFirst().getJsonObject().getIntValue("id");
        SolrotraEventType found = null;
        for (SolrotraEventType type : org.queryEventType().blockingFirst()) {
            if (type.getId() == id) {
                found = type;
            }
        }
        assertEquals("管道泄漏", found.getName());
    }

    @Test
    public void errorsGiveTheServersMessageOr401() {
        SolrotraUser user = login().getSolrotraUser();
        // a JSON body with a message: its message, through ErrorPredicate and through EditTask
        SolrotraErrorMsg msg = errorMsg(user.updatePassword("wrong", "new"));
        assertEquals(400, msg.getCode());
        assertEquals("原密码错误", msg.getMsg());
        // bindDevice2 reports failure inside its EditResult instead of as an Observable error.
        EditResult result = user.bindDevice2("000000000000").blockingFirst();
        assertEquals(400, result.code);
        assertEquals("设备不存在", result.msg);

        // no token: 401 and the fixed re-login message
        Cellsystem.logout(app);
        msg = errorMsg(user.updatePassword("admin123", "new"));
        assertEquals(401, msg.getCode());
        assertEquals("账号验证过期或无效，请重新登录", msg.getMsg());
        result = user.bindDevice2("A0B1C2D3E4F5").blockingFirst();
        assertEquals(401, result.code);
        assertEquals("账号验证过期或无效，请重新登录", result.msg);
    }

    @Test
    public void announcementReachesTheSubscriberThroughTheBroker() throws Exception {
        SolrotraApp app0 = login().getSolrotraOrg().queryApps().blockingFirst().get(0);
        // The host's part: the paho service that MqttAndroidClient binds to.
        TestHost.bindMqttService(app);

        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        PushCallBack callBack = new PushCallBack() {
            @Override
            public void success() {
                events.add("ok");
            }

            @Override
            public void fail(SolrotraErrorMsg solrotraErrorMsg) {
                events.add(solrotraErrorMsg.getMsg());
            }
        };
        PushMsgListener<SysMessage> listener = new PushMsgListener<SysMessage>() {
            @Override
            public void onReceive(SysMessage message) {
                events.add(message);
            }
        };
        // Subscribing reports through callBack first, so the first event must be its "ok".
        app0.subcriseAnnouncement(app, listener, callBack);
        assertEquals("ok", next(events));
        // Publishing reports "ok" before the subscriber gets the message; both land in the same
        // queue in that order.
        app0.publishAnnouncement(app, "集合", "九点在东门集合", callBack);
        assertEquals("ok", next(events));
        SysMessage received = (SysMessage) next(events);
        assertEquals("集合", received.getTitle());
        assertEquals("九点在东门集合", received.getMsg());
    }

    /** Waits for the next event while running the main looper, which carries paho's callbacks. */
    private static Object next(BlockingQueue<Object> events) throws InterruptedException {
        // 400 rounds of idling the main looper plus a 50 ms poll give the 20 s limit named in the
        // error.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object event = events.poll(50, TimeUnit.MILLISECONDS);
            if (event != null) {
                return event;
            }
        }
        throw new AssertionError("nothing arrived in 20 s");
    }
}
