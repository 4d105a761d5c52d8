/*
 * Shows the create-event form. The base fragment collects the form input and calls commit, which
 * hands it to CreateEventInAppVM, built from the arguments that newInstance stored. On a true
 * result the fragment clears the cached form, reports success, sets RESULT_OK and closes the
 * hosting activity, so the launching screen learns that an event was added.
 */
package com.lanbero.operator.app;

import android.app.Activity;
import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.event.BaseEditEventFragment;
import com.lanbero.operator.event.BaseEditEventVM;
import com.amap.api.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 上报/共享操作
 */

public class CreateEventInAppFragment extends BaseEditEventFragment {
    CreateEventInAppVM vm;

    @Override
    public BaseEditEventVM setBaseEditEventVM() {
        // If the view model cannot be built, the hosting activity is finished and null is returned
        // to the base class.
        try {
            vm = new CreateEventInAppVM(getArguments());
        }catch (Exception e){
            e.printStackTrace();
            getActivity().finish();
        }
        return vm;
    }

    @Override
    public void commit(String name, String description, SolrotraEventType solrotraEventType, Double currentLatitude, Double currentLongitude, List<String> photoList) {
        // Latitude and longitude arrive as boxed Doubles and are unboxed into a LatLng here.
        // Results are observed on the main thread because the callback touches views and the
        // activity.
        vm.addEvent(name,description,solrotraEventType,photoList,new LatLng(currentLatitude, currentLongitude))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        if (aBoolean){
                            clearCache();
                            loadSuccess("上报成功");
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public static CreateEventInAppFragment newInstance(SolrotraApp solrotraApp) {
        Bundle bundle = new Bundle();
        // The key "solrotraApp" must match the one read in the CreateEventInAppVM constructor.
        bundle.putSerializable("solrotraApp",solrotraApp);
        CreateEventInAppFragment fragment = new CreateEventInAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
