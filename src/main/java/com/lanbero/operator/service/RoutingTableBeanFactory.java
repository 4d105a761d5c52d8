/*
 * Builds RoutingTableBean entries from a decoded 002F package, one for each reported device bound
 * to a known member. buildFrom002F walks the device states and calls build for each one. It drops
 * the nulls that build returns for unbound devices.
 */
package com.lanbero.operator.service;

import com.lanbero.ble.bean.blepackage._002F;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.ble.utils.MacUtil;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.utils.MyTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutingTableBeanFactory {

    public static List<RoutingTableBean> buildFrom002F(_002F blePackage, long sn) {
        List<RoutingTableBean> rtlist = new ArrayList<>();
        // A zero count or a missing state array gives an empty list, never null.
        int count = blePackage.getDeviceCount();
        if (count > 0) {
            _002F.DeviceState[] deviceStates = blePackage.getDeviceStates();
            if (deviceStates != null && deviceStates.length > 0) {
                for (_002F.DeviceState deviceState : deviceStates) {
                    RoutingTableBean routingTableBean = build(blePackage, deviceState, sn);
                    if (routingTableBean != null) {
                        rtlist.add(routingTableBean);
                    }
                }
            }
        }
        return rtlist;
    }

    /**
     * 创建路由表对象
     *
     * @param blePackage
     * @param deviceState
     * @param sn
     * @return
     */
    public static RoutingTableBean build(_002F blePackage, _002F.DeviceState deviceState, long sn) {
        RoutingTableBean bean = new RoutingTableBean();
        bean.mac = deviceState.getMac();
        // The reported MAC is converted to BLE form with colons, and that form is what the member
        // lookup receives.
        String bleMac = MacUtil.macFormatWithColon(MacUtil.wifiMacToBleMac(bean.mac));
        //查找人员
        SolrotraMember member = ResDataManager.GpPerson.Member.syncLocalLoadMemberByMac(bleMac);
        // A device with no member is skipped entirely by returning null.
        if (member != null) {
            //人员存在
            bean.memberId = member.getUser_id();
            bean.memberRealName = member.getRealname();
            //时间有效状态 0-3、5表示有效时间
            if ((blePackage.getActionTimeType() >= 0 && blePackage.getActionTimeType() <= 3) || blePackage.getActionTimeType() == 5) {
                bean.timeEffective = true;
            } else {
                //时间无效
                bean.timeEffective = false;
            }
            //坐标有效性 1有效0无效
            if (!(deviceState.getPositionState() != null && deviceState.getPositionState() == 1) ||
                    !(deviceState.getLatLngType() != null && ((deviceState.getLatLngType() >= 1 && deviceState.getLatLngType() <= 7) || deviceState.getLatLngType() == 10))) {
                //坐标无效
                bean.coordinateEffective = false;
            } else {
                //坐标有效
                bean.coordinateEffective = true;
                // coordinateEffective is set to true before the setters, so a null latitude or
                // longitude turns it back to false.
                bean.setLat( deviceState.getLatitude());
                bean.setLng(deviceState.getLongitude());
                bean.high = deviceState.getHigh();
            }


            //当前状态 0-3是在线状态
            if (deviceState.getCanRecMsgType() >= 0 && deviceState.getCanRecMsgType() <= 3) {
                bean.isOnLine = true;
            } else {
                bean.isOnLine = false;
            }
            bean.commTimeDIF = deviceState.getLastCommniuTimeDIF();
            // commTimeDIF is in minutes, so a difference of 5 gives the current second timestamp
            // minus 300.
            bean.myTime = MyTimeUtil.getCurrentSecondTimeStamp() - bean.commTimeDIF * 60;
        } else {
            //人员不存在
            return null;
        }

        return bean;
    }


}
