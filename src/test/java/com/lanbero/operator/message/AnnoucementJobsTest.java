/*
 * Checks that announcements published on the ReplacementServer's system broker reach the app and
 * its list. After login, ListenService subscribes to the system and organisation topics, which the
 * test confirms from its log lines. The test then publishes one SysMessage on each topic and waits
 * for two notifications. Finally it opens AnnoucementListActivity, compares the adapter's titles
 * and contents after sorting them so arrival order does not matter, and lays out the list to find
 * a drawn row.
 */
package com.lanbero.operator.message;

import static com.lanbero.operator.TestHost.awaitWithin30s;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.R;
import com.lanbero.operator.service.ListenService;
import com.lanbero.solrotra_rx.push.message.SysMessage;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.lanbero.operator.TestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * Announcements: ListenService on the replacement server's system broker stores and notifies what
 * arrives on the system and organisation topics, and the announcement list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnoucementJobsTest {
    /**
     * Started once for the class and shared by its test.
     */
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Unlike the member tests there is no null check, so a failed startServer also raises an
        // error here.
        server.stop();
    }

    @Test
    public void announcementsOnTheSystemAndOrgTopicsLandInTheList() throws Exception {
        // the host's part: the paho service to bind, an account logged in
        TestHost.bindMqttService(app);
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        ServiceController<ListenService> listen = Robolectric.buildService(ListenService.class).create().startCommand(0, 1);
        // Publishing waits for both subscription log lines, which ListenService writes under the
        // tag that logged searches.
        awaitWithin30s("the system topic is subscribed", () -> logged("订阅系统公告成功"));
        awaitWithin30s("the organisation topic is subscribed", () -> logged("订阅组织公告成功"));

        // the server's announcements, on the system and the organisation topic
        long now = System.currentTimeMillis();
        // Both messages go to the system broker's port, one on "solrotra/sys" and one on "1/org",
        // with timestamps one millisecond apart.
        TestHost.publish(server.getMqttPort("system"), "solrotra/sys", new SysMessage(now, "系统维护", "今晚十点系统维护一小时").buildMsg());
        TestHost.publish(server.getMqttPort("system"), "1/org", new SysMessage(now + 1, "集合通知", "明早八点;东门集合").buildMsg());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly two notifications, one for each topic.
        awaitWithin30s("both are notified", () -> shadowOf(notifications).getAllNotifications().size() == 2);

        ActivityController<AnnoucementListActivity> screen = Robolectric.buildActivity(AnnoucementListActivity.class).setup();
        // The list screen keeps its fragment in R.id.container, and the fragment's adapter is read
        // directly.
        AnnoucementListFragment fragment = (AnnoucementListFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.container);
        awaitWithin30s("the list shows both", () -> fragment.adapter.getItemCount() == 2);
        List<String> titles = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.mDataList.size(); i++) {
            titles.add(fragment.adapter.mDataList.get(i).title);
            contents.add(fragment.adapter.mDataList.get(i).content);
        }
        // Sorting by natural string order makes the comparison independent of the order in which
        // the two messages were stored or listed.
        titles.sort(null);
        assertEquals("[系统维护, 集合通知]", titles.toString());
        contents.sort(null);
        assertEquals("[今晚十点系统维护一小时, 明早八点;东门集合]", contents.toString());
        RecyclerView list = findList(screen.get().getWindow().getDecorView());
        // The list is measured and laid out at 1080×1920 so its rows become child views that can
        // be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        // One of the two drawn rows contains the title 系统维护, whichever position it landed in.
        assertEquals(true, texts(list.getChildAt(0)).contains("系统维护") || texts(list.getChildAt(1)).contains("系统维护"));

        // Cleanup happens inline, so it only runs when every assertion above has passed.
        screen.pause().stop().destroy();
        listen.destroy();
    }

    private static RecyclerView findList(View view) {
        // Depth-first from the decor view; returns the first RecyclerView found in child order, or
        // null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView under the view, depth-first, skipping other leaf views.
     */
    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                result.addAll(texts(group.getChildAt(i)));
            }
        }
        return result;
    }

    private static boolean logged(String message) {
        // Only entries under the tag Operator.Announcement are checked, and the message must match
        // exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Operator.Announcement")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
