/*
 * Launches the event report screen, optionally with an event type id in the intent extras, and
 * builds the matching `ReportEventFragment`. The activity and the fragment both use the key
 * "typeId", so the two must stay in sync.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class ReportEventActivity extends BaseFragmentActivity {

    public static void startActivity(Context context){
        Intent intent = new Intent(context,ReportEventActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context,int typeId){
        Intent intent = new Intent(context,ReportEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("typeId",typeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public Fragment setFragment() {
        try {
            // Without extras, `getExtras` returns null and this line throws, so the catch falls
            // back to a fragment with no type id. If extras exist but lack the key, `getInt`
            // returns 0 and that 0 is passed on as the id.
            int typeId = getIntent().getExtras().getInt("typeId");
            reportEventFragment = ReportEventFragment.newInstance(typeId);
        }catch (Exception e){
            reportEventFragment = ReportEventFragment.newInstance();
        }
        return reportEventFragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    ReportEventFragment reportEventFragment;
}
