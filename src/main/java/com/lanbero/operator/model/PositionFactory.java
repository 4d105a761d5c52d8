/*
 * Turns an F00E status packet into a Position for the logged-in account, and throws an exception
 * when no account exists or the fix is invalid.
 */
package com.lanbero.operator.model;

import com.lanbero.ble.bean.blepackage.F00E;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.utils.GPSUtil;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.amap.api.maps.model.LatLng;

public class PositionFactory  {
    public static Position create(F00E f00e) throws Exception {
        //获取当前账号
        if(AccountBusiness.getSolrotraAccount()==null){
            throw new Exception("F00E对象转Position对象失败：获取不到当前登录的用户Id");
        }
        //判断F00E定位是否有效
        if(f00e.positionState==null
                ||f00e.positionState==0
                ||f00e.latLngType==null
                ||f00e.lat==null
                ||f00e.lng==null
                ){
            throw new Exception("F00E对象转Position对象失败：F00E定位无效");
        }

        Position position = new Position();
        //提交状态设为等待提交
        position.commitStatu = Position.COMMIT_WAIT;
        //设置用户Id
        position.userId = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
        position.high = f00e.high;
        //设置坐标系统
        LatLng latLng = GPSUtil.gpsToAmap(f00e.lat,f00e.lng);
        position.latitude = latLng.latitude;
        position.longitude = latLng.longitude;
        position.coordinateSystem = Position.GC_02;
        position.mac = AccountBusiness.getSolrotraAccount().getSolrotraUser().getMacid();
        // Without a usable device time (a null time or type, or timeType 4), the current time is
        // used and the type becomes RECEIVE_TIME.
        if(f00e.time == null
                ||f00e.timeType == null
                ||f00e.timeType==4
                ){
            position.time = MyTimeUtil.getCurrentTimeStamp();
            position.timeType = Position.RECEIVE_TIME;
        }else {
            position.time =  f00e.time.longValue();
            // The packet time is in seconds; for example, 1700000000 becomes 1700000000000 ms.
            position.time *= 1000; //转换为毫秒;
            position.timeType = Position.PRODOUCE_TIME;
        }
        return position;
    }
}
