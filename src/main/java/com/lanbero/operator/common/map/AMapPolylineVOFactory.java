/*
 * Builds AMapPolylineVO objects (stroke colour, stroke width and an ordered LatLng list) for
 * drawing lines on an AMap map. One builder takes a list of member positions and the other takes a
 * map element's geometry and optional style. When the style is missing or fails to parse, the line
 * falls back to a fixed semi-transparent blue at width 4, so it can still be drawn.
 */
package com.lanbero.operator.common.map;

import android.graphics.Color;
import android.util.Log;

import com.lanbero.solrotra_rx.core.GeoPoint;
import com.lanbero.solrotra_rx.core.GeoPolyline;
import com.lanbero.operator.MainMapViewModel;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.other.MemberPosition;
import com.lanbero.util.ColorUtil;
import com.lanbero.util.EmptyUtil;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapPolylineVOFactory {

    /**
     * Turns the positions, in list order, into one track with the app's seablue colour and width
     * 5. An empty list gives a VO with no points.
     */
    public static AMapPolylineVO buildLine(List<MemberPosition> lines) {
        AMapPolylineVO vo = new AMapPolylineVO();
        vo.stokeColor = MyApplication.getInstance().getColor(R.color.common_seablue);
        vo.strokeWidth = 5f;
        vo.latLngs = new ArrayList<>();
        for (MemberPosition memberPosition : lines) {
            vo.latLngs.add(new LatLng(memberPosition.getLat(),
                    memberPosition.getLng()));
        }
        return vo;
    }

    public static AMapPolylineVO buildByMapElement(MainMapViewModel.MapElement mapElement) {
        AMapPolylineVO polylineVO = new AMapPolylineVO();
        // Any exception while reading or parsing the style, such as a colour string ColorUtil
        // cannot parse, is logged and replaced by the defaults. Width and colour are therefore set
        // on both paths before points are added.
        try {
            if (mapElement.solrotraElementStyle != null) {
                polylineVO.strokeWidth = mapElement.solrotraElementStyle.getWeight();
                polylineVO.stokeColor = ColorUtil.parseColor(mapElement.solrotraElementStyle.getColor(),
                        mapElement.solrotraElementStyle.getOpacity());
            } else {
                polylineVO.strokeWidth = defaultWidth();
                polylineVO.stokeColor = defaultColor();
            }
        } catch (Exception exception) {
            Log.e("Operator.Map", "AMapPolylineVO-->颜色解析异常:" + exception.getMessage());
            polylineVO.strokeWidth = defaultWidth();
            polylineVO.stokeColor = defaultColor();
        }

        polylineVO.latLngs = new ArrayList<>();
        // Points of every polyline are appended to one flat list, so several separate polylines
        // become one line that joins each polyline's last point to the next one's first. When
        // EmptyUtil judges the list empty, no points are added.
        List<GeoPolyline> polyLines = mapElement.solrotraGeometry.getSolrotraPolylineList();
        if (!EmptyUtil.isEmpty(polyLines)) {
            for (GeoPolyline line : polyLines) {
                for (GeoPoint geoPoint : line.getGeoPoints()) {
                    polylineVO.latLngs.add(new LatLng(geoPoint.getLat(), geoPoint.getLng()));
                }
            }
        }
        return polylineVO;
    }

    private static int defaultColor() {
        // An alpha of 100 out of 255 gives roughly 39% opacity.
        return Color.argb(100, 45, 140, 240);
    }

    private static int defaultWidth() {
        return 4;
    }

}
