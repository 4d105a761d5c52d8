package com.lanbero.operator.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanbero.operator.center.userinfo.UserInfoActivity;
import com.lanbero.operator.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat answers the app. The auth code goes to the login screen (login or register) or to
 * the user info screen (binding), as the state of the request told; then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 微信 AppID: the system property wechat.appid; unset, empty.
     */
    public static final String APP_ID = System.getProperty("wechat.appid", "");
    public static final String STATE_LOGIN = "login";
    public static final String STATE_BIND = "bind";

    IWXAPI api;

    /**
     * 向微信请求授权码
     */
    public static void sendAuth(Context context, String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        WXAPIFactory.createWXAPI(context, APP_ID, false).sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Refused or cancelled: only close.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            if (STATE_BIND.equals(auth.state)) {
                startActivity(new Intent(this, UserInfoActivity.class).putExtra("wechat", auth.code)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                LoginActivity.startActivityByWeChatCode(this, auth.code);
            }
        }
        finish();
    }
}
