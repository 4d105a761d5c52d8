package com.lanbero.operator.login;

import static com.lanbero.operator.TestHost.awaitWithin20s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.lanbero.operator.CheckActivity;
import com.lanbero.operator.MainActivity;
import com.lanbero.operator.MainMapFragment;
import com.lanbero.operator.R;
import com.lanbero.operator.center.CenterFragment;
import com.lanbero.operator.chat.ChatListFragment2;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.save.SpHelper;
import com.lanbero.operator.member.MemberFragment;
import com.lanbero.operator.service.ListenService;
import com.lanbero.operator.service.SolrotraMapService;
import com.lanbero.operator.TestHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;

/**
 * Login, the access check and the main screen, from the login screen on, against the replacement
 * server (admin has the platform-6 right, lisi has not).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginJobsTest {
    private static ReplacementServer server;

    private final Application app = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginThenCheckThenTheMainScreenWithItsFourTabs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent check = login(login, "admin", "admin123");
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());

        CheckActivity checkActivity = Robolectric.buildActivity(CheckActivity.class, check).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(checkActivity.isFinishing());
        assertTrue(new SpHelper(app).getAppCheckResult());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<String> services = new ArrayList<>();
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.contains(SolrotraMapService.class.getName()));
        assertTrue(services.contains(ListenService.class.getName()));

        FragmentManager tabs = mainActivity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        assertTrue(tabs.findFragmentByTag("home") instanceof MainMapFragment);
        assertTrue(tabs.findFragmentByTag("chat") instanceof ChatListFragment2);
        assertTrue(tabs.findFragmentByTag("group") instanceof MemberFragment);
        assertTrue(tabs.findFragmentByTag("center") instanceof CenterFragment);
        assertShown(tabs, "home");
        int[] buttons = {R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn1};
        String[] shown = {"chat", "group", "center", "home"};
        for (int i = 0; i < buttons.length; i++) {
            mainActivity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(tabs, shown[i]);
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "admin", "wrong");
        awaitWithin20s(() -> latestDialogText().contains("用户名或密码错误"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyUsernameIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "", "admin123");
        awaitWithin20s(() -> latestDialogText().contains("用户名不能为空"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedAccessCheckKeepsTheMainScreenClosed() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent check = login(login, "lisi", "123456");
        CheckActivity checkActivity = Robolectric.buildActivity(CheckActivity.class, check).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView tip = checkActivity.findViewById(R.id.txt_empty);
        awaitWithin20s(() -> tip.getText().toString().startsWith("很抱歉，您当前没有权限使用本App"));
        assertFalse(new SpHelper(app).getAppCheckResult());
        assertFalse(checkActivity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent login(LoginActivity login, String username, String password) throws Exception {
        type(login, username, password);
        return nextStarted();
    }

    /** Types into the two fields and taps 登录. */
    private static void type(Activity activity, String username, String password) {
        View root = activity.findViewById(android.R.id.content);
        edit(root, "请输入用户名").setText(username);
        edit(root, "请输入密码").setText(password);
        withText(root, "登录").performClick();
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        awaitWithin20s(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertShown(FragmentManager tabs, String tag) {
        for (String each : new String[]{"home", "chat", "group", "center"}) {
            Fragment fragment = tabs.findFragmentByTag(each);
            assertEquals(each, each.equals(tag), !fragment.isHidden());
        }
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static EditText edit(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
