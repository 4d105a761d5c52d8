/*
 * Reads a SolrotraMap from the "solrotraMap" intent extra and hosts a ThematicMapFragment built
 * from it. It closes itself when that extra cannot be read.
 */
package com.lanbero.operator.thematic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMap;

public class ThematicMapActivity extends BaseFragmentActivity {

    ThematicMapFragment thematicMapFragment;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        try {
            // Missing extras throw a NullPointerException and a wrong type throws a
            // ClassCastException; both are caught below.
            SolrotraMap solrotraMap = (SolrotraMap) getIntent().getExtras().getSerializable("solrotraMap");
            thematicMapFragment = ThematicMapFragment.newInstance(solrotraMap);
            return thematicMapFragment;
        }catch (Exception e){
            // Reports the error, finishes the activity and falls through to return null, so no
            // fragment is created.
            loadError("bundle异常");
            finish();
        }

        return null;
    }

    public static void startActivity(Context context,SolrotraMap solrotraMap){
        Bundle bundle = new Bundle();
        // The key must match the one read in setFragment.
        bundle.putSerializable("solrotraMap",solrotraMap);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, ThematicMapActivity.class);
        context.startActivity(intent);
    }
}
