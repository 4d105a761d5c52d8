/*
 * Opens a map screen for one marker. startActivity stores the marker as a Serializable extra under
 * "marker", and setFragment reads it back to build a MarkerMapFragment. If reading the marker
 * fails, setFragment shows an error and finishes the activity.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarker;

/**
 * 标记点地图界面
 */
public class MarkerMapActivity extends BaseFragmentActivity {

    MarkerMapFragment fragment;

    @Override
    public Fragment setFragment() {
        SolrotraMarker solrotraMarker = null;
        try {
            // getExtras returns null when the activity was started without extras; the resulting
            // exception, like a failed cast, is caught below.
            solrotraMarker = (SolrotraMarker) getIntent().getExtras().getSerializable("marker");
            fragment = MarkerMapFragment.newInstance(solrotraMarker);
        }catch (Exception e){
            loadError("获取类型数据失败");
            finish();
        }
        return fragment;
    }

    public static void startActivity(Context context, SolrotraMarker solrotraMarker){
        Bundle bundle = new Bundle();
        // This key must match the one read back in setFragment.
        bundle.putSerializable("marker",solrotraMarker);

        Intent intent = new Intent(context,MarkerMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
