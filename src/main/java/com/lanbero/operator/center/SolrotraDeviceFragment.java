/*
 * The device travels in the fragment arguments and is stored in solrotraDevice. Both show and
 * refreshDeviceInfo overwrite that field, so bind and unbind always act on the most recently
 * loaded device. Bind and unbind follow the same chain: current user, then the server bind or
 * unbind call, then a device re-query by macid and an account refresh, each run through
 * combineLatest. Once both refreshes have emitted, the refreshed device is shown again with a
 * success message. show rebuilds the ProtalDeviceVO from the device and the current user each
 * time.
 */
package com.lanbero.operator.center;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.ICallBackMyDeviceActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.FragmentPortalDeviceInfoBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Shows one device and lets the current user bind or unbind it. The device comes in as the
 * "solrotraDevice" Serializable argument set by newInstance.
 */
public class SolrotraDeviceFragment extends BaseFragment implements IHandlerSolrotraDevice {

    FragmentPortalDeviceInfoBinding binding;
    SolrotraDevice solrotraDevice;
    ProtalDeviceVO vo;
    /**
     * Stays null when the host context does not implement ICallBackMyDeviceActivity, because the
     * failed cast is caught and ignored.
     */
    ICallBackMyDeviceActivity callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (ICallBackMyDeviceActivity) context;
        } catch (Exception e) {

        }

    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_portal_device_info, null, false);
        binding.setHandler(this);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // This local hides the field; show is what stores the device into solrotraDevice.
        SolrotraDevice solrotraDevice = (SolrotraDevice) getArguments().getSerializable("solrotraDevice");
        show(solrotraDevice);
    }

    public static SolrotraDeviceFragment newInstance(SolrotraDevice device) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraDevice", device);
        SolrotraDeviceFragment fragment = new SolrotraDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void show(SolrotraDevice solrotraDevice) {
        this.solrotraDevice = solrotraDevice;
        // The view model is rebuilt on the main thread each time the user stream emits, pairing
        // that user with the device passed in.
        MyApplication.getInstance().getUser_2().observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<SolrotraUser>(getContext(), false) {
            @Override
            public void onNext1(SolrotraUser solrotraUser) {
                vo = new ProtalDeviceVO(solrotraDevice, solrotraUser);
                binding.setVo(vo);
            }
        });

    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void bindBtnClick(boolean isBind) {
        // true triggers the unbind path and false the bind path; both end by calling show with the
        // refreshed device.
        if (isBind) {
            unbindDevice();
        } else {
            bindDevice();
        }
    }

    private void bindDevice() {
        MyApplication.getInstance()
                .getUser_2()
                .flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraUser solrotraUser) throws Exception {
                        // Reads the solrotraDevice field when the user arrives, so it uses the
                        // latest device assigned by show or refreshDeviceInfo.
                        return solrotraUser.bindDevice(solrotraDevice);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<SolrotraDevice>>() {
                    @Override
                    public ObservableSource<SolrotraDevice> apply(EditItem editItem) throws Exception {
                        // combineLatest waits until both refreshes have emitted; the account
                        // refresh's Boolean is dropped and only the re-queried device is passed
                        // on.
                        return Observable.combineLatest(refreshDeviceInfo(), refreshUserInfo(), new BiFunction<SolrotraDevice, Boolean, SolrotraDevice>() {
                            @Override
                            public SolrotraDevice apply(SolrotraDevice solrotraDevice, Boolean isSuccess) throws Exception {
                                return solrotraDevice;
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<SolrotraDevice>(getContext()) {
                    @Override
                    public void onNext1(SolrotraDevice solrotraDevice) {
                        loadSuccess("绑定成功");
                        // Rebuilds the bound view model so the button state follows the new
                        // binding.
                        show(solrotraDevice);
                    }
                });

    }

    private Observable<Boolean> refreshUserInfo() {
        try {
            // If getting the account or starting its refresh throws, the method falls through to
            // just(false), so the combineLatest above still receives a value and the device result
            // goes through.
            return AccountBusiness.getSolrotraAccount().refreshAccountInfo(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.just(false);
    }

    private void unbindDevice() {
        MyApplication.getInstance()
                .getUser_2()
                .flatMap(new Function<SolrotraUser, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraUser solrotraUser) throws Exception {
                        return solrotraUser.unBindDevice(solrotraDevice);
                    }
                })
                .flatMap(new Function<EditItem, ObservableSource<SolrotraDevice>>() {
                    @Override
                    public ObservableSource<SolrotraDevice> apply(EditItem editItem) throws Exception {
                        // Same refresh step as in bindDevice: both results are waited for, then
                        // only the device is passed on.
                        return Observable.combineLatest(refreshDeviceInfo(), refreshUserInfo(), new BiFunction<SolrotraDevice, Boolean, SolrotraDevice>() {
                            @Override
                            public SolrotraDevice apply(SolrotraDevice solrotraDevice, Boolean isSuccess) throws Exception {
                                return solrotraDevice;
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<SolrotraDevice>(getContext()) {
                    @Override
                    public void onNext1(SolrotraDevice solrotraDevice) {
                        loadSuccess("解绑成功");
                        show(solrotraDevice);
                    }
                });
    }

    /**
     * Re-reads the device from the current organization by its macid, rather than trusting the
     * copy held in this fragment.
     */
    private Observable<SolrotraDevice> refreshDeviceInfo() {
        return MyApplication.getInstance()
                .getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraDevice>>>() {
                    @Override
                    public ObservableSource<List<SolrotraDevice>> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.queryDevice(solrotraDevice.getMacid());
                    }
                })
                .map(new Function<List<SolrotraDevice>, SolrotraDevice>() {
                    @Override
                    public SolrotraDevice apply(List<SolrotraDevice> solrotraDevices) throws Exception {
                        // Takes the first match and stores it in the field, so later bind and
                        // unbind calls act on this refreshed device.
                        solrotraDevice = solrotraDevices.get(0);
                        return solrotraDevice;
                    }
                });
    }

}
