/*
 * Builds the form for reporting a new event or editing an existing one: title, description, event
 * type, up to four photos and the current map position. setVM gets the subclass's VM and, when
 * that VM carries an event, prefills the form. The inner onCreateView inflates the binding and
 * photo grid, then the outer one sets up the map, which follows position updates from
 * PersonalBusiness into lat and lng. selectEventType and initArgumentData set eventTypeId, and
 * report resolves it through the VM, gathers file paths from the photo adapter and passes
 * everything to the subclass's commit. The MapView receives each lifecycle callback the fragment
 * forwards.
 */
package com.lanbero.operator.event;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.selectphoto.FullyGridLayoutManager;
import com.lanbero.base.selectphoto.GlideEngine;
import com.lanbero.base.selectphoto.GridImageAdapter;
import com.lanbero.base.selectphoto.OnItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.operator.R;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.RxLoadResult;
import com.lanbero.operator.databinding.FragmentReportEventBinding;
import com.lanbero.operator.model.Position;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 报告或编辑一个事件的Fragment
 */
public abstract class BaseEditEventFragment extends BaseFragment implements IHandlerReportEvent {

    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Holds the picked photos as LocalMedia. Each gallery result and initEditContent replace its
     * whole list, and report reads it back.
     */
    GridImageAdapter adapter;
    RecyclerView rv_photo;
    final int MIN_COMPRESS_SIZE = 100;  //图片尺寸高和宽中间最小的值
    final int COMPRESS_QA = 60;         //图片压缩率
    final int MAX_SELECT_NUM = 4;       //最多选择几张图片

    /**
     * Set by setVM from the subclass. report and selectEventType go through it for the cached
     * event types.
     */
    BaseEditEventVM vm;
    FragmentReportEventBinding binding;
    /**
     * Bound to the layout. Its fields are changed in place and binding.setVo is called again so
     * the view refreshes.
     */
    ReportEventVO reportEventVO;
    /**
     * The selected type id in string form, set by initArgumentData, the type dialog or
     * initEditContent. It is null until one of them runs, and the VM later parses it as an int.
     */
    String eventTypeId;

    MapView mapView;
    /**
     * Marker for the current position on this view's map; null until the first position fix.
     */
    Marker myLocation;
    AMap mAMap;
    /**
     * Coordinates of the latest position update. Both stay null until one arrives, and report
     * passes them to commit as they are.
     */
    Double lat;
    Double lng;

    /**
     * initEditContent is called here and, for an existing event, writes to reportEventVO, adapter
     * and binding, so those must already exist when this runs.
     */
    @Override
    public IBaseVM setVM() {
        vm = setBaseEditEventVM();
        initEditContent(vm.solrotraEvent);
        return vm;
    }

    /**
     * Subclasses supply the VM. Its solrotraEvent decides whether the form starts empty or
     * prefilled from an existing event.
     */
    public abstract BaseEditEventVM setBaseEditEventVM();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initAMap reads the map view from binding, so binding must be set by the time the base
        // call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //初始化地图
        initAMap(savedInstanceState);
        return view;
    }

    /**
     * The view and AMap lookups are repeated for each new view. mapView.onCreate must come before
     * any use of the map so it can restore from savedInstanceState.
     */
    private void initAMap(Bundle savedInstanceState) {
        mapView = binding.getRoot().findViewById(R.id.map);

        mapView.onCreate(savedInstanceState);

        // Reset so that the next fix adds a marker to this new map instead of moving one that
        // belonged to an earlier view.
        myLocation = null;
        mAMap = mapView.getMap();
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        // Registered last, because the position callback draws on mAMap.
        initMyLocation();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        setTitle("动态上报");

        // Inflated without a parent; the root is returned and attached by the caller.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_report_event, null, false);
        binding.setHandler(this);

        // A fresh VO per view, which initArgumentData and initEditContent fill afterwards.
        reportEventVO = new ReportEventVO();
        binding.setVo(reportEventVO);
        //初始化图片选择
        initAdapter();

        initArgumentData();
        return binding.getRoot();
    }

    /**
     * Prefills the type from the "typeId" argument. getInt returns 0 for a missing key, so 0 means
     * no preset type. Example: typeId 7 loads type 7 and, on success, sets eventTypeId to "7" and
     * sets both the type label and the title to its name.
     */
    void initArgumentData() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        int typeId = bundle.getInt("typeId");
        if (typeId == 0) {
            return;
        }
        ResDataManager.GpEvent.EventType.loadByTypeId(typeId)
                .subscribe(new Observer<RxLoadResult<SolrotraEventType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxLoadResult<SolrotraEventType> result) {
                        if (result.isSuccess()) {
                            eventTypeId = "" + typeId;
                            reportEventVO.eventType = result.data.getName();
                            reportEventVO.title = result.data.getName();
                            binding.setVo(reportEventVO);
                        }
                    }

                    // Load errors and unsuccessful results leave the form untouched.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the map's state to the same bundle that initAMap later passes to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Builds the picture selector's look: dark status, title and navigation bars, white and orange
     * texts, and the drawables for arrows, checkboxes and delete. It calls getContext(), so the
     * fragment must be attached.
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启右下角选择图片样式
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 图片列表界面标题获取刷新控件
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;

        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        //标题文字颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 相册右侧按钮文字颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 图片列表项选中样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        //列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);

        // 开启选择选中样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览文字颜色
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 未预览文字颜色
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);
        // 已完成文字颜色
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_fa632d);
        // 未完成文字颜色
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(getContext(), R.color.picture_color_white);

        // 预览底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(getContext(), R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(getContext(), R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;

        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
    }

    private void initAdapter() {
        // The add tile opens the gallery for images only, compressed at quality 60 and capped at
        // four. adapter.getData() is passed in so that earlier picks stay selected, and the result
        // then replaces the whole list.
        adapter = new GridImageAdapter(getContext(), new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // 进入相册
                PictureSelector.create(BaseEditEventFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .compress(true)//是否压缩 true or false
                        .maxSelectNum(MAX_SELECT_NUM)
                        .compressQuality(COMPRESS_QA)
                        .selectionMedia(adapter.getData())// 是否传入已选图片 List<LocalMedia> list
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 结果回调
                                adapter.setList(result);
                                adapter.notifyDataSetChanged();
                            }
                        });
            }
        });

        adapter.setSelectMax(MAX_SELECT_NUM);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes the adapter's data list, the same list handed to the preview,
                // so the preview opens on the tapped photo.
                List<LocalMedia> selectList = adapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    // Media of types 2 and 3 are not previewed; the tap does nothing.
                    if (mediaType == 2 || mediaType == 3) {
                        return;
                    }
                    // 预览图片
                    PictureSelector.create(BaseEditEventFragment.this)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                            .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部预览图片
                            .openExternalPreview(position, selectList);
                }
            }
        });

        rv_photo = binding.getRoot().findViewById(R.id.photo_layout);
        // Four columns with 8dp gaps, converted to pixels for this screen.
        rv_photo.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        rv_photo.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(getContext(), 8), false));
        rv_photo.setAdapter(adapter);
    }

    @Override
    public void report() {
        // eventTypeId is looked up in the VM's cached types. If it is unknown or still null, the
        // VM's map throws, the error goes to the observer and commit is not called.
        vm.getEventType(eventTypeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<SolrotraEventType>(getContext()) {
                    @Override
                    public void onNext1(SolrotraEventType solrotraEventType) {
                        // For each photo the first non-empty path among the compressed, real and
                        // Android Q copy paths is taken, else the raw path. Items built by
                        // initEditContent have only their path set, so they reach the last branch.
                        // details keeps the grid's order.
                        List<LocalMedia> mediaList = adapter.getData();
                        List<String> details = new ArrayList<>();
                        for (LocalMedia media : mediaList) {
                            if (!EmptyUtil.isEmpty(media.getCompressPath())) {
                                details.add(media.getCompressPath());
                            } else if (!EmptyUtil.isEmpty(media.getRealPath())) {
                                details.add(media.getRealPath());
                            } else if (!EmptyUtil.isEmpty(media.getAndroidQToPath())) {
                                details.add(media.getAndroidQToPath());
                            } else {
                                details.add(media.getPath());
                            }
                        }
                        // Runs on the main thread because of observeOn. lat and lng may still be
                        // null if no position has arrived.
                        commit(reportEventVO.title, reportEventVO.desc,
                                solrotraEventType, lat, lng, details);
                    }
                });
    }

    @Override
    public void selectEventType() {
        // Shows the cached or freshly loaded types in a checkable dialog. items keeps the same
        // order as vos, so which indexes both.
        vm.loadEventType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<CommonItemVO>>(getContext()) {
                    @Override
                    public void onNext1(List<CommonItemVO> vos) {
                        String[] items = new String[vos.size()];
                        for (int i = 0; i < vos.size(); i++) {
                            items[i] = vos.get(i).title;
                        }
                        new QMUIDialog.CheckableDialogBuilder(BaseEditEventFragment.this.getContext())
                                .addItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Example: tapping the second entry sets eventTypeId to
                                        // vos.get(1).index and shows items[1] as the type.
                                        eventTypeId = vos.get(which).index;
                                        reportEventVO.eventType = items[which];
                                        binding.setVo(reportEventVO);

                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
    }

    private void initMyLocation() {
        PersonalBusiness.getInstance()
                .positionMutableLiveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Position>() {
            @Override
            public void onChanged(Position position) {
                lat = position.latitude;
                lng = position.longitude;
                String timeStr = DateTimeUtil.timeStampToString(position.time);
                // Longitude is shown before latitude.
                binding.txtLocationInfo.setText("当前经度，纬度：(" + lng + "," + lat + ")，定位时间：" + timeStr);
                //创建或移动Marker
                createOrMoveMarker();
            }
        });
    }

    /**
     * Keeps one marker per view, added at the first fix and moved on later ones. initAMap sets
     * mAMap before it registers the observer that calls this.
     */
    private void createOrMoveMarker() {
        if (myLocation == null) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(lat, lng));
            myLocation = mAMap.addMarker(options);
        }
        myLocation.setPosition(new LatLng(lat, lng));
    }

    /**
     * Deletes the picker's cache only when write permission is already held. Otherwise it asks for
     * the permission with request code 1 and deletes nothing, so the caller has to call again
     * after the grant.
     */
    protected void clearCache() {
        // 清空图片选择器生成的缓存文件
        if (PermissionChecker
                .checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(getContext());
        } else {
            PermissionChecker.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Prefills title, description, type label and type id from an existing event, and loads its
     * stored image paths into the grid as LocalMedia with only a path. A null event leaves the
     * form empty.
     */
    protected void initEditContent(SolrotraEvent solrotraEvent) {
        if (solrotraEvent != null) {
            reportEventVO.title = solrotraEvent.getName();
            reportEventVO.desc = solrotraEvent.getDescription();
            reportEventVO.eventType = solrotraEvent.getType_name();
            eventTypeId = "" + solrotraEvent.getType();
            List<String> paths = vm.getEventsImagePath();
            List<LocalMedia> localMedia = new ArrayList<>();
            for (String path : paths) {
                LocalMedia item = new LocalMedia();
                item.setPath(path);
                localMedia.add(item);
            }
            adapter.setList(localMedia);
            adapter.notifyDataSetChanged();
            binding.setVo(reportEventVO);
        }
    }

    /**
     * Implemented by subclasses to send the form. details holds local file paths for new picks and
     * stored paths for prefilled images, and lat or lng can be null.
     */
    public abstract void commit(String title, String desc,
                                SolrotraEventType solrotraEventType,
                                Double lat, Double lng, List<String> details);
}
