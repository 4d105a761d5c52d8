/*
 * Shows one line on a map. startActivity stores the line as a Serializable extra under "line", and
 * setFragment reads it back to build LineMapFragment. If that fails, an error is shown, the
 * activity finishes, and fragment is returned unchanged.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLine;

public class LineMapActivity extends BaseFragmentActivity {
    LineMapFragment fragment;

    @Override
    public Fragment setFragment() {
        try {
            // Missing extras give a NullPointerException and a wrong extra type gives a
            // ClassCastException; both are caught below.
            fragment = LineMapFragment.newInstance(
                    (SolrotraLine) getIntent().getExtras().getSerializable("line"));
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

    public static void startActivity(Context context, SolrotraLine line) {
        Bundle bundle = new Bundle();
        // The key must match the one setFragment reads.
        bundle.putSerializable("line", line);
        Intent intent = new Intent(context, LineMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
