/*
 * Loads every marker, keeps those whose type id matches the type passed in the bundle under
 * "type", draws each on the map and builds one list row per kept marker. The map step follows
 * observeOn(mainThread), so filling the arrays, drawing and moving the camera all happen on the
 * main thread. amapMarkers and solrotraMarkers are filled together by loadData and read together
 * by onSelect, so onSelect only works for ids that loadData has already drawn.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.adapter.Style3VO;
import com.lanbero.operator.common.adapter.Style3VOFactory;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.map.BaseMapVM;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Map view model that shows the markers of one marker type. amapMarkers and solrotraMarkers use the
 * same marker id as key, so one id finds both the record and its drawn map marker.
 */
public class MarkerTypeMapVM extends BaseMapVM {

    Context context ;

    SparseArray<Marker> amapMarkers ;//<id,amapMarker>
    SparseArray<SolrotraMarker> solrotraMarkers ;//<id,SolrotraMarker>

    SolrotraMarkerType solrotraMarkerType;


    Bitmap iconCache ;
    private int bitmapWidth = 50 ;

    public MarkerTypeMapVM(Context context,Bundle bundle) throws Exception {
        super();
        this.context = context ;

        // The bundle must hold the type under the key "type", because loadData dereferences it for
        // every marker it compares.
        solrotraMarkerType = (SolrotraMarkerType) bundle.getSerializable("type");

        amapMarkers = new SparseArray<>() ;
        solrotraMarkers = new SparseArray<>() ;

        this.bitmapWidth = context.getResources().getDimensionPixelOffset(R.dimen.map_common_default_location_icon_width) ;
    }

    @Override
    protected void afterSetAMap() {
        super.afterSetAMap();
    }

    @Override
    public void moveToDefaultPosition() {//移动到地图位置
        // SparseArray keeps its keys in ascending order, so valueAt(0) is the marker with the
        // lowest id, not the first one loaded; with ids 9 and 4 the camera goes to 4.
        if (solrotraMarkers != null && solrotraMarkers.size() > 0){
            SolrotraMarker solrotraMarker = solrotraMarkers.valueAt(0) ;
            LatLng latLng = new LatLng(solrotraMarker.getGeometry().getSolrotraPoint().getLat(),solrotraMarker.getGeometry().getSolrotraPoint().getLng()) ;
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    //加载数据
    public Observable<List<Style3VO>> loadData(){
        // Each call puts every matching id again, so a repeated id replaces the earlier record and
        // map marker held in both arrays.
        return ResDataManager.GpElement.Marker.load(0,0).observeOn(AndroidSchedulers.mainThread()).map(new Function<List<SolrotraMarker>, List<Style3VO>>() {
            @Override
            public List<Style3VO> apply(List<SolrotraMarker> solrotraMarkers) throws Exception {
                List<Style3VO> style3VOList = new ArrayList<>() ;
                for (SolrotraMarker solrotraMarker : solrotraMarkers){
                    // Only markers of this screen's type are stored and drawn; with a type id of
                    // 3, a marker whose getType() is 5 gets no row and no map marker.
                    if (solrotraMarker.getType() == solrotraMarkerType.getId()){
                        MarkerTypeMapVM.this.solrotraMarkers.put(solrotraMarker.getId(),solrotraMarker) ;

                        drawMarkers(solrotraMarker);

                        style3VOList.add(Style3VOFactory.createMarkerList(solrotraMarker)) ;
                    }
                }
                // Runs after the loop so the camera goes to a stored marker; if no marker matched,
                // the arrays are empty and the camera stays where it was.
                MarkerTypeMapVM.this.moveToDefaultPosition();
                return style3VOList ;
            }
        });
    }

    private void drawMarkers(SolrotraMarker solrotraMarker){
        Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(solrotraMarker.getStyle()) ;

        // A null bitmap from the element style falls back to the default marker drawable, so every
        // marker gets an icon.
        if(bitmap == null){//没获取到图形时，使用默认的icon
            bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(),R.drawable.ic_map_default_marker) ;
        }

        int markerWidth = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width) ;
        // Scales to a square markerWidth by markerWidth, whatever the source bitmap's aspect
        // ratio.
        bitmap = BitmapUtil.scaleBitmap(bitmap,markerWidth,markerWidth,false);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

        Marker marker = drawMarker(
                new LatLng(solrotraMarker.getGeometry().getSolrotraPoint().getLat(),solrotraMarker.getGeometry().getSolrotraPoint().getLng()),
                bitmapDescriptor,null,0);

        // Attaches the source record so a tapped map marker can be traced back to its
        // SolrotraMarker.
        marker.setObject(solrotraMarker) ;

        // Stored under the same id as in solrotraMarkers, so onSelect can find the drawn marker
        // from a list row.
        this.amapMarkers.put(solrotraMarker.getId(),marker) ;
    }


    //选择某一个数据，一般是地图位置
    public Observable<SolrotraMarker> onSelect(Style3VO style3VO){
        // The row's index holds the marker id as decimal text, as Style3VOFactory.createMarkerList
        // is expected to set it; any other text makes parseInt throw NumberFormatException.
        int id = Integer.parseInt(style3VO.index) ;
        SolrotraMarker solrotraMarker = this.solrotraMarkers.get(id) ;

        Marker marker = amapMarkers.get(id) ;
        // The camera is centred on the drawn marker's position, which drawMarkers built from the
        // record's geometry.
        LatLng latLng = marker.getPosition() ;
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

        return Observable.just(solrotraMarker) ;
    }

}
