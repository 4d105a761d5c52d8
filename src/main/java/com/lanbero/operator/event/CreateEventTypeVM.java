/*
 * Creates an event type on the organization returned by the application. Once the organization
 * arrives, the create request is chained on it, and each resulting EditItem becomes true. Errors
 * from either step reach the subscriber unchanged. Both lifecycle hooks are empty.
 */
package com.lanbero.operator.event;

import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.common.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class CreateEventTypeVM implements ICreateEventTypeVM{


    @Override
    public Observable<Boolean> createEventType(String name, String desc) {
        return MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.createEventType(name, desc);
                    }
                })
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        // The item's content is ignored, so this chain never emits false; failure
                        // comes only as an error.
                        return true;
                    }
                });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
