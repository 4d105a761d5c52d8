package com.lanbero.operator.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraGroup;

public class MemberLocationMapActivity extends BaseFragmentActivity {

    MemberLocationMapFragment fragment;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    /**
     * Reads the group under "solrotraGroup", the key used by startActivity. Missing extras or a
     * wrong type show an error, finish the activity and return null.
     */
    @Override
    public Fragment setFragment() {
        Bundle bundle;
        try {
            bundle = getIntent().getExtras();
            SolrotraGroup solrotraGroup = (SolrotraGroup) bundle.getSerializable("solrotraGroup");
            fragment = MemberLocationMapFragment.newInstance(solrotraGroup);
            return fragment;
        }catch (Exception e){
            loadError("bundle数据出错");
            finish();
        }
        return null;
    }

    /**
     * Stores the group under "solrotraGroup", the key setFragment reads back.
     */
    public static void startActivity(Context context, SolrotraGroup solrotraGroup) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraGroup", solrotraGroup);

        Intent intent = new Intent(context, MemberLocationMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
