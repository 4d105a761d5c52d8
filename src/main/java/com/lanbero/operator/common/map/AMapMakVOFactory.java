/*
 * Builds marker values for the map from several location sources: member positions, marker types,
 * SOS telegrams, track points, local user records and stored positions. Each builder creates an
 * empty AMapMarkerVO, fills in its coordinates, loads an icon bitmap, scales it to a square whose
 * side comes from a dimension resource, and wraps it as a map bitmap descriptor. Only some
 * builders also set a label; the rest leave the text null. Every builder reads resources through
 * the MyApplication singleton, so the application instance must already exist.
 */
package com.lanbero.operator.common.map;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.solrotra_rx.core.SolrotraUserTrack;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.bean.SOSTelegram;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.MyBitMapUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.data.other.MemberPosition;
import com.lanbero.operator.common.log.TAG;
import com.lanbero.operator.model.Position;
import com.lanbero.util.BitmapUtil;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;

/**
 * 地图对象VO工厂类，用于构建各种AMapMarkerVO对象
 */

public class AMapMakVOFactory {

    /**
     * The coordinates come from the position record, but the icon and label come from the member.
     * The icon is the bitmap drawn from the member's style, or the blue person icon when drawing
     * returns null, and the label is the member's real name.
     */
    public static AMapMarkerVO createForCommMachineMap(MemberPosition memberPosition,SolrotraMember member) {
        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = new LatLng(memberPosition.getLat(), memberPosition.getLng());
        Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(member.getStyle());
        if (bitmap == null){
            bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_person_location_blue2);
        }
        // Side length in pixels from the common marker dimension, passed as both the width and the
        // height.
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        markerVO.text = member.getRealname();
        return markerVO;
    }

    /**
     * Same flow as the member builder, except that the caller passes the position, the fallback
     * icon is the default marker, and the label is the marker type's name.
     */
    public static AMapMarkerVO createBySolrotraMarkerType(SolrotraMarkerType markerType, LatLng latLng){
        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = latLng;
        Bitmap bitmap = IconBitmapManager.drawBitmapBySolrotraElementStyle(markerType.getStyle());
        if (bitmap == null){
            bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_map_default_marker);
        }
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        markerVO.text = markerType.getName();
        return markerVO;
    }

    /**
     * Always uses the SOS icon. The label names the sender, looked up from local member data by
     * userId. If no member is found, it shows the raw id instead; for example, userId 7 gives
     * "收到未知用户id-7的求救信号".
     */
    public static AMapMarkerVO createSOSVO(SOSTelegram sosTelegram) {

        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = new LatLng(sosTelegram.dLat, sosTelegram.dLng);
        Bitmap bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_module_sos);
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);

        SolrotraMember member = ResDataManager.GpPerson.Member.syncLocalLoadByUserId(sosTelegram.userId);
        if (member != null) {
            markerVO.text = "收到【"+member.getRealname()+"】的求救信号";
        } else {
            markerVO.text = "收到未知用户id-"+sosTelegram.userId+"的求救信号";
        }
        return markerVO;
    }

    /**
     * History-line points use the smaller map_common_marker_s_width size and carry no label.
     */
    public static AMapMarkerVO createForMemberHistoryLine(MemberPosition memberPosition) {
        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = new LatLng(memberPosition.getLat(),memberPosition.getLng());
        Bitmap bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_history_point);
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_s_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        return markerVO;
    }

    /**
     * The coordinates come from the track's geometry point and are logged under the Bluetooth tag;
     * no label is set.
     */
    public static AMapMarkerVO createForUserTrack(SolrotraUserTrack solrotraUserTrack){
        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = new LatLng(solrotraUserTrack.getGeometry().getSolrotraPoint().getLat(),solrotraUserTrack.getGeometry().getSolrotraPoint().getLng());
        Log.d(TAG.Ble,"createForUserTrack-->("+markerVO.latLng.latitude+","+markerVO.latLng.longitude+")");
        Bitmap bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_history_point);
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        return markerVO;
    }

    /**
     * Mirrors createForUserTrack, including its log prefix, but draws the user-track marker icon.
     */
    public static AMapMarkerVO createForSolrotraUserLocal(SolrotraUserLocal solrotraUserLocal) {
        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = new LatLng(solrotraUserLocal.getGeometry().getSolrotraPoint().getLat(),solrotraUserLocal.getGeometry().getSolrotraPoint().getLng());
        Log.d(TAG.Ble,"createForUserTrack-->("+markerVO.latLng.latitude+","+markerVO.latLng.longitude+")");
        Bitmap bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.marker_user_track);
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        return markerVO;
    }

    /**
     * Reads the latitude and longitude fields of Position directly and uses the history point icon
     * at the common size, with no label.
     */
    public static AMapMarkerVO createForPostion(Position position) {
        AMapMarkerVO markerVO = new AMapMarkerVO();
        markerVO.latLng = new LatLng(position.latitude,position.longitude);
        Bitmap bitmap = MyBitMapUtil.getBitmapFromDrawable(MyApplication.getInstance().getApplicationContext(), R.drawable.ic_history_point);
        int width = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.map_common_marker_width);
        bitmap = BitmapUtil.scaleBitmap(bitmap, width, width,false);
        markerVO.icon = BitmapDescriptorFactory.fromBitmap(bitmap);
        return markerVO;
    }
}
