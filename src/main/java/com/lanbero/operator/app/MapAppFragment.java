/*
 * Drives the map screen for one app. setVM builds MapAppVM from the fragment arguments and
 * subscribes to its two marker-click streams. Once the base class calls afterInitComplete, the
 * fragment configures the map, builds the side bar sections and the two bottom panes, starts the
 * thematic and member loads, and routes marker taps by the object attached to each marker. Picking
 * a thematic entry loads its layers into the layer list, and each layer switch sets that layer's
 * visibility through the view model. The adapters and panes must exist before the loads and taps
 * that use them deliver anything.
 */
package com.lanbero.operator.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.DisposeObserver;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.CommonMapBottomViewFragment;
import com.lanbero.operator.common.map.IBaseMapVM;
import com.lanbero.operator.common.map.OnCheckChangedListener;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicAdapter;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.map.sidebar2.Apartment;
import com.lanbero.operator.common.map.sidebar2.ApartmentFactory;
import com.lanbero.operator.common.map.sidebar2.MapSideBarManager2;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingMapAppBinding;
import com.lanbero.operator.member.GroupMemberInfoFragment;
import com.lanbero.operator.member.MemberLocationVO;
import com.lanbero.operator.member.MemberMapSidebarAdapter;
import com.lanbero.operator.thematic.ThematicItemVO;
import com.lanbero.operator.thematic.ThematicMapSidebarAdapter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for one SolrotraApp. The side bar has base map, thematic, layer and member sections,
 * and the bottom container holds two panes of which the click handlers keep at most one shown.
 */
public class MapAppFragment extends BaseMapFragment implements IHandlerMapApp {

    MapAppVM mapAppVM;
    SelectBaseMapAdapter baseMapAdapter;
    SelectThematicAdapter selectThematicAdapter;
    ThematicMapSidebarAdapter layerAdapter;
    MemberMapSidebarAdapter memberAdapter;
    CommonMapBottomViewFragment commonMapBottomViewFragment;
    GroupMemberInfoFragment groupMemberInfoFragment;

    DisposeObserver<SolrotraMarker> onMarkerClick;
    DisposeObserver<SolrotraUserLocal> onMemberMarkerClick;
    MapSideBarManager2 mapSideBarManager;

    @Override
    public IBaseMapVM setVM() {
        // If the MapAppVM constructor throws on these arguments, the whole host activity is closed
        // and null is returned instead of a view model.
        try {
            mapAppVM = new MapAppVM(getArguments());
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
            return null;
        }
        // Each observer shows one bottom pane and hides the other, so at most one pane is visible.
        // The observers are kept in fields so that onDestroy can dispose them.
        onMarkerClick = new DisposeObserver<SolrotraMarker>() {
            @Override
            public void onNext1(SolrotraMarker marker) {
                groupMemberInfoFragment.hide();
                commonMapBottomViewFragment.show(marker);
            }
        };
        onMemberMarkerClick = new DisposeObserver<SolrotraUserLocal>() {
            @Override
            public void onNext1(SolrotraUserLocal marker) {
                commonMapBottomViewFragment.hide();
                groupMemberInfoFragment.showInfo(marker);
            }
        };
        // Emissions are moved to the main thread because the handlers change fragment views.
        mapAppVM.onMarkerClick().observeOn(AndroidSchedulers.mainThread()).subscribe(onMarkerClick);
        mapAppVM.onGroupMemberMarkerClick().observeOn(AndroidSchedulers.mainThread()).subscribe(onMemberMarkerClick);
        return mapAppVM;

    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where setVM returned early, before either observer was
        // assigned.
        if (onMarkerClick != null) {
            onMarkerClick.dispose();
        }
        if (onMemberMarkerClick != null) {
            onMemberMarkerClick.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return false;
    }

    @Override
    public void afterInitComplete() {
        // initSideBarMenu and initBottomView run before the loads and before the marker listener
        // is set, because those callbacks use the adapters and panes they create.
        setTitle(mapAppVM.getTitle());
        showMyLocation(true);
        setVisibleOfDefaultLocationBtn(false);
        setVisisbleIfDefaultLayerChangeBtn(false);
        initCoatingView();
        initSideBarMenu();
        initBottomView();
        loadThematicData();
        loadMemberData();
        // Taps are routed by the marker's attached object. A CommCreateMarkerTelegram uses the
        // same bottom pane as a SolrotraMarker. Any other object changes no pane.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Object data = marker.getObject();
                if (data instanceof SolrotraMarker) {
                    groupMemberInfoFragment.hide();
                    commonMapBottomViewFragment.show((SolrotraMarker) data);
                } else if (data instanceof SolrotraUserLocal) {
                    commonMapBottomViewFragment.hide();
                    groupMemberInfoFragment.showInfo((SolrotraUserLocal) data);
                } else if (data instanceof CommCreateMarkerTelegram) {
                    groupMemberInfoFragment.hide();
                    commonMapBottomViewFragment.show((CommCreateMarkerTelegram) data);
                }
                // Returning true marks every tap as consumed, so AMap skips its default
                // marker-click behaviour.
                return true;
            }
        });
    }

    private void loadMemberData() {
        // Each list the view model emits replaces the contents of the member section in the side
        // bar.
        mapAppVM.loadMember().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MemberLocationVO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MemberLocationVO> vos) {
                        memberAdapter.onRefreshData(vos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initBottomView() {
        commonMapBottomViewFragment = CommonMapBottomViewFragment.newInstance();
        groupMemberInfoFragment = GroupMemberInfoFragment.newInstance();
        // Both panes go into the same bottom container and are hidden in one transaction. Later
        // marker taps reveal one of them.
        getFragmentManager().beginTransaction()
                .add(getBottomFrameLayout().getId(), commonMapBottomViewFragment)
                .hide(commonMapBottomViewFragment)
                .add(getBottomFrameLayout().getId(), groupMemberInfoFragment)
                .hide(groupMemberInfoFragment)
                .commit();
    }

    private void initSideBarMenu() {
        mapSideBarManager = new MapSideBarManager2(getContext());
        // Four sections are added in this order: base map, thematic, layer, member. If any step
        // throws, the remaining sections are skipped. The root view is still attached below
        // because that call sits outside the try.
        try {
            Apartment apartment = mapSideBarManager.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> baseList = new ArrayList<>();
            baseList.add(new SelectBaseMapVO(BaseMapType.Normal));
            baseList.add(new SelectBaseMapVO(BaseMapType.Satellite));
            baseList.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(baseList);
            // Choosing White turns off the tile overlay and applies the white custom style.
            // Choosing Satellite shows the tile overlay and turns the custom style off. Normal and
            // any other value turn both off and set the normal map type.
            baseMapAdapter.setOnCheckChangedListener(vo -> {
                switch (vo.index) {
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                    case Satellite:
                        showTileOverlay(true);
                        // The custom style is turned off explicitly so that the White style does
                        // not stay enabled after switching to satellite.
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        break;
                    case Normal:
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            apartment.recyclerView.setAdapter(baseMapAdapter);
            apartment = mapSideBarManager.addApartment(ApartmentFactory.createThematicApartment(getContext()));
            selectThematicAdapter = new SelectThematicAdapter(getContext());
            apartment.recyclerView.setAdapter(selectThematicAdapter);
            // Every selection reloads the layer list for the chosen thematic entry.
            selectThematicAdapter.setOnCheckChangedListener(new OnCheckChangedListener<SelectThematicVO>() {
                @Override
                public void onSelect(SelectThematicVO data) {
                    loadLayers(data);
                }
            });
            apartment = mapSideBarManager.addApartment(ApartmentFactory.createLayerApartment(getContext()));
            layerAdapter = new ThematicMapSidebarAdapter(getContext());
            apartment.recyclerView.setAdapter(layerAdapter);
            layerAdapter.setToggleItemChangeListener(new ThematicMapSidebarAdapter.ToggleItemChangeListener() {
                @Override
                public void onItemChange(int pos, boolean newToggleValue) {
                    // pos indexes the layer adapter's current list. The row's mapId and layerId
                    // identify the layer whose visibility is changed.
                    mapAppVM.setLayerVisible(layerAdapter.mDataList.get(pos).mapId, layerAdapter.mDataList.get(pos).layerId, newToggleValue);
                }
            });
            apartment = mapSideBarManager.addApartment(ApartmentFactory.createMemberApartment(getContext()));
            memberAdapter = new MemberMapSidebarAdapter(getContext());
            memberAdapter.setMyItemClickListener(new MyItemClickListener<MemberLocationVO>() {
                @Override
                public void onItemClick(MemberLocationVO data, int pos) {
                    try {
                        // If onMemberItemClick throws, its message is shown through loadError
                        // instead of the exception propagating out of the click.
                        mapAppVM.onMemberItemClick(data);
                    } catch (Exception e) {
                        loadError(e.getMessage());
                    }
                }
            });
            apartment.recyclerView.setAdapter(memberAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sideBarManager.addHeaderView(mapSideBarManager.getRootView());
    }

    private void loadThematicData() {
        // The load runs on the io scheduler and its results are delivered on the main thread,
        // where the thematic list is refreshed.
        mapAppVM.loadThematic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SelectThematicVO>>(getContext()) {
                    @Override
                    public void onNext1(List<SelectThematicVO> vos) {
                        selectThematicAdapter.onRefreshData(vos);
                        // One second after the refresh, the first thematic item is clicked, which
                        // triggers loadLayers through the listener set in initSideBarMenu. The
                        // Handler is created inside onNext1, which runs on the main thread. The
                        // null check stops the click once the fragment no longer has an activity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        selectThematicAdapter.performFirstItemClick();
                                    }
                                });
                            }
                        }, 1000);
                    }
                });
    }

    private void initCoatingView() {
        // The layout is inflated without a parent, and this fragment is set as its handler, so the
        // layout's bound actions call the handler methods of this fragment.
        MapCoatingMapAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_map_app, null, false);
        binding.setHandler(this);
        setCoatingView(binding.getRoot());
    }

    /**
     * The app is stored in the arguments that setVM passes to MapAppVM, so SolrotraApp has to be
     * Serializable.
     */
    public static MapAppFragment newInstance(SolrotraApp app) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("solrotraApp", app);
        MapAppFragment fragment = new MapAppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public void showSelectMap() {

    }

    @Override
    public void publishAnnouncement() {
        // The announcement screen receives the same app that the view model was built from.
        PublishAppAnnouncementActivity.startActivity(getContext(), mapAppVM.getSolrotraApp());
    }

    @Override
    public void moveDefaultPosition() {
        mapAppVM.moveDefault();
    }

    private void loadLayers(SelectThematicVO vo) {
        // Layers are requested by the thematic entry's index on the io scheduler, and they replace
        // the layer list on the main thread.
        mapAppVM.onThematicSelected(vo.index).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<ThematicItemVO>>(getContext()) {
                    @Override
                    public void onNext1(List<ThematicItemVO> vos) {
                        layerAdapter.onRefreshData(vos);
                    }
                });
    }

    @Override
    public void showLayer() {
        // Opens the side bar that holds the sections built in initSideBarMenu.
        sideBarManager.showSideBar(true);
    }

    @Override
    public void eriser() {
        mapAppVM.eriser();
    }
}
