/*
 * Robolectric tests of the login screen, the access check, the main screen's tabs, registration
 * and WeChat login and binding, all against the shared server. The screens are driven through
 * their views: fields found by hint, buttons by text, and messages read from the latest dialog.
 * Each screen is started from the intent the previous one sent, read from the application's queue
 * of started activities with up to 20 seconds of waiting. WeChat's side is played by building its
 * answer with the SDK's own types and sending it through the SDK's channel to the app's entry
 * activity.
 */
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
import android.os.Bundle;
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
import com.lanbero.operator.center.userinfo.UserInfoActivity;
import com.lanbero.operator.chat.ChatListFragment2;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.save.SpHelper;
import com.lanbero.operator.member.MemberFragment;
import com.lanbero.operator.service.ListenService;
import com.lanbero.operator.service.SolrotraMapService;
import com.lanbero.operator.TestHost;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.wxapi.WXEntryActivity;
import com.lanbero.solrotra_rx.system.Cellsystem;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
    /**
     * Shared by all tests; started before the first and stopped after the last.
     */
    private static ReplacementServer server;

    /**
     * Robolectric's application, whose shadow gives the queues of started activities and services.
     */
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
        // A good login starts the check screen.
        Intent check = login(login, "admin", "admin123");
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());

        CheckActivity checkActivity = Robolectric.buildActivity(CheckActivity.class, check).setup().get();
        // Runs 500 ms of main looper time so the check screen's delayed steps run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(checkActivity.isFinishing());
        // The passed check is saved through SpHelper.
        assertTrue(new SpHelper(app).getAppCheckResult());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<String> services = new ArrayList<>();
        // Drains the queue of started services, so every service the main screen started is in the
        // list.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.contains(SolrotraMapService.class.getName()));
        assertTrue(services.contains(ListenService.class.getName()));

        // The four tabs live in the child fragment manager of the main screen's first fragment.
        FragmentManager tabs = mainActivity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        assertTrue(tabs.findFragmentByTag("home") instanceof MainMapFragment);
        assertTrue(tabs.findFragmentByTag("chat") instanceof ChatListFragment2);
        assertTrue(tabs.findFragmentByTag("group") instanceof MemberFragment);
        assertTrue(tabs.findFragmentByTag("center") instanceof CenterFragment);
        assertShown(tabs, "home");
        // Buttons and tags are paired by index: btn2 shows chat, btn3 group, btn4 center, and btn1
        // goes back to home.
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
        // The server's refusal shows in a dialog; latestDialogText is empty until one shows, so
        // the wait retries.
        awaitWithin20s(() -> latestDialogText().contains("用户名或密码错误"));
        // A wrong password starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyUsernameIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "", "admin123");
        // An empty username is refused in a dialog, and no screen is started.
        awaitWithin20s(() -> latestDialogText().contains("用户名不能为空"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedAccessCheckKeepsTheMainScreenClosed() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This account lacks the right, so the check screen is started but keeps the main screen
        // from opening.
        Intent check = login(login, "lisi", "123456");
        CheckActivity checkActivity = Robolectric.buildActivity(CheckActivity.class, check).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        TextView tip = checkActivity.findViewById(R.id.txt_empty);
        // The refusal is shown in the check screen's empty-state text, not in a dialog.
        awaitWithin20s(() -> tip.getText().toString().startsWith("很抱歉，您当前没有权限使用本App"));
        assertFalse(new SpHelper(app).getAppCheckResult());
        assertFalse(checkActivity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registerStartsAtWechatStoresTheUserWhoLogsInToTheApplyScreen() throws Exception {
        // The code is one that no account holds, so WeChat's answer leads to the register form.
        RegisterActivity register = openRegister("wx-code-new");
        View form = register.findViewById(android.R.id.content);
        edit(form, "手机号").setText("13900000009");
        edit(form, "真实姓名").setText("赵六");
        edit(form, "密码").setText("zhao-2024");
        edit(form, "确认密码").setText("zhao-2024");
        edit(form, "邮箱").setText("zhaoliu@example.com");
        withText(form, "注册").performClick();
        // A successful register sends the user to the login screen and closes the form.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new user logs in and is sent to the organisation apply screen rather than the check.
        assertEquals(OrgApplyActivity.class.getName(), login(login, "13900000009", "zhao-2024").getComponent().getClassName());
        assertEquals("赵六", Cellsystem.getSolrotraAccount3().getSolrotraUser().getRealname());
    }

    @Test
    public void registerRefusesTwoDifferentPasswords() throws Exception {
        // Another code no account holds, so the register form opens again.
        RegisterActivity register = openRegister("wx-code-other");
        View form = register.findViewById(android.R.id.content);
        edit(form, "手机号").setText("13900000008");
        edit(form, "真实姓名").setText("钱七");
        edit(form, "密码").setText("qian-2024");
        edit(form, "确认密码").setText("qian-2025");
        withText(form, "注册").performClick();
        // The two passwords differ, so a dialog refuses the form and nothing is started.
        awaitWithin20s(() -> latestDialogText().contains("两次输入的密码不一致!"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    @Test
    public void wechatLoginWithABoundCodeLogsThatAccountIn() throws Exception {
        // Binds the code to an existing account and logs out, so the login screen starts with no
        // session.
        Cellsystem.login(app, "zhangsan", "123456").blockingFirst();
        AccountBusiness.getSolrotraAccount().wechatBind("wx-code-zhangsan").blockingFirst();
        Cellsystem.logout(app);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The WeChat login button sends the auth request that wechatAnswers picks up.
        withText(login.findViewById(android.R.id.content), "微信登录").performClick();
        Intent check = wechatAnswers("wx-code-zhangsan");
        assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());
        // The bound code logged in the account it was bound to.
        assertEquals("zhangsan", Cellsystem.getSolrotraAccount3().getSolrotraUser().getUsername());
    }

    @Test
    public void bindInTheUserInfoScreenBindsWechat() throws Exception {
        Cellsystem.login(app, "admin", "admin123").blockingFirst();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TextView row = info.findViewById(R.id.txt_go);
        // Waits for the row to show the bind label, so the account is known to be unbound before
        // the click.
        awaitWithin20s(() -> "绑定".contentEquals(row.getText()));
        info.findViewById(R.id.layout_third).performClick();

        // After the bind, the entry activity hands back to the user info screen with the code in
        // the wechat extra.
        Intent back = wechatAnswers("wx-code-admin");
        assertEquals("wx-code-admin", back.getStringExtra("wechat"));
        // A new user info screen built with that intent shows the unbind label once the bind has
        // gone through.
        UserInfoActivity bound = Robolectric.buildActivity(UserInfoActivity.class, back).setup().get();
        TextView boundRow = bound.findViewById(R.id.txt_go);
        awaitWithin20s(() -> "解绑".contentEquals(boundRow.getText()));
    }

    /** 注册账号, WeChat's answer with a code that no account holds, and the login screen it opens: the form. */
    private RegisterActivity openRegister(String code) throws Exception {
        // The register link asks WeChat for a code first; the answer decides which screen opens.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        withText(login.findViewById(android.R.id.content), "注册账号").performClick();
        Intent register = wechatAnswers(code);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
    }

    /**
     * WeChat's part: takes the auth request the app sent it and answers with this code and the
     * request's state, through the SDK's channel, to the app's entry activity; the screen that the
     * entry activity hands on to (after the login screen's check, when it goes there).
     */
    private Intent wechatAnswers(String code) throws Exception {
        // The app's auth request goes to the WeChat package as a started activity.
        Intent toWechat = nextStarted();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras to read its scope and state.
        SendAuth.Req req = new SendAuth.Req(toWechat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The answer carries the request's own state back.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // Sends the answer as the SDK would; it arrives as a started activity of the app, which
        // the next line builds.
        MMessageActV2.send(app, args);
        // The entry activity finishes at once after handing on.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, nextStarted()).setup().get();
        assertTrue(entry.isFinishing());
        Intent next = nextStarted();
        // The entry activity hands on either to a screen other than login, which is returned, or
        // to the login screen, which is built so that its check starts the screen returned.
        if (!LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            return next;
        }
        Robolectric.buildActivity(LoginActivity.class, next).setup();
        return nextStarted();
    }

    /**
     * Types the account, taps login and returns the screen the login started, waiting up to 20
     * seconds.
     */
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

    /**
     * The one-element array lets the lambda keep the intent it took; getNextStartedActivity
     * removes the intent from the queue, so each call returns the next one.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        awaitWithin20s(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Each of the four tabs must be shown exactly when its tag is the given one, all others
     * hidden; the tag is the failure message.
     */
    private static void assertShown(FragmentManager tabs, String tag) {
        for (String each : new String[]{"home", "chat", "group", "center"}) {
            Fragment fragment = tabs.findFragmentByTag(each);
            assertEquals(each, each.equals(tag), !fragment.isHidden());
        }
    }

    /**
     * Returns the empty string while no dialog shows, so contains checks on it fail until the
     * message appears.
     */
    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Appends every TextView's text under the view with a newline after each, depth first.
     */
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

    /**
     * Depth-first search for the first EditText whose hint equals the given text; returns null
     * when none, which makes the caller's setText throw.
     */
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

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the given
     * text exactly; returns null when none.
     */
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
