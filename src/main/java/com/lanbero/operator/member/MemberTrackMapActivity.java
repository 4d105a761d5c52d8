/*
 * Hosts MemberTrackMapFragment inside a BaseFragmentActivity. The activity has no view model of
 * its own, and startActivity opens it with no extras.
 */
package com.lanbero.operator.member;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MemberTrackMapActivity extends BaseFragmentActivity {
    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        return MemberTrackMapFragment.newInstance();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MemberTrackMapActivity.class);

        context.startActivity(intent);
    }
}
