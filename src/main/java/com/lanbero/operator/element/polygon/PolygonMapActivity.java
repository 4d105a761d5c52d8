/*
 * Single-fragment screen that shows one polygon on a map. startActivity passes the polygon as a
 * Serializable extra under "polygon", and setFragment reads it back to build PolygonMapFragment.
 * If reading fails, an error is shown and the activity finishes.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;

public class PolygonMapActivity extends BaseFragmentActivity {

    PolygonMapFragment fragment;

    @Override
    public Fragment setFragment() {
        // If the Intent has no extras, getExtras returns null and the chained call throws; a wrong
        // type fails the cast. The catch turns both cases into the error path.
        try {
            fragment = PolygonMapFragment.newInstance(
                    (SolrotraPolygon) getIntent().getExtras().getSerializable("polygon")
            );
        } catch (Exception e) {
            loadError("获取类型数据失败");
            finish();
        }
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivity(Context context, SolrotraPolygon solrotraPolygon) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygon", solrotraPolygon);
        Intent intent = new Intent(context, PolygonMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
