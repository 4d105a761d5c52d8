/*
 * Shows a two-row form for choosing a marker's position and type, used both when editing an
 * existing marker and when creating a new one. The position starts from the passed marker's
 * geometry, if there is one, and is then replaced by each update of the shared position LiveData.
 * The type starts from the passed type or comes from a dialog of all loaded types. The host reads
 * the result through getSelectedType and getLatLng, and both can still be null if no choice or
 * position has arrived.
 */
package com.lanbero.operator.element.marker;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.operator.R;
import com.lanbero.operator.business.PersonalBusiness;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.model.Position;
import com.amap.api.maps.model.LatLng;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置和类型的选择
 */

public class PositionAndTypeSelectFragment extends BaseListFragment<Style2VO> {

    SolrotraMarkerType selectedType ;
    LatLng latLng ;
    /**
     * Set from the "marker" argument; only the newInstance(SolrotraMarker) overload supplies it.
     */
    SolrotraMarker solrotraMarker; //不为空为修改，为空为新增

    /**
     * Rows are told apart by these index strings, compared with equals in both click listeners.
     */
    private final String Index_Postion = "Index_Postion";
    private final String Index_Type = "Index_Type";

    //点击选择类型时，缓存类型数据
    List<SolrotraMarkerType> solrotraMarkerTypes ;

    Style2Adapter adapter ;
    Style2VO positionVO ;
    Style2VO typeVO ;

    @Override
    public BaseBindingAdapter<Style2VO, BaseBindViewHolder> setAdapter() {
        adapter = new Style2Adapter(getContext()) ;
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Style2VO style2VO = (Style2VO) o ;
                // Tapping the position row does nothing, because the position comes only from the
                // passed marker or from location updates.
                if (style2VO.index.equals(Index_Postion)){
                    //位置项点击不做处理
                }else if (style2VO.index.equals(Index_Type)){
                    selectMarkerType();
                }else{
                    // Any row with an index other than the two known ones shows a failure dialog.
                    loadFailDialog("未定义的Index事件") ;
                }
            }
        });

        // The go-text click uses the same dispatch as a row click, so both open the type dialog
        // for the type row.
        adapter.setGoTxtClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Style2VO style2VO = (Style2VO) o ;
                if (style2VO.index.equals(Index_Postion)){
                    //位置项点击不做处理
                }else if (style2VO.index.equals(Index_Type)){
                    selectMarkerType();
                }else{
                    loadFailDialog("未定义的Index事件") ;
                }
            }
        });
        return adapter;
    }

    @Override
    public void initInOnCreate() {
        // Each newInstance overload sets at most one of these two keys, and the no-argument one
        // sets neither, so both values may be null here.
        solrotraMarker = (SolrotraMarker) getArguments().getSerializable("marker");
        selectedType = (SolrotraMarkerType) getArguments().getSerializable("markerType") ;

        List<Style2VO> style2VOList = new ArrayList<>() ;

        positionVO = Style2VOFactory.createEmptyVO() ;
        positionVO.icon = getString(R.string.icon_dingwei) ;
        positionVO.iconColor = getResources().getColor(R.color.common_seablue) ;
        positionVO.iconBgColor = getResources().getColor(R.color.common_seablue_shallow) ;
        positionVO.title = "位置" ;
        positionVO.showGoIcon = false ;
        String typeText = "点击选择标记类型" ;

        // An exception while reading the marker's geometry is swallowed, which leaves the default
        // type text and possibly a null latLng.
        try{
            if (solrotraMarker != null){
                GeoPoint geoPoint = solrotraMarker.getGeometry().getSolrotraPoint() ;
                String text = geoPoint.getLng() +"," + geoPoint.getLat() ;//经度，纬度
                typeText = solrotraMarker.getType_name() ;

                LatLng latLng = new LatLng(geoPoint.getLat(),geoPoint.getLng()) ;
                this.latLng = latLng ;

                // In edit mode the type row shows the marker's type name, but getSelectedType
                // returns null until the user picks a type in the dialog.
                selectedType = null ;
            }else if(selectedType != null){
                typeText = selectedType.getName() ;
            }
        }catch (Exception e){}

        // Shown as longitude then latitude; for example, LatLng(30.5, 114.3) is displayed as
        // "114.3,30.5".
        String text = "获取定位失败" ;
        if (latLng != null){
            text = latLng.longitude +"," + latLng.latitude ;
        }

        positionVO.goText = text ;
        positionVO.index = Index_Postion ;
        style2VOList.add(positionVO) ;

        typeVO = Style2VOFactory.createEmptyVO() ;
        typeVO.icon = getString(R.string.icon_changyongtubiao_mianxing_83) ;
        typeVO.iconColor = getResources().getColor(R.color.common_darkgreen) ;
        typeVO.iconBgColor = getResources().getColor(R.color.common_darkgreen_shallow) ;
        typeVO.title = "类型" ;
        typeVO.goText = typeText ;
        typeVO.index =Index_Type ;
        style2VOList.add(typeVO) ;

        adapter.onRefreshData(style2VOList);

        // getViewLifecycleOwner throws IllegalStateException if the fragment has no view yet, so
        // this method must run after the view is created.
        initMyLocation();
    }


    public static PositionAndTypeSelectFragment newInstance(){
        Bundle arg = new Bundle();
        PositionAndTypeSelectFragment fragment = new PositionAndTypeSelectFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    public static PositionAndTypeSelectFragment newInstance(SolrotraMarker solrotraMarker){
        Bundle arg = new Bundle();
        arg.putSerializable("marker", solrotraMarker);
        PositionAndTypeSelectFragment fragment = new PositionAndTypeSelectFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    public static PositionAndTypeSelectFragment newInstance(SolrotraMarkerType type){
        Bundle arg = new Bundle();
        arg.putSerializable("markerType", type);
        PositionAndTypeSelectFragment fragment = new PositionAndTypeSelectFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Reloads the types on every call and replaces the cached list, so a dialog index always
     * refers to the list that built the dialog's items.
     */
    public void selectMarkerType(){
        ResDataManager.GpElement.MarkerType.load(0,0).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonViewObserver<List<SolrotraMarkerType>>(getContext()) {
            @Override
            public void onNext1(List<SolrotraMarkerType> _solrotraMarkerTypes) {
                solrotraMarkerTypes = _solrotraMarkerTypes ;
                String[] items = new String[solrotraMarkerTypes.size()] ;
                for (int i = 0 ;i< solrotraMarkerTypes.size() ;i++){
                    items[i] = solrotraMarkerTypes.get(i).getName() ;
                }

                QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext()) ;
                builder.setTitle("选择标记类型")
                        .addItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position among the items array, which was filled in
                                // the same order as solrotraMarkerTypes.
                                selectedType = solrotraMarkerTypes.get(which);
                                typeVO.goText = selectedType.getName() ;
                                adapter.notifyDataSetChanged();;
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    //获取选择的markerType
    public SolrotraMarkerType getSelectedType(){
        return selectedType ;
    }

    public LatLng getLatLng(){
        return latLng ;
    }

    private void initMyLocation(){
        // LiveData delivers its current value as soon as observation starts, so an edited marker's
        // position is replaced by the device position once one is known, and again on every later
        // update.
        PersonalBusiness.getInstance().positionMutableLiveData.observe(getViewLifecycleOwner(), new Observer<Position>() {
            @Override
            public void onChanged(Position position) {
               // This is the value getLatLng returns, so the host always receives the most
               // recently reported position.
               latLng = new LatLng(position.latitude,position.longitude) ;

                positionVO.goText = latLng.longitude +"," +latLng.latitude ;
               adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
