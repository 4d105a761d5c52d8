package com.lanbero.operator.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraGroup;

/**
 * Hosts GroupDetailFragment for one group passed in the "solrotraGroup" extra.
 */
public class GroupDetailActivity extends BaseFragmentActivity {
    GroupDetailFragment groupDetailFragment;

    @Override
    public Fragment setFragment() {
        setTitle("群组信息");
        // A missing extras bundle or an extra that is not a SolrotraGroup lands in the catch, which
        // closes the screen instead of showing an empty detail.
        try {
            SolrotraGroup solrotraGroup = (SolrotraGroup) getIntent().getExtras().getSerializable("solrotraGroup");
            groupDetailFragment = GroupDetailFragment.newInstance(solrotraGroup);
            return groupDetailFragment;
        } catch (Exception e) {
            loadError("创建详情界面异常");
            finish();
            return null;
        }
    }

    @Override
    public IBaseVM setVM() {
        // The fragment creates and owns the view model, so this screen has none.
        return null;
    }

    public static void startActivity(Context context, SolrotraGroup group) {
        Bundle bundle = new Bundle();
        // The key must match the one read here and by GroupDetailFragment/GroupDetailVM.
        bundle.putSerializable("solrotraGroup", group);
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
