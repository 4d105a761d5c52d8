/*
 * Builds the personal-center screen: a data-bound layout with a toolbar button that opens
 * FeedBackActivity, plus handler methods (ICenterHandler) that mostly launch other activities.
 * Each onStart does two things. It binds a CenterVO, built by CenterVM.loadInfo from the current
 * user and organization, as vo, and binds this fragment as handler at the same moment, so the
 * handler is absent until the first CenterVO arrives. It also refreshes the bound-device row from
 * the user's macid and the BleService singleton. A single connection-state subscription, kept in
 * observerConnState, keeps that row's subtitle current until onDestroy disposes it.
 */
package com.lanbero.operator.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.R;
import com.lanbero.operator.center.device.BleDeviceInfoVO;
import com.lanbero.operator.center.device.DeviceDetailActivity;
import com.lanbero.operator.center.device.ScanBleCodeActivity;
import com.lanbero.operator.center.offlinepolygon.OfflinePolygonActivity;
import com.lanbero.operator.center.system_data.OfflineDataActivity2;
import com.lanbero.operator.center.userinfo.UserInfoActivity;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.databinding.FragmentCenterBinding;
import com.lanbero.operator.service.BleService;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.offlinemap.OfflineMapActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CenterFragment extends BaseFragment implements ICenterHandler {

    /**
     * Created in onCreateView; every later step reads binding, so nothing here may run before the
     * view is inflated.
     */
    FragmentCenterBinding binding;
    ICenterVM centerVM;
    /**
     * Latest summary delivered by loadInfo; replaced on each emission.
     */
    CenterVO centerVO;
    /**
     * Built from the live BleService device; the connection-state observer reads this field, so it
     * uses whichever instance the latest initDeviceInfo call stored.
     */
    BleDeviceInfoVO bleDeviceInfoVO;

    /**
     * Non-null once the connection-state subscription exists; the null check in initDeviceInfo
     * relies on that to subscribe at most once per fragment instance.
     */
    CommonViewObserver<Integer> observerConnState;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the base class decides where the returned
        // root goes.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_center, null, false);
        binding.layoutToolbar.showBtn("反馈");
        binding.layoutToolbar.setOnAddClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBackActivity.startActivity(getContext());
            }
        });
        // Must exist before onStart, which calls loadInfo on it; the fragment lifecycle runs
        // onCreateView first.
        centerVM = new CenterVM();
        // Set before initSwitches, which reads the scene object back from the binding.
        binding.setSceneVo(new CenterSceneVO());
        initSwitches();
        return binding.getRoot();
    }

    void initSwitches() {
        CenterSceneVO centerSceneVO = binding.getSceneVo();
        // CenterSceneVO has no change notification, so the flag is changed and the same object is
        // assigned again to make the binding re-evaluate expressions that use it.
        centerSceneVO.visableOfSendPostion = true;
        binding.setSceneVo(centerSceneVO);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so changes made in the launched activities (for example a newly
        // bound device) show when the user comes back.
        initDeviceInfo();
        centerVM.loadInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<CenterVO>(getContext(), false) {
                    @Override
                    public void onNext1(CenterVO centerVO) {
                        CenterFragment.this.centerVO = centerVO;
                        // vo and handler are assigned together, so layout actions that go through
                        // handler only take effect once user and organization have both been
                        // loaded.
                        binding.setVo(centerVO);
                        binding.setHandler(CenterFragment.this);
                    }
                });
    }


    private void initDeviceInfo() {
        MyApplication.getInstance().getUser_2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<SolrotraUser>(getContext(), false) {
                    @Override
                    public void onNext1(SolrotraUser solrotraUser) {
                        // A user with no macid has no device row; an empty or missing macid takes
                        // the GONE branch below.
                        if (!EmptyUtil.isEmpty(solrotraUser.getMacid())) {
                            binding.itemMyAdvice.setVisibility(View.VISIBLE);
                            binding.itemMyAdvice.setTitle(solrotraUser.getMacid());
                            // With no running BleService there is no device to ask, so the row
                            // shows the not-connected text and no state subscription is made.
                            if (BleService.getInstance() == null) {
                                binding.itemMyAdvice.setSubTxt("未连接");
                            } else {
                                // Any failure while wrapping the service's bluetoothDevice or
                                // applying its connectStatus falls back to the same not-connected
                                // text instead of propagating.
                                try {
                                    bleDeviceInfoVO = new BleDeviceInfoVO(BleService.getInstance().bluetoothDevice);
                                    bleDeviceInfoVO.onConnStateChange(BleService.getInstance().connectStatus);
                                    binding.itemMyAdvice.setSubTxt(bleDeviceInfoVO.connStateString);

                                } catch (Exception e) {
                                    binding.itemMyAdvice.setSubTxt("未连接");
                                }

                                // onStart and repeated user emissions reach this point many times;
                                // the guard keeps a single observer on connStateSubject.
                                if (observerConnState == null) {
                                    observerConnState = new CommonViewObserver<Integer>(CenterFragment.this.getContext(), false) {
                                        @Override
                                        public void onNext1(Integer state) {
                                            // Each new state is passed through bleDeviceInfoVO so
                                            // the subtitle uses the same text mapping as the
                                            // initial read above.
                                            bleDeviceInfoVO.onConnStateChange(state);
                                            binding.itemMyAdvice.setSubTxt(bleDeviceInfoVO.connStateString);
                                        }
                                    };
                                    BleService.connStateSubject
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(observerConnState);
                                }
                            }
                        } else {
                            binding.itemMyAdvice.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Arguments are an empty bundle; the fragment needs no input.
     */
    public static CenterFragment newInstance() {
        Bundle bundle = new Bundle();
        CenterFragment fragment = new CenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void userInfo() {
        UserInfoActivity.startActivity(getContext());
    }

    @Override
    public void offLineAMap() {
        // Opens the offline map screen of the AMap SDK, started with the application context.
        startActivity(new Intent(getContext().getApplicationContext(), OfflineMapActivity.class));
    }

    @Override
    public void offLineSolrotraData() {
        OfflineDataActivity2.startActivity(getContext());
    }

    @Override
    public void offlineAddressBook() {
        // Reports through loadError and opens no screen.
        loadError("offlineAddressBook");
    }

    @Override
    public void bindNewDevice() {
        ScanBleCodeActivity.startActivity(getActivity());
    }

    @Override
    public void individruation() {
        // Shows a notice through loadSuccess instead of opening a screen.
        loadSuccess("该功能暂未开放,敬请期待");
    }

    @Override
    public void myDevice() {
        // Reads the current user when clicked so the detail screen opens with the macid that is
        // current at that moment.
        MyApplication.getInstance().getUser_2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<SolrotraUser>(getContext(), false) {
                    @Override
                    public void onNext1(SolrotraUser solrotraUser) {
                        DeviceDetailActivity.startActivity(CenterFragment.this.getContext(), solrotraUser.getMacid(), true);
                    }
                });
    }

    @Override
    public void offlinePolygon() {
        OfflinePolygonActivity.startActivity(getContext());
    }

    @Override
    public void onDestroy() {
        // Disposal happens here, not in onStop, so the device row keeps updating while the
        // fragment is stopped but not destroyed.
        super.onDestroy();
        // Exceptions from dispose are ignored so onDestroy always completes.
        try {
            if (observerConnState != null) {
                observerConnState.dispose();
            }
        } catch (Exception e) {

        }
    }

    /**
     * No view model is registered with the base class; CenterVM is held directly in centerVM
     * instead.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }

}
