/*
 * Form with two rows for a line: its coordinates and its type. Tapping the position row opens
 * SelectPostionActivity with request code 9, and onActivityResult stores the returned "latlngs"
 * list. Tapping the type row loads the line types and lets the user pick one in a dialog. Each
 * change updates that row's goText and refreshes the adapter. Initial values come from a "line"
 * argument when editing or a "lineType" argument for a preset type, and the host reads the results
 * through getSelectedType and getLatLngList.
 */
package com.lanbero.operator.element.line;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolyline;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.common.adapter.Style2Adapter;
import com.lanbero.operator.common.adapter.Style2VO;
import com.lanbero.operator.common.adapter.Style2VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.selectpos.SelectPostionActivity;
import com.amap.api.maps.model.LatLng;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LinePositionAndTypeFragment extends BaseListFragment<Style2VO> {
    SolrotraLine solrotraLine;
    SolrotraLineType selectedType;
    /**
     * Null until an edited line with a polyline or an activity result provides coordinates.
     */
    List<LatLng> latLngList;
    Style2VO positionVO;
    Style2VO typeVO;
    Style2Adapter adapter;

    List<SolrotraLineType> solrotraLineTypes;

    /**
     * These strings are stored in each row's index field. The click listener compares against them
     * to tell the two rows apart.
     */
    private final String Index_Postion = "Index_Postion";
    private final String Index_Type = "Index_Type";

    @Override
    public IBaseVM setVM() {
        // No view model. Loading the types and handling results both happen in this fragment.
        return null;
    }

    @Override
    public BaseBindingAdapter<Style2VO, BaseBindViewHolder> setAdapter() {
        adapter = new Style2Adapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Style2VO vo = (Style2VO) o;
                // equals is called on vo.index, so every row needs an index. Both rows built in
                // initInOnCreate set one.
                if (vo.index.equals( Index_Postion)){
                    // Request code 9 must match the check in onActivityResult, or the picked
                    // coordinates are ignored.
                    SelectPostionActivity.startActivityForResult(LinePositionAndTypeFragment.this, 9);
                }else if (vo.index.equals(Index_Type)){
                    selectLineType();
                }else {
                    loadError("未定义的Index事件");
                }
            }
        });
        return adapter;
    }

    @Override
    public void initInOnCreate() {
        solrotraLine = (SolrotraLine) getArguments().getSerializable("line");
        selectedType = (SolrotraLineType) getArguments().getSerializable("lineType");
        List<Style2VO> data = new ArrayList<>();
        positionVO = Style2VOFactory.createEmptyVO();
        positionVO.icon = getString(R.string.icon_dingwei);
        positionVO.iconColor = getResources().getColor(R.color.common_seablue) ;
        positionVO.iconBgColor = getResources().getColor(R.color.common_seablue_shallow) ;
        positionVO.title = "位置";
        String go1 = "点击添加路线坐标";
        String go2 = "点击选择路线类型";
        try {
            // When editing, the line takes precedence over any preset type. The type row shows the
            // line's type name, and coordinates come from its first polyline only, so 5 points
            // give the text "共5个坐标". If this block throws, any text not yet assigned keeps its
            // default prompt.
            if(solrotraLine!=null){
                go2 = solrotraLine.getType_name();
                List<GeoPolyline> geoPolylines = solrotraLine.getGeometry().getSolrotraPolylineList();
                if (geoPolylines!= null && geoPolylines.size()>0){
                    latLngList = new ArrayList<>();
                    for (GeoPoint geoPoint : geoPolylines.get(0).getGeoPoints()) {
                        latLngList.add(new LatLng(geoPoint.getLat(),geoPoint.getLng()));
                    }
                }
                go1 = "共" + latLngList.size() +"个坐标";
            }else {
                // With a preset type only the type row text changes; the coordinates start empty.
                if (selectedType!= null){
                    go2 = selectedType.getName();
                }
            }
        }catch (Exception e){}
        positionVO.goText = go1;
        positionVO.index = Index_Postion;
        data.add(positionVO);

        typeVO = Style2VOFactory.createEmptyVO();
        typeVO.icon = getString(R.string.icon_changyongtubiao_mianxing_83);
        typeVO.iconColor = getResources().getColor(R.color.common_darkgreen) ;
        typeVO.iconBgColor = getResources().getColor(R.color.common_darkgreen_shallow) ;
        typeVO.title = "类型";
        typeVO.goText = go2;
        typeVO.index = Index_Type;
        data.add(typeVO);
        // The adapter gets two rows: position first, type second.
        adapter.onRefreshData(data);
    }

    /**
     * Without arguments, both rows show their prompt texts and nothing is selected.
     */
    public static LinePositionAndTypeFragment newInstance(){
        Bundle bundle = new Bundle();
        LinePositionAndTypeFragment fragment = new LinePositionAndTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LinePositionAndTypeFragment newInstance(SolrotraLineType type){
        Bundle bundle = new Bundle();
        // initInOnCreate reads the "lineType" key back as the preset selection.
        bundle.putSerializable("lineType",type);
        LinePositionAndTypeFragment fragment = new LinePositionAndTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LinePositionAndTypeFragment newInstance(SolrotraLine line){
        Bundle bundle = new Bundle();
        // initInOnCreate reads the "line" key back to prefill both rows for editing.
        bundle.putSerializable("line",line);
        LinePositionAndTypeFragment fragment = new LinePositionAndTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads the types on every call. The result is observed on the main thread because it is
     * used to build and show a dialog.
     */
    public void selectLineType(){
        // 加载路线类型列表，并以对话框供选择
        ResDataManager.GpElement.LineType.load(0,0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<SolrotraLineType>>(getContext()) {
                    @Override
                    public void onNext1(List<SolrotraLineType> solrotraLineTypeList) {
                        // Kept so the click handler can map a dialog index back to the same type
                        // object.
                        solrotraLineTypes = solrotraLineTypeList;
                        // One name per type, in list order. An empty list gives a dialog with no
                        // items.
                        String[] marker_type_name = new String[solrotraLineTypeList.size()];
                        for (int i = 0; i < solrotraLineTypeList.size(); i++){
                            marker_type_name[i] = solrotraLineTypeList.get(i).getName();
                        }
                        new QMUIDialog.CheckableDialogBuilder(getContext())
                                .setTitle("选择路线类型")
                                .addItems(marker_type_name, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        // arg1 indexes the names array, which was built in the
                                        // same order as solrotraLineTypes.
                                        selectedType = solrotraLineTypes.get(arg1);
                                        // Only the type row's text changes. notifyDataSetChanged
                                        // redraws both rows from the same VO objects.
                                        typeVO.goText = selectedType.getName();
                                        adapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                });
    }

    /**
     * Null unless a "lineType" argument was given or the user picked a type in the dialog. An
     * edited line's own type is not stored here.
     */
    public SolrotraLineType getSelectedType(){
        return selectedType;
    }

    /**
     * Holds the edited line's first polyline or the last picker result, whichever came later. It
     * may be null.
     */
    public List<LatLng> getLatLngList(){
        return latLngList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == 9 && Activity.RESULT_OK == resultCode) {
            List<LatLng> ll = data.getParcelableArrayListExtra("latlngs");
            // latLngList takes the returned list as it is, even when null or empty. Only a
            // non-empty list changes the row text; for example, 12 points show "共12个坐标".
            latLngList = ll;
            if (latLngList!= null && latLngList.size()>0){
                String go1 = "共" + latLngList.size() +"个坐标";
                positionVO.goText = go1;
                adapter.notifyDataSetChanged();

            }
        }
    }

}
