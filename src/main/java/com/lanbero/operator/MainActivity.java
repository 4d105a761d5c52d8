/*
 * Hosts the main map screen, with setFragment supplying the fragment the base activity shows. Each
 * time it is created, onCreate hides the toolbars, sets status bar mode 1 and issues start
 * commands for the map service and the listen service.
 */
package com.lanbero.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.service.SolrotraMapService;
import com.lanbero.operator.service.ListenService;

public class MainActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        return CooperMainFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTooleBars(true);
        setStatusBarMode(1);
        startService(new Intent(mContext, SolrotraMapService.class));
        startService(new Intent(mContext, ListenService.class));
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    /**
     * Left empty, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    public static void startActivity(Context context){
        Intent intent=new Intent();
        intent.setClass(context,MainActivity.class);
        // With CLEAR_TOP, the activities above an existing MainActivity in the task are cleared
        // rather than another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
