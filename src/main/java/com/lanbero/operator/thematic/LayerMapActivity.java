/*
 * Hosts LayerMapFragment for one layer: startActivity packs the layer as a Serializable extra
 * under "solrotraLayer", and setFragment reads it back and hands it to the fragment.
 */
package com.lanbero.operator.thematic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLayer;

public class LayerMapActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        // Expects the layer that startActivity stored under "solrotraLayer". Opening this activity
        // without that extra fails here.
        return LayerMapFragment.newInstance((SolrotraLayer) getIntent().getExtras().getSerializable("solrotraLayer"));
    }

    public static void startActivity(Context context, SolrotraLayer solrotraLayer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraLayer", solrotraLayer);
        // An explicit intent to this class, so the extras key is the only contract between the
        // caller and this screen.
        Intent intent = new Intent();
        intent.setClass(context, LayerMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public IBaseVM setVM() {
        // No activity-level view model; the hosted fragment builds its own from its arguments.
        return null;
    }
}
