/*
 * Draws the signed-in user's track for today as rotated markers. drawTrack loads the day's points
 * and drops repeated positions. It then gives each kept point a heading toward the next one, draws
 * one marker per point through the base class, and centres the camera on the last marker. Load
 * errors are only logged.
 */
package com.lanbero.operator.member;

import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraUserTrack;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.map.AMapMakVOFactory;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.BaseMapVM;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MemberTrackVM extends BaseMapVM {




    public MemberTrackVM() {

    }

    /**
     * 绘制成员今日的轨迹
     */
    public void drawTrack() {
        // Results are handled on the main thread because the callback draws markers and moves the
        // camera.
        AccountBusiness.getSolrotraAccount().getSolrotraUser().loadTrackOfToday()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SolrotraUserTrack>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SolrotraUserTrack> solrotraUserTracks) {
                        List<SolrotraUserTrack> tracks = new ArrayList<>();

                        // The first and last points are always kept. A middle point is kept only
                        // if it lies a nonzero distance from the last kept point. For example, A,
                        // A, B, B, C becomes A, B, C. However, A, B, B becomes A, B, B, because
                        // the last point is kept regardless. An empty list draws nothing and
                        // leaves the camera alone.
                        for (int i = 0; i < solrotraUserTracks.size();i++){
                            if (i == 0) {
                                tracks.add(solrotraUserTracks.get(i));
                                continue;
                            }

                            if (i == solrotraUserTracks.size() - 1){
                                tracks.add(solrotraUserTracks.get(i));
                                continue;
                            }

                            SolrotraUserTrack thisTrakc = solrotraUserTracks.get(i);
                            SolrotraUserTrack prevTrakc = tracks.get(tracks.size() - 1);

                            float calculateLineDistance = AMapUtils.calculateLineDistance(new LatLng(prevTrakc.getGeometry().getSolrotraPoint().getLat(), prevTrakc.getGeometry().getSolrotraPoint().getLng())
                                    , new LatLng(thisTrakc.getGeometry().getSolrotraPoint().getLat(), thisTrakc.getGeometry().getSolrotraPoint().getLng()));

                            if (calculateLineDistance > 0.0f){
                                tracks.add(thisTrakc);
                            }
                        }

                        Marker lastMarker = null;
                        // Every point except the last gets the heading from itself to the next
                        // kept point. The last point keeps a rotation of 0.
                        for (int i = 0; i< tracks.size();i++){
                            SolrotraUserTrack solrotraUserTrack = tracks.get(i);
                            float markerRotate = 0.0f;
                            if (i != tracks.size() - 1){
                                LatLng from = new LatLng(solrotraUserTrack.getGeometry().getSolrotraPoint().getLat(), solrotraUserTrack.getGeometry().getSolrotraPoint().getLng());
                                LatLng to = new LatLng(tracks.get(i + 1).getGeometry().getSolrotraPoint().getLat(), tracks.get(i + 1).getGeometry().getSolrotraPoint().getLng());
                                markerRotate = caclAMapMarkerRotateAngle(from, to);
                            }

                            AMapMarkerVO aMapMarkerVO = AMapMakVOFactory.createForUserTrack(solrotraUserTrack);
                            lastMarker = drawMarker(aMapMarkerVO, markerRotate);
                        }

                        // lastMarker stays null only when no point was drawn, so the camera moves
                        // only if the track has at least one point.
                        if (lastMarker != null){
                            aMap.moveCamera(CameraUpdateFactory.newLatLng(lastMarker.getPosition()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Operator.ble", "MemberTrackVM:"+ e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * center与base连接线之间的角度
     *
     * @param base
     * @param center
     * @return
     */
    private float caclAMapMarkerRotateAngle(LatLng base, LatLng center) {
        // 数据分别为center(B点)和base(A点)的经纬度（double类型）
        double deltaLongitude = center.longitude - base.longitude;
        double deltaLatitude = center.latitude - base.latitude;
        // atan2 takes the latitude difference as y and the longitude difference as x. This gives
        // the direction from base to center in radians, measured counterclockwise from east,
        // between -π and π.
        double atan = Math.atan2(deltaLatitude, deltaLongitude);
        // Converted to degrees, then rounded to two decimals with HALF_UP, so 33.6901 becomes
        // 33.69.
        double rotateAngle = atan * 180 / Math.PI;

        //计算出旋转角度
        BigDecimal markerRotateAngle = new BigDecimal(rotateAngle);
        //保留两位小数
        float rotate = markerRotateAngle.setScale(2, RoundingMode.HALF_UP).floatValue();

        int retRotate;
        if (rotate < 0){
            retRotate = -1;
        }else if (rotate == 0){
            retRotate = 0;
        }else {
            retRotate = 1;
        }

        // Subtracting 90 shifts the zero direction from east to north. A step due north gives 90 -
        // 90 = 0, and a step due east gives 0 - 90 = -90.
        return rotate - 90f;
    }
}
