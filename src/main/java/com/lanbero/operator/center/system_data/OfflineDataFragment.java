/*
 * Builds a screen of data categories, each row an OfflineDataItem binding with an update and a
 * delete button, and wires those buttons to matching OfflineDataVM calls. A click runs a listener
 * that calls a VM method returning an observable of Boolean, observed on the Android main thread
 * through a CommonViewObserver. Most handlers show a success dialog when the stream completes,
 * with text made by joining the row's itemName to a string resource. The chat and icon delete
 * handlers instead decide from the emitted Boolean. The binding and vm fields are shared by every
 * handler, so setVM and onCreateView must both have run before any button is tapped.
 */
package com.lanbero.operator.center.system_data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.widget.OfflineDataItem;
import com.lanbero.operator.databinding.FragmentOfflineDataBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Keeps only the binding and view model as state, and each handler reads both fields when it runs
 * rather than capturing them at setup.
 */
public class OfflineDataFragment extends BaseFragment {
    /**
     * Set in onCreateView; every click listener and every success callback reads it, including
     * callbacks that arrive after the VM stream finishes.
     */
    FragmentOfflineDataBinding binding;
    /**
     * Filled only by setVM; click handlers dereference it at tap time, so setVM must have run
     * before the first tap.
     */
    OfflineDataVM vm;

    /**
     * Creates the view model and, in the same expression, stores it in the vm field the handlers
     * use; the same instance is returned to the base class.
     */
    @Override
    public IBaseVM setVM() {
        return vm = new OfflineDataVM();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        setTitle("系统数据");
        // Inflates with no parent and attachToRoot false, so the root view goes back to the base
        // fragment unattached and the caller decides where it is placed.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline_data, null, false);
        // Must come after the inflate call, because initButtons reads binding's row fields
        // straight away to attach listeners.
        initButtons();
        return binding.getRoot();
    }

    /**
     * Registers one click listener per visible button; each listener subscribes a new observer on
     * every tap, and the subscription it returns is not stored, so repeated taps start separate
     * subscriptions.
     */
    private void initButtons() {
        // All-data row: the update button calls allUpdate and reports success only when that
        // stream completes.
        binding.itemAll.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // observeOn moves the callbacks onto the main thread, which the dialog call in
                // onComplete needs; no subscribeOn is set here, so where the VM work itself runs
                // depends on the observable the VM returns.
                vm.allUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onComplete() {
                        // The base observer's completion handling runs first, then the dialog;
                        // since the dialog is tied to completion, a stream that ends in an error
                        // never shows it.
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemAll));
                    }

                    // Emitted values are ignored on this row; success is judged by completion
                    // alone, whatever Boolean arrives.
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    // Only delegates to the base observer, so on this row no failure dialog is
                    // built and error reporting is left to CommonViewObserver.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Same pattern as the update button above, but calls allClear and shows the delete success
        // text instead of the update text.
        binding.itemAll.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.allClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemAll));
                    }

                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // App row: appUpdate and appClear follow the all-data pattern, differing only in the VM
        // method and the item handed to the tips method.
        binding.itemApp.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.appUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // binding.itemApp is read when the stream completes, not when the button
                        // is tapped, so the text uses the item name held at that moment.
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemApp));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        binding.itemApp.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.appClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemApp));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Map row: the same completion-driven pattern through mapUpdate, with binding.itemMap
        // supplying the name.
        binding.itemMap.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.mapUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemMap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        // Map delete: mapClear, completion shows the delete success text for the map item.
        binding.itemMap.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.mapClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemMap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        // Layer row: layerUpdate and layerClear, each showing its dialog only on completion.
        binding.itemLayer.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.layerUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemLayer));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        binding.itemLayer.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.layerClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemLayer));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

            }
        });
        // Device row: deviceUpdate and deviceClear, values ignored and errors left to the base
        // observer.
        binding.itemDevice.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.deviceUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemDevice));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemDevice.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.deviceClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemDevice));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Event row: eventUpdate and eventClear with the same update and delete tips.
        binding.itemEvent.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.eventUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemEvent));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemEvent.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.eventClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemEvent));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Marker row: markerUpdate and markerClear, same completion-driven handling.
        binding.itemMarker.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.markerUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemMarker));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemMarker.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.markerClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemMarker));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Line row: lineUpdate and lineClear, each success dialog built from binding.itemLine.
        binding.itemLine.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.lineUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {

                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemLine));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemLine.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.lineClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemLine));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Polygon row: polygonUpdate and polygonClear with the shared pattern.
        binding.itemPolygon.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.polygonUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemPolygon));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemPolygon.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.polygonClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemPolygon));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        // Group row: groupUpdate and groupClear, success on completion only.
        binding.itemGroup.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.groupUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemGroup));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemGroup.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.groupClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemGroup));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        // Member row: memberUpdate and memberClear, last row to use the completion-driven pattern
        // for both buttons.
        binding.itemMember.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.memberUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemMember));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        binding.itemMember.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.memberClear().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getDeleteSuccessTips(binding.itemMember));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });
        // Chat records can only be cleared, so the update button is hidden
        binding.itemChat.btnUpdate.setVisibility(View.GONE);
        // Unlike the rows above, success here is decided in onNext1 from the emitted value;
        // onComplete and onError are not overridden, so completion and errors get only the base
        // observer's handling.
        binding.itemChat.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.clearChatReord().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {
                        // A true value shows the delete success dialog; a false value is dropped
                        // with no dialog, since this row has no fail branch.
                        if(data){
                            loadSuccessDialog(getDeleteSuccessTips(binding.itemChat));
                        }
                    }

                });
            }
        });

        // Icon update returns to the completion-driven pattern through updateIcon, ignoring the
        // emitted Boolean.
        binding.itemIcon.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.updateIcon().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        loadSuccessDialog(getUpdateSuccessTips(binding.itemIcon));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        });

        // Icon delete is the one handler that reports both outcomes, choosing between the success
        // and fail dialogs from the emitted Boolean.
        binding.itemIcon.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vm.clearIcon().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<Boolean>(getContext()) {
                    @Override
                    public void onNext1(Boolean data) {
                        // Example: an emission of true shows itemName followed by the delete
                        // success suffix, and false shows itemName followed by the delete fail
                        // suffix; each emission triggers its own dialog.
                        if(data){
                            loadSuccessDialog(getDeleteSuccessTips(binding.itemIcon));
                        }else{
                            loadFailDialog(getDeleteFailTips(binding.itemIcon));
                        }
                    }

                });
            }
        });
    }

    /**
     * Joins the row's itemName and the localized suffix with no separator, so the resource text
     * must carry any spacing: itemName "A" with suffix "B" gives "AB". getString needs the
     * fragment attached to a context and throws once it has been detached.
     */
    public String getUpdateSuccessTips(OfflineDataItem item){
        return item.itemName + getString(R.string.center_offline_tip_behind_update_success);
    }

    /**
     * Builds the failed-update text the same way from its own suffix resource.
     */
    public String getUpdateFailTips(OfflineDataItem item){
        return item.itemName + getString(R.string.center_offline_tip_behind_update_fail);
    }

    /**
     * Delete success text, built by the same concatenation used by every delete handler on
     * completion or on a true emission.
     */
    public String getDeleteSuccessTips(OfflineDataItem item){
        return item.itemName + getString(R.string.center_offline_tip_behind_delete_success);
    }

    /**
     * Delete failure text; among the handlers here only the icon delete branch calls it, on a
     * false emission.
     */
    public String getDeleteFailTips(OfflineDataItem item){
        return item.itemName + getString(R.string.center_offline_tip_behind_delete_fail);
    }

    /**
     * Attaches an empty Bundle as arguments, so getArguments returns a non-null Bundle even though
     * this fragment reads no keys from it.
     */
    public static OfflineDataFragment newInstance(){
        Bundle bundle = new Bundle();
        OfflineDataFragment offlineDataFragment = new OfflineDataFragment();
        offlineDataFragment.setArguments(bundle);
        return offlineDataFragment;
    }
}
