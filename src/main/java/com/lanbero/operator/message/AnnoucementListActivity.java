/*
 * Hosts the announcement list screen: the base activity shows the fragment returned by
 * setFragment, and startActivity opens it from any Context.
 */
package com.lanbero.operator.message;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

/**
 * 模块：公告列表页面
 */
public class AnnoucementListActivity extends BaseFragmentActivity {
    @Override
    public Fragment setFragment() {
        return AnnoucementListFragment.newInstance();
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,AnnoucementListActivity.class));
    }

    @Override
    public IBaseVM setVM() {
        // No view model at this level; the fragment creates its own.
        return null;
    }
}
