/*
 * Hosts a PolygonTypeMapFragment for one SolrotraPolygonType, which is passed through
 * startActivity under the "type" extra. setFragment reads that extra back. If the extras are
 * missing or building the fragment throws, it reports a load error, finishes the activity and
 * returns the current field value, which is null on first creation.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;

public class PolygonTypeMapActivity extends BaseFragmentActivity {

    PolygonTypeMapFragment fragment;

    /**
     * The "type" key must match the key setFragment reads from the intent extras.
     */
    public static void startActivity(Context context, SolrotraPolygonType markerType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", markerType);
        Intent intent = new Intent(context, PolygonTypeMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        try {
            fragment = PolygonTypeMapFragment.newInstance((SolrotraPolygonType) getIntent().getExtras().getSerializable("type"));
        } catch (Exception e) {
            loadError("\u83b7\u53d6\u7c7b\u578b\u6570\u636e\u5931\u8d25");
            finish();
        }
        return fragment;
    }


}
