/*
 * Builds the device-map display value for a position telegram. It does this by searching the
 * locally loaded member list for the telegram's userId. Each emitted member list is scanned in
 * order, and the first match produces one UserDeviceVO. If nothing matches, the stream fails with
 * an exception that tells the user to update contacts on the offline data screen.
 */
package com.lanbero.operator.equipment;

import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.ble.bean.PositionTelegram;
import com.lanbero.operator.common.data.ResDataManager;
import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class UserDeviceVOFactory {
    /**
     * 根据定位电文中的userId在通讯录中查找成员，构建设备地图的展示数据
     */
    public static Observable<UserDeviceVO> buildForEquMap(PositionTelegram telegram) {
        return ResDataManager.GpPerson.Member
                .load()
                .flatMap(new Function<List<SolrotraMember>, ObservableSource<UserDeviceVO>>() {
                    @Override
                    public ObservableSource<UserDeviceVO> apply(List<SolrotraMember> solrotraMembers) throws Exception {
                        for (SolrotraMember member : solrotraMembers) {
                            // The first member with a matching id wins, so later members with the
                            // same id are never reached.
                            if (member.getUser_id() == telegram.userId) {
                                UserDeviceVO vo = new UserDeviceVO();
                                vo.index = telegram.userId;
                                vo.title = member.getRealname();
                                vo.strMac = "设备Mac地址:" +telegram.mac;
                                vo.strTime = "采集时刻:" +telegram.getTime();
                                // The text is formatted from the LatLng's fields. For example,
                                // 30.5 and 114.3 give 坐标:(30.5,114.3).
                                LatLng latlng = new LatLng(telegram.dLat,telegram.dLng);
                                vo.location = "坐标:(" + latlng.latitude + "," + latlng.longitude + ")";
                                return Observable.just(vo);
                            }
                        }
                        // Thrown from inside flatMap, this ends the stream with onError instead of
                        // emitting an empty result.
                        throw new Exception("通讯录中找不到该userId，建议前往离线数据界面更新通讯录数据");
                    }
                });

    }
}
