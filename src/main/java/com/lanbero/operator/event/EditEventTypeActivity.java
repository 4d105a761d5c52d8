/*
 * Opens the event-type edit screen. startActivity puts the type into the intent extras, and
 * setFragment reads it back to build the fragment. If the extras are missing or the value cannot
 * be cast, an error is shown, the activity finishes and no fragment is returned.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.R;

/**
 * Hosts EditEventTypeFragment for the event type passed under "solrotraEventType".
 */
public class EditEventTypeActivity extends BaseFragmentActivity {

    @Override
    public Fragment setFragment() {
        try {

            // A missing extras bundle or a wrong value type throws here and lands in the catch
            // below.
            return EditEventTypeFragment.newInstance(
                    (SolrotraEventType) getIntent().getExtras().getSerializable("solrotraEventType"));
        } catch (Exception e) {
            loadError(getString(R.string.get_bundle_data_exception));
            finish();
            return null;
        }
    }


    @Override
    public IBaseVM setVM() {
        // No activity-level view model; the hosted fragment builds its own.
        return null;
    }

    public static void startActivity(Context context, SolrotraEventType solrotraEventType) {
        Bundle bundle = new Bundle();
        // This key must match the one setFragment reads and the one
        // EditEventTypeFragment.newInstance writes.
        bundle.putSerializable("solrotraEventType", solrotraEventType);

        Intent intent = new Intent(context, EditEventTypeActivity.class);

        intent.putExtras(bundle);

        context.startActivity(intent);
    }
}
