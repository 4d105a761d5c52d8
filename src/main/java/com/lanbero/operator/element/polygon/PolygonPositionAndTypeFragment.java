/*
 * Shows a two-row list, position and type, for choosing a polygon's coordinates and its type. The
 * rows are seeded from either a "polygon" argument or a "polygonType" argument. Tapping the
 * position row starts SelectPostionActivity for request code 9, and onActivityResult reads the
 * "latlngs" list back. Tapping the type row loads the types and shows a dialog that records
 * selectedType. The host reads the choices through getSelectedType and getLatLngList.
 * initInOnCreate fills the adapter created in setAdapter, so setAdapter must run first.
 */
package com.lanbero.operator.element.polygon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.BaseListFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolygon;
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

public class PolygonPositionAndTypeFragment extends BaseListFragment<Style2VO> {
    /**
     * Each row's Style2VO.index holds one of these tags, so the click listener can tell which row
     * was tapped.
     */
    private final String Index_Postion = "Index_Postion";
    private final String Index_Type = "Index_Type";
    Style2Adapter adapter;
    SolrotraPolygon solrotraPolygon;
    SolrotraPolygonType selectedType;
    List<LatLng> latLngList;
    Style2VO positionVO;
    List<SolrotraPolygonType> solrotraPolygonTypes;
    Style2VO typeVO;


    public BaseBindingAdapter<Style2VO, BaseBindViewHolder> setAdapter() {
        adapter = new Style2Adapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<Style2VO>() {
            @Override
            public void onItemClick(Style2VO obj, int position) {
                // The index is matched with equals against the two tags. Any other index produces
                // a loadError message.
                if (obj.index.equals(Index_Postion)) {
                    SelectPostionActivity.startActivityForResult(PolygonPositionAndTypeFragment.this, 9);
                } else if (obj.index.equals(Index_Type)) {
                    selectMarkerType();
                } else {
                    loadError("\u672a\u5b9a\u4e49\u7684Index\u4e8b\u4ef6");
                }
            }
        });
        return adapter;
    }


    /**
     * With a polygon, the type text becomes its type name and the position text becomes the point
     * count of its first ring; for example, 4 points give a count of 4. With only a type, the type
     * text becomes the type's name. With neither, both default prompts remain. Any exception is
     * swallowed and keeps what was set before it, including the one from an empty ring list, where
     * latLngList stays null at the count step.
     */
    public void initInOnCreate() {
        solrotraPolygon = (SolrotraPolygon) getArguments().getSerializable("polygon");
        selectedType = (SolrotraPolygonType) getArguments().getSerializable("polygonType");
        List<Style2VO> list = new ArrayList<>();


        positionVO = Style2VOFactory.createEmptyVO();
        positionVO.icon = getString(R.string.icon_dingwei);
        positionVO.iconColor = getResources().getColor(R.color.common_seablue);
        positionVO.iconBgColor = getResources().getColor(R.color.common_seablue_shallow);
        positionVO.title = "\u4f4d\u7f6e";

        String desPosition = "\u70b9\u51fb\u6dfb\u52a0\u533a\u57df\u5750\u6807";
        String desType = "\u70b9\u51fb\u9009\u62e9\u6807\u8bb0\u7c7b\u578b";
        try {

            if (solrotraPolygon != null) {
                desType = solrotraPolygon.getType_name();
                List<GeoPolygon> geoPolygonList = solrotraPolygon.getGeometry().getSolrotraPolygonList();
                if (geoPolygonList != null && geoPolygonList.size() > 0) {
                    latLngList = new ArrayList<>();
                    for (GeoPoint geoLatLng : geoPolygonList.get(0).getGeoPoints()) {
                        latLngList.add(new LatLng(geoLatLng.getLat(), geoLatLng.getLng()));
                    }
                }
                desPosition = "\u5171" + latLngList.size() + "\u4e2a\u5750\u6807";
            } else if (selectedType != null) {
                desType = selectedType.getName();
            }

        } catch (Exception e) {

        }

        positionVO.goText = desPosition;
        positionVO.index = Index_Postion;
        list.add(positionVO);

        typeVO = Style2VOFactory.createEmptyVO();
        typeVO.icon = getString(R.string.icon_changyongtubiao_mianxing_83);
        typeVO.iconColor = getResources().getColor(R.color.common_darkgreen);
        typeVO.iconBgColor = getResources().getColor(R.color.common_darkgreen_shallow);
        typeVO.title = "\u7c7b\u578b";
        typeVO.goText = desType;
        typeVO.index = Index_Type;
        list.add(typeVO);

        // Both VOs stay referenced in fields, so later changes to goText followed by
        // notifyDataSetChanged appear in the list.
        adapter.onRefreshData(list);

    }

    /**
     * With no arguments, both reads in initInOnCreate return null, so the two rows show the
     * default prompts.
     */
    public static PolygonPositionAndTypeFragment newInstance() {
        Bundle bundle = new Bundle();
        PolygonPositionAndTypeFragment fragment = new PolygonPositionAndTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static PolygonPositionAndTypeFragment newInstance(SolrotraPolygon solrotraPolygon) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygon", solrotraPolygon);

        PolygonPositionAndTypeFragment fragment = new PolygonPositionAndTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PolygonPositionAndTypeFragment newInstance(SolrotraPolygonType solrotraPolygonType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("polygonType", solrotraPolygonType);

        PolygonPositionAndTypeFragment fragment = new PolygonPositionAndTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delivery is moved to the main thread so that the dialog is built on the UI thread. Each load
     * replaces solrotraPolygonTypes with the new list.
     */
    public void selectMarkerType() {
        ResDataManager.GpElement.PolygonType.load(0, 0).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonViewObserver<List<SolrotraPolygonType>>(getContext()) {
            @Override
            public void onNext1(List<SolrotraPolygonType> solrotraPolygonTypes1) {
                solrotraPolygonTypes = solrotraPolygonTypes1;
                // Labels follow list order, so the dialog's `which` indexes straight back into
                // solrotraPolygonTypes.
                String[] items = new String[solrotraPolygonTypes.size()];
                for (int i = 0; i < solrotraPolygonTypes.size(); i++) {
                    items[i] = solrotraPolygonTypes.get(i).getName();
                }
                new QMUIDialog.CheckableDialogBuilder(getContext())
                        .setTitle("\u9009\u62e9\u533a\u57df\u7c7b\u578b")
                        .addItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The type is stored, the type row's text is changed and the list
                                // is redrawn before the dialog closes.
                                selectedType = solrotraPolygonTypes.get(which);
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
     * Null until a type is picked in the dialog or supplied through the "polygonType" argument.
     */
    public SolrotraPolygonType getSelectedType() {
        return selectedType;
    }


    /**
     * Null until initInOnCreate finds a ring or a position result arrives. It can also hold null
     * or an empty list after an empty result.
     */
    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 9 is handled. latLngList is replaced even when
        // the extra is missing or empty, but the row text changes only for a non-empty list; for
        // example, 5 points give a count of 5.
        if (requestCode == 9 && Activity.RESULT_OK == resultCode) {
            latLngList = data.getParcelableArrayListExtra("latlngs");
            if (latLngList != null && latLngList.size() > 0) {
                positionVO.goText = "\u5171" + latLngList.size() + "\u4e2a\u5750\u6807";
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
