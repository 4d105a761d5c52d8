/*
 * Hosts a MarkerTypeMapFragment for the SolrotraMarkerType passed in the intent under "type", the
 * key startActivity writes.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;

public class MarkerTypeMapActivity extends BaseFragmentActivity {

    MarkerTypeMapFragment fragment;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    /**
     * If the extras are missing or the cast fails, the error is shown, the activity finishes and
     * the unset fragment field is returned.
     */
    @Override
    public Fragment setFragment() {
        try {
            SolrotraMarkerType solrotraMarkerType= (SolrotraMarkerType) getIntent().getExtras().getSerializable("type");
            fragment=MarkerTypeMapFragment.newInstance(solrotraMarkerType);
        }catch (Exception e){
            loadError("获取类型数据失败");
            finish();
        }
        return fragment;
    }

    public static void startActivity(Context context, SolrotraMarkerType solrotraMarkerType) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("type",solrotraMarkerType);
        Intent intent=new Intent(context, MarkerTypeMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
