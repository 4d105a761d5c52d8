/*
 * Shows the edit-event form. The base fragment collects the edited fields and calls commit, which
 * passes them to EditEventInAppVM. That view model gets the arguments stored by newInstance under
 * "solrotraEvent". On each emitted result the fragment reports success, clears the cached form,
 * sets RESULT_OK and finishes the hosting activity.
 */
package com.lanbero.operator.app;

import android.app.Activity;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.event.BaseEditEventFragment;
import com.lanbero.operator.event.BaseEditEventVM;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 编辑事件信息页面
 */

public class EditEventInAppFragment extends BaseEditEventFragment {
    EditEventInAppVM vm;

    @Override
    public BaseEditEventVM setBaseEditEventVM() {
        try {
            vm = new EditEventInAppVM(getArguments());
        }catch (Exception e){
            e.printStackTrace();
        }
        return vm;
    }

    @Override
    public void commit(String name, String description, SolrotraEventType solrotraEventType, Double currentLatitude, Double currentLongitude, List<String> photoList) {
        // Unlike the create form, the Boolean is not checked here, so any emission counts as
        // success. Observing on the main thread lets the callback touch the UI and the activity.
        vm.updateEvent(name,description,solrotraEventType,currentLatitude,currentLongitude,photoList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        loadSuccess("更新事件信息成功");
                        clearCache();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }

    public static EditEventInAppFragment newInstance(SolrotraEvent solrotraEvent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraEvent",solrotraEvent);
        EditEventInAppFragment fragment = new EditEventInAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
