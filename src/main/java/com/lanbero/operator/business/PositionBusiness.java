/*
 * Handles two kinds of device reports. F00E packets become Positions that are stored in the
 * per-user database and posted to PersonalBusiness, with speech when the fix changes between valid
 * and invalid. 002F packets become routing tables, and the entries with commTimeDIF 0 are pushed
 * through a PublishSubject. The latest unfiltered table is also kept for polling.
 */
package com.lanbero.operator.business;

import android.util.Log;

import com.lanbero.ble.bean.blepackage.F00E;
import com.lanbero.ble.bean.blepackage._002F;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.TTSManager;
import com.lanbero.operator.dao.OperatorDataBase;
import com.lanbero.operator.model.Position;
import com.lanbero.operator.model.PositionFactory;
import com.lanbero.operator.service.RoutingTableBean;
import com.lanbero.operator.service.RoutingTableBeanFactory;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.log.LogUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class PositionBusiness {

    /**
     * Starts false, so the first stored position announces success while a first failure is
     * silent.
     */
    public boolean positioValid = false;
    List<RoutingTableBean> lastRoutingTableBean;
    PublishSubject<List<RoutingTableBean>> routingTableSubject;
    private static PositionBusiness instance;

    TTSManager ttsManager;

    private PositionBusiness() {
    }

    public synchronized static PositionBusiness getInstance() {
        if (instance == null) {
            instance = new PositionBusiness();
        }
        return instance;
    }

    public void onReceiveF00E(F00E deviceStatusPackage) {
        //把设备上报的位置信息保存到本地
        if(AccountBusiness.getSolrotraAccount() != null){
            try{
                // Any exception while creating or storing the Position counts as an invalid fix.
                Position position = PositionFactory.create(deviceStatusPackage);
                OperatorDataBase.getInstance(MyApplication.getInstance().getApplicationContext(),
                       AccountBusiness.getSolrotraAccount().getSolrotraUser().getId()).positionDao().insert(position);
                //分发位置数据
                PersonalBusiness.getInstance().positionMutableLiveData.postValue(position);

                if(!positioValid){
                    //由无效定位变成有效定位播报提示
                    onPositionStatuChange(true);
                }
                positioValid = true;
            }catch (Exception e){
                Log.w("Operator.Business.PositionBusiness","onReceiveF00E-->f00e数据的位置保存异常："+e.getMessage());

                if(positioValid){
                    //由有效定位变成无效定位播报提示
                    onPositionStatuChange(false);
                }
                positioValid = false;
            }
        }else{
            Log.e("Operator.Business.PositionBusiness","onReceiveF00E-->f00e数据的位置保存失败：获取不到UserId");
        }
    }

    public void onReceive002F(_002F data){
        List<RoutingTableBean> list = RoutingTableBeanFactory.buildFrom002F(data, DateTimeUtil.getCurrentTimeStamp());
        // Stored before filtering, so getLastRoutingTableList also returns entries that are never
        // published.
        lastRoutingTableBean = list;
        list = fillrateVaild(list);
        // Empty results are not published, so subscribers only ever see non-empty lists.
        if(list !=null && list.size() > 0){
            Log.i("Operator.ble.002F","发布新的路由表数据给订阅方.");
            getRoutingTableBeanPublishSubject().onNext(list);
            for(RoutingTableBean bean : list){
                Log.i("Operator.ble.002F","收到用户"+bean.memberRealName+"的路由表数据");
            }
        }
    }

    /**
     * Keeps only the entries whose commTimeDIF is exactly 0, in their original order.
     */
    private List<RoutingTableBean> fillrateVaild(List<RoutingTableBean> list) {
        List<RoutingTableBean> returnList = new ArrayList<>();
        for(RoutingTableBean bean : list){
            if(bean.commTimeDIF == 0){
                returnList.add(bean);
            }
        }
        return returnList;
    }

    public List<RoutingTableBean> getLastRoutingTableList(){
        return lastRoutingTableBean;
    }

    public PublishSubject<List<RoutingTableBean>> getRoutingTableBeanPublishSubject(){
        // A subject that has completed or errored cannot emit again, so a new one is made.
        // Subscribers of the old subject must call this again to receive later tables.
        if(routingTableSubject == null
                || routingTableSubject.hasComplete()
                || routingTableSubject.hasThrowable()){
            routingTableSubject = PublishSubject.create();
        }
        return routingTableSubject;
    }

    /**
     * 定位状态发生变化时的语音提示
     */
    private void onPositionStatuChange(final boolean success){
        ttsSpeak("获取定位"+(success ? "成功" : "失败"));
    }

    /**
     * Same lazy speech pattern as CellBoxBusiness: it initialises the engine and speaks on
     * success, or speaks directly and discards the engine if playback throws.
     */
    private void ttsSpeak(final String text){
        if(ttsManager == null){
            ttsManager = new TTSManager();
        }
        if (!ttsManager.speechVoice) {
            ttsManager.init(new TTSManager.TTSInitCallBack() {
                @Override
                public void success() {
                    ttsManager.playText(text);
                }

                @Override
                public void fail(String message) {
                    LogUtil.w("Operator.TTSManager",message);
                }
            });
        } else {
            try {
                ttsManager.playText(text);
            } catch (Exception e) {
                try {

                    if (ttsManager != null) {
                        ttsManager.release();
                    }
                }catch (Exception e2) {

                }finally {
                    ttsManager = null;
                }
            }
        }
    }
}
