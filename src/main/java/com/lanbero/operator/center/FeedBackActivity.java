/*
 * Hosts FeedBackFragment in a BaseFragmentActivity with no view model. The screen title is set
 * inside setFragment, and startActivity is the launch helper.
 */
package com.lanbero.operator.center;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class FeedBackActivity extends BaseFragmentActivity {
    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        setTitle("意见反馈");
        return FeedBackFragment.newInstance();
    }

    public static void startActivity(Context context){
        Intent intent  = new Intent(context,FeedBackActivity.class);
        context.startActivity(intent);
    }

}
