/*
 * Hosts the map view of one event. startActivity serializes the event into the "solrotraEvent"
 * extra, and setFragment hands it to EventMapFragment, which stores it under the same key in its
 * own arguments.
 */
package com.lanbero.operator.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraEvent;

public class EventMapActivity extends BaseFragmentActivity {
    EventMapFragment eventMapFragment;
    @Override
    public Fragment setFragment() {
        // Reads the event from the "solrotraEvent" extra written by startActivity and passes it on
        // as the map fragment's arguments.
        eventMapFragment = EventMapFragment.newInstance((SolrotraEvent) getIntent().getExtras().getSerializable("solrotraEvent"));
        return eventMapFragment;
    }

    /**
     * No activity-level view model is needed; EventMapFragment builds its own EventMapVM from its
     * arguments.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivity(Context context, SolrotraEvent solrotraEvent){
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraEvent", solrotraEvent);
        Intent intent = new Intent(context, EventMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
