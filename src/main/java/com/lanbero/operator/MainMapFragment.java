/*
 * Extends MapFragment into the main cooperative map screen. It adds an overlay whose handler is
 * this fragment, builds a three-section side bar for base map, thematic map and layers, and keeps
 * map shapes in line with MainMapViewModel. afterInitComplete wires everything, starting with the
 * view model that every later step reads. LiveData observers draw the position markers and create,
 * remove, show or hide shapes, caching each drawn object per MapElement. Subscriptions to the
 * global resource and Bluetooth publishers go into disposables.
 */
package com.lanbero.operator;

import android.app.AlertDialog;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.center.device.DeviceDetailActivity;
import com.lanbero.operator.center.device.ScanBleCodeActivity;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.ResType;
import com.lanbero.operator.common.data.RxLoadListResult;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.AMapPolylineVOFactory;
import com.lanbero.operator.common.map.BaseMapType;
import com.lanbero.operator.common.map.OnCheckChangedListener;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapAdapter;
import com.lanbero.operator.common.map.sidebar.SelectBaseMapVO;
import com.lanbero.operator.common.map.sidebar.SelectThematicAdapter;
import com.lanbero.operator.common.map.sidebar.SelectThematicVO;
import com.lanbero.operator.common.map.sidebar2.Apartment;
import com.lanbero.operator.common.map.sidebar2.ApartmentFactory;
import com.lanbero.operator.common.map.sidebar2.MapSideBarManager2;
import com.lanbero.operator.common.utils.BaseMapUtil;
import com.lanbero.operator.databinding.MapCoatingCooperHomeBinding;
import com.lanbero.operator.element.marker.SelectMarkerTypeActivity;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.service.BleService;
import com.lanbero.operator.thematic.ThematicItemVO;
import com.lanbero.operator.thematic.ThematicMapSidebarAdapter;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.lanbero.util.log.LogUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMapFragment extends MapFragment implements IHandlerCooperHome {
    /**
     * Binding of the overlay layer. It is set in initCoatingView and later read by the Bluetooth
     * state callback to swap the device button icon.
     */
    MapCoatingCooperHomeBinding coatingBinding;
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment and survives
     * configuration changes.
     */
    MainMapViewModel viewModel;
    /**
     * Builds the three side bar sections, and its root view is added as a header of the inherited
     * sideBarManager.
     */
    MapSideBarManager2 mapSideBarManager;
    SelectBaseMapAdapter baseMapAdapter;
    SelectThematicAdapter selectThematicAdapter;
    /**
     * Holds the layer rows of the chosen thematic map. Its mDataList is read by position when a
     * toggle changes and is emptied when the thematic list reloads.
     */
    ThematicMapSidebarAdapter layerAdapter;
    /**
     * These three maps hold the drawn objects per element, so later status updates can find the
     * object to remove, show or hide. Lookups use MapElement's equals and hashCode, so a new
     * element object finds an earlier drawing only when those match.
     */
    Map<MainMapViewModel.MapElement, Marker> markerMap = new HashMap<>();
    Map<MainMapViewModel.MapElement, Polyline> polyLineMap = new HashMap<>();
    Map<MainMapViewModel.MapElement, Polygon> polygonMap = new HashMap<>();
    /**
     * Counts the batches seen by the map element observer. It is used only in the debug log line.
     */
    int count = 0;
    /**
     * Holds the subscriptions to the global publishers, released when the view is destroyed,
     * since afterInitComplete subscribes again for each new view.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Wiring order matters here: the view model must exist before the observers and loaders that
     * read it, and the overlay must be inflated before subcriseDeviceStatu, whose callback writes
     * to coatingBinding.
     */
    @Override
    protected void afterInitComplete() {
        super.afterInitComplete();
        viewModel = new ViewModelProvider(this).get(MainMapViewModel.class);
        initCoatingView();
        initSideBarView();
        handleMyPosition();
        handlerMemberPosition();
        handlerMapElement();
        loadThematicData();
        subcriseDeviceStatu();
        // Reloads the thematic list when an update batch contains LayerGroup. The break stops a
        // batch that lists LayerGroup several times from reloading more than once.
        ResDataManager.getResUpdatePublish().subscribe(new Observer<List<ResType>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(List<ResType> resTypes) {
                for (ResType item : resTypes) {
                    if (item.equals(ResType.LayerGroup)) {
                        loadThematicData();
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void subcriseDeviceStatu() {
        // Moves delivery to the main thread before the button image is touched. Only
        // STATE_CONNECTED and STATE_DISCONNECTED change the icon, so other states such as
        // connecting leave the last icon in place.
        BleService.connStateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onNext(Integer integer) {
                if (BluetoothProfile.STATE_CONNECTED == integer) {
                    coatingBinding.btnDevice.setImageResource(R.drawable.ic_map_device_enable);
                } else if (integer == BluetoothProfile.STATE_DISCONNECTED) {
                    coatingBinding.btnDevice.setImageResource(R.drawable.ic_map_device_disable);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Applies each batch of element updates from the view model to the map, in list order.
     */
    private void handlerMapElement() {
        viewModel.mapElementLiveData.observe(this, new androidx.lifecycle.Observer<List<MainMapViewModel.MapElement>>() {
            @Override
            public void onChanged(List<MainMapViewModel.MapElement> mapElements) {
                // Post-increment, so the first batch logs count:0. Only the first element of a
                // batch is described in the log.
                String temp = "count:" + count++;
                String name = "";
                String strStatu = "";
                if (mapElements != null && mapElements.size() > 0) {
                    name = "elementName:" + mapElements.get(0).elementName;
                    switch (mapElements.get(0).statu) {
                        case MainMapViewModel.MapElement.STATU_CREATE:
                            strStatu = "STATU_CREATE";
                            break;
                        case MainMapViewModel.MapElement.STATU_DESTORY:
                            strStatu = "STATU_DESTORY";
                            break;
                        case MainMapViewModel.MapElement.STATU_VISIBLE:
                            strStatu = "STATU_VISIBLE";
                            break;
                        case MainMapViewModel.MapElement.STATU_INVISIBLE:
                            strStatu = "STATU_INVISIBLE";
                            break;
                    }

                }
                LogUtil.d("Operator", temp + "," + name + "," + strStatu);

                // Dispatches on geoType: 0 is a marker, 1 a line and 2 a polygon. Any other value
                // is skipped without drawing.
                for (MainMapViewModel.MapElement item : mapElements) {
                    try {
                        if (item.geoType == 0) {
                            handlerMarker(item);
                        } else if (item.geoType == 1) {
                            handlerLine(item);
                        } else if (item.geoType == 2) {
                            handlerPolygon(item);
                        }
                    } catch (Exception e) {
                        LogUtil.e("Operator.App", "MainMapFragment.handlerMapElement() got a exception:" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * CREATE draws and caches a marker only when none is cached for the element. If one exists,
     * the status becomes VISIBLE and the method recurses once, so a repeated create re-shows a
     * hidden marker instead of drawing a duplicate. DESTORY removes a marker that is not already
     * removed and uncaches it. VISIBLE and INVISIBLE change visibility only when it differs.
     * Elements with no cached marker are ignored for the last three statuses.
     */
    private void handlerMarker(MainMapViewModel.MapElement element) {
        if (element.statu == MainMapViewModel.MapElement.STATU_CREATE) {//newly created
            Marker marker = markerMap.get(element);
            if (marker == null) {
                marker = drawMarker(new AMapMarkerVO(element.solrotraGeometry, element.solrotraElementStyle, BitmapDescriptorFactory.fromBitmap(element.bitmap), element.elementName));
                markerMap.put(element, marker);
            } else {
                // This mutates the caller's element, which stays VISIBLE afterwards. The recursive
                // call then takes the VISIBLE branch.
                element.statu = MainMapViewModel.MapElement.STATU_VISIBLE;
                handlerMarker(element);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_DESTORY) {//destroyed
            Marker marker = markerMap.get(element);
            if (marker != null && !marker.isRemoved()) {
                marker.remove();
                markerMap.remove(element);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_VISIBLE) {//visible
            Marker marker = markerMap.get(element);
            if (marker != null && !marker.isVisible()) {
                marker.setVisible(true);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_INVISIBLE) {//hidden
            Marker marker = markerMap.get(element);
            if (marker != null && marker.isVisible()) {
                marker.setVisible(false);
            }
        }
    }

    /**
     * Uses the same status rules as handlerMarker, with the polyline built through
     * AMapPolylineVOFactory. DESTORY here removes any cached line without checking a removed flag.
     */
    private void handlerLine(MainMapViewModel.MapElement element) {
        if (element.statu == MainMapViewModel.MapElement.STATU_CREATE) {//newly created
            Polyline polyline = polyLineMap.get(element);
            if (polyline == null) {
                polyline = drawLine(AMapPolylineVOFactory.buildByMapElement(element));
                polyLineMap.put(element, polyline);
            } else {
                element.statu = MainMapViewModel.MapElement.STATU_VISIBLE;
                handlerLine(element);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_DESTORY) {//destroyed
            Polyline polyline = polyLineMap.get(element);
            if (polyline != null) {
                polyline.remove();
                polyLineMap.remove(element);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_VISIBLE) {//visible
            Polyline polyline = polyLineMap.get(element);
            if (polyline != null && !polyline.isVisible()) {
                polyline.setVisible(true);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_INVISIBLE) {//hidden
            Polyline polyline = polyLineMap.get(element);
            if (polyline != null && polyline.isVisible()) {
                polyline.setVisible(false);
            }
        }
    }

    /**
     * Uses the same status rules as handlerLine, with the polygon built from the element by
     * AMapPolygonVO.
     */
    private void handlerPolygon(MainMapViewModel.MapElement element) {
        if (element.statu == MainMapViewModel.MapElement.STATU_CREATE) {//newly created
            Polygon polygon = polygonMap.get(element);
            if (polygon == null) {
                polygon = drawPolygon(new AMapPolygonVO(element));
                polygonMap.put(element, polygon);
            } else {
                element.statu = MainMapViewModel.MapElement.STATU_VISIBLE;
                handlerPolygon(element);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_DESTORY) {//destroyed
            Polygon polygon = polygonMap.get(element);
            if (polygon != null) {
                polygon.remove();
                polygonMap.remove(element);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_VISIBLE) {//visible
            Polygon polygon = polygonMap.get(element);
            if (polygon != null && !polygon.isVisible()) {
                polygon.setVisible(true);
            }
        } else if (element.statu == MainMapViewModel.MapElement.STATU_INVISIBLE) {//hidden
            Polygon polygon = polygonMap.get(element);
            if (polygon != null && polygon.isVisible()) {
                polygon.setVisible(false);
            }
        }
    }

    /**
     * Marker of the signed-in user, shared by the own-position and member-position observers, so
     * whichever fires first draws it and the other moves it. myLocation centres on it.
     */
    Marker markerMyPosition;
    /**
     * Member markers keyed by the int user id, one per member, created on first update and moved
     * afterwards.
     */
    SparseArray<Marker> memberMarker = new SparseArray<>();

    /**
     * Loads on an io thread and applies the result on the main thread. A failed result shows its
     * message, and a stream error shows a fixed toast.
     */
    private void loadThematicData() {
        viewModel.loadThematicList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxLoadListResult<SelectThematicVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxLoadListResult<SelectThematicVO> selectThematicVORxLoadListResult) {
                        if (selectThematicVORxLoadListResult.isSuccess()) {
                            // The old layer rows belonged to the previously chosen thematic map,
                            // so they are emptied before the thematic section is refilled.
                            layerAdapter.mDataList.clear();
                            layerAdapter.notifyDataSetChanged();
                            selectThematicAdapter.onRefreshData(selectThematicVORxLoadListResult.data);
                        } else {
                            toast(selectThematicVORxLoadListResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载专题列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Inflated with a null parent and handed to setCoatingView. Setting this fragment as handler
     * gives the layout access to the IHandlerCooperHome methods.
     */
    private void initCoatingView() {
        coatingBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.map_coating_cooper_home, null, false);
        coatingBinding.setHandler(this);
        setCoatingView(coatingBinding.getRoot());
    }


    /**
     * The first update draws the own marker with a text of name, location time and device MAC, and
     * centres the camera once. Later updates move the marker and refresh the snippet without
     * moving the camera.
     */
    private void handleMyPosition() {
        viewModel.myPosition.observe(this, new androidx.lifecycle.Observer<MainMapViewModel.UserPosition>() {
            @Override
            public void onChanged(MainMapViewModel.UserPosition userPosition) {
                String title = "名称：" + userPosition.realName + "\n"
                        + "定位时间：" + userPosition.locTime + "\n"
                        + "设备Mac：" + userPosition.mac;
                if (markerMyPosition == null) {
                    markerMyPosition = drawMarker(userPosition.latLng, BitmapDescriptorFactory.fromBitmap(userPosition.userIcon), title, 0f);
                    mAMap.moveCamera(CameraUpdateFactory.newLatLng(markerMyPosition.getPosition()));
                } else {
                    // moveMarker skips hidden markers, so a hidden own marker keeps its old
                    // position while the snippet is still updated.
                    moveMarker(markerMyPosition, userPosition.latLng);
                    markerMyPosition.setSnippet(title);
                }
            }
        });
    }

    /**
     * An update carrying the signed-in user's id goes to markerMyPosition instead of a member
     * marker, so the user is never drawn twice, and the camera is not moved. Any other id gets its
     * own marker in memberMarker.
     */
    private void handlerMemberPosition() {
        viewModel.memberPosition.observe(this, new androidx.lifecycle.Observer<MainMapViewModel.UserPosition>() {
            @Override
            public void onChanged(MainMapViewModel.UserPosition userPosition) {
                if (userPosition.userId == AccountBusiness.getSolrotraAccount().getSolrotraUser().getId()) {
                    String title = "名称：" + userPosition.realName + "\n"
                            + "定位时间：" + userPosition.locTime + "\n"
                            + "设备Mac：" + userPosition.mac;
                    if (markerMyPosition == null) {
                        markerMyPosition = drawMarker(userPosition.latLng, BitmapDescriptorFactory.fromBitmap(userPosition.userIcon), title, 0f);
                    } else {
                        moveMarker(markerMyPosition, userPosition.latLng);
                        markerMyPosition.setSnippet(title);
                    }
                } else {
                    synchronized (this) {
                        String title = "名称：" + userPosition.realName + "\n"
                                + "定位时间：" + userPosition.locTime + "\n"
                                + "设备Mac：" + userPosition.mac;
                        Marker memMarker = memberMarker.get(userPosition.userId);
                        if (memMarker == null) {
                            memMarker = drawMarker(userPosition.latLng, BitmapDescriptorFactory.fromBitmap(userPosition.userIcon), title, 0f);
                            memberMarker.put(userPosition.userId, memMarker);
                        } else {
                            moveMarker(memMarker, userPosition.latLng);
                            memMarker.setSnippet(title);
                        }
                    }

                }
            }
        });
    }

    /**
     * Returns without moving when the marker is null or hidden, so a hidden marker's position
     * stays stale until it is visible and moved again.
     */
    private void moveMarker(Marker marker, LatLng latLng) {
        if (marker == null || !marker.isVisible()) {
            return;
        }
        marker.setPosition(latLng);
    }

    /**
     * Asks for confirmation first. After the user confirms, it reads the last position from
     * PersonalBusiness and shows a failure dialog if there is none yet. It then sends latitude,
     * longitude and a seconds timestamp through the BleService instance, or shows a dialog asking
     * to check the device connection when no instance exists.
     */
    @Override
    public void sos() {
        new AlertDialog.Builder(getContext()).setMessage("是否发送SOS求救")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Position position = PersonalBusiness.getInstance().positionMutableLiveData.getValue();
                        if (position == null) {
                            loadFailDialog("暂未获取到定位");
                            return;
                        }
                        LatLng latLng = new LatLng(position.latitude, position.longitude);
                        if (BleService.getInstance() != null) {
                            BleService.getInstance().sendSOSToCommander(latLng.latitude, latLng.longitude, DateTimeUtil.getCurrentSecondTimeStamp());
                        } else {
                            loadFailDialog("发送SOS信号失败，请检查设备连接状态");
                        }

                    }
                })
                .show();
    }

    @Override
    public void mapData() {
        // Toggles the inherited side bar that holds the sections built in initSideBarView.
        sideBarManager.showOrHideSideBar();
    }

    @Override
    public void device() {
        // With a MAC id on the signed-in user it opens that device's detail screen; with an empty
        // one it opens the BLE code scan screen instead.
        if (!EmptyUtil.isEmpty(AccountBusiness.getSolrotraAccount().getSolrotraUser().getMacid())) {
            DeviceDetailActivity.startActivity(getContext(), AccountBusiness.getSolrotraAccount().getSolrotraUser().getMacid(), true);
        } else {
            ScanBleCodeActivity.startActivity(getActivity());
        }

    }

    @Override
    public void zoomIn() {
        // Animated zoom by one level. It does nothing while the map object is null.
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    @Override
    public void zoomOut() {
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    @Override
    public void myLocation() {
        // Centres on the marker drawn by the position observers. Until one of them has fired there
        // is no marker, so a failure dialog is shown.
        if (markerMyPosition != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLng(markerMyPosition.getPosition()));
        } else {
            loadFailDialog("暂未获取到定位");
        }
    }

    @Override
    public void createMarker() {
        SelectMarkerTypeActivity.startActivity(getContext());
    }

    @Override
    public void home() {
        CooperHomeNoMapActivity.startActivity(getContext());
    }

    /**
     * Sections appear in the order of the addApartment calls: base map, thematic map, then layers.
     * Choosing a thematic item fills the layer section through loadLayers. An exception while
     * building is printed and the header is still added, possibly with fewer sections.
     */
    private void initSideBarView() {
        mapSideBarManager = new MapSideBarManager2(getContext());

        try {
            //base map
            Apartment baseMapApartment = mapSideBarManager.addApartment(ApartmentFactory.createBaseMapApartment(getContext()));
            baseMapAdapter = new SelectBaseMapAdapter(getContext());
            List<SelectBaseMapVO> baseList = new ArrayList<>();
            baseList.add(new SelectBaseMapVO(BaseMapType.Normal));
            baseList.add(new SelectBaseMapVO(BaseMapType.Satellite));
            baseList.add(new SelectBaseMapVO(BaseMapType.White));
            baseMapAdapter.onRefreshData(baseList);
            // Satellite shows the tile overlay and sets the satellite map type. White hides the
            // overlay and applies the custom style from BaseMapUtil. Any other value, Normal
            // included, hides the overlay, disables the custom style and sets the normal map type.
            baseMapAdapter.setOnCheckChangedListener(vo -> {
                switch (vo.index) {
                    case Satellite:
                        showTileOverlay(true);
                        mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                        break;
                    case White:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(BaseMapUtil.getWhiteBaseMapStyleData(getContext()))
                                .setStyleExtraData(BaseMapUtil.getWhiteBaseMapStyleExtralData(getContext())));
                        break;
                    default:
                        showTileOverlay(false);
                        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(false));
                        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
                        break;
                }
            });
            baseMapApartment.recyclerView.setAdapter(baseMapAdapter);
            //thematic map
            Apartment thematicApartment = mapSideBarManager.addApartment(ApartmentFactory.createThematicApartment(getContext()));
            selectThematicAdapter = new SelectThematicAdapter(getContext());
            thematicApartment.recyclerView.setAdapter(selectThematicAdapter);
            selectThematicAdapter.setOnCheckChangedListener(new OnCheckChangedListener<SelectThematicVO>() {
                @Override
                public void onSelect(SelectThematicVO vo) {
                    loadLayers(vo);
                }
            });
            Apartment layerApartment = mapSideBarManager.addApartment(ApartmentFactory.createLayerApartment(getContext()));
            layerAdapter = new ThematicMapSidebarAdapter(getContext());
            layerApartment.recyclerView.setAdapter(layerAdapter);
            layerAdapter.setToggleItemChangeListener(new ThematicMapSidebarAdapter.ToggleItemChangeListener() {
                @Override
                public void onItemChange(int pos, boolean checked) {
                    // pos indexes mDataList directly, so it must lie within the current layer
                    // list. The row's mapId and layerId go to the view model along with the
                    // checked state.
                    viewModel.setLayerVisible(layerAdapter.mDataList.get(pos).mapId, layerAdapter.mDataList.get(pos).layerId, checked);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        sideBarManager.addHeaderView(mapSideBarManager.getRootView());
    }

    private void loadLayers(SelectThematicVO vo) {
        // The camera jumps to the thematic centre at once, before the layer list has loaded.
        mAMap.moveCamera(viewModel.getThematicCenter(vo.index));
        // Loads the layers on an io thread and refills the layer section on the main thread. A
        // failure shows the result message or a fixed toast.
        viewModel.onThematicSelected(vo.index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RxLoadListResult<ThematicItemVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxLoadListResult<ThematicItemVO> thematicItemVORxLoadListResult) {
                        if (thematicItemVORxLoadListResult.isSuccess()) {
                            layerAdapter.onRefreshData(thematicItemVORxLoadListResult.data);
                        } else {
                            toast(thematicItemVORxLoadListResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("加载图层列表失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose keeps the container usable for the subscriptions the next view
        // adds. It runs before super so the callbacks stop before the view is torn down.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Arguments are an empty Bundle, so nothing is passed in.
     */
    public static MainMapFragment newInstance() {
        Bundle args = new Bundle();
        MainMapFragment fragment = new MainMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
