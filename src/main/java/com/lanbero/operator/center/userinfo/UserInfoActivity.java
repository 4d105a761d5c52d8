/*
 * Hosts the user-info screen: it sets the title and builds a UserInfoFragment, passing on a
 * non-empty "wechat" string extra when the launching intent carries one.
 */
package com.lanbero.operator.center.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.util.EmptyUtil;

public class UserInfoActivity extends BaseFragmentActivity {
    UserInfoFragment userInfoFragment;

    /**
     * Supplies no view model to the base activity.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        setTitle(getString(R.string.center_userinfo_title));
        Bundle bundle = getIntent().getExtras();
        // A missing bundle, a missing extra or an empty string all lead to the no-argument
        // fragment.
        if(bundle != null && !EmptyUtil.isEmpty(bundle.getString("wechat"))) {
            userInfoFragment = UserInfoFragment.newInstance(bundle.getString("wechat"));
        }else {
            userInfoFragment = UserInfoFragment.newInstance();
        }
        return userInfoFragment;
    }

    /**
     * Starts the screen with no extras, so this path always builds the fragment without a wechat
     * value.
     */
    public static void startActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, UserInfoActivity.class) );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
