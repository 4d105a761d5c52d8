/*
 * Keeps the latest status of the connected cell box. Each F00E status packet from the Bluetooth
 * link becomes a CellBoxInfo that is stored, published through LiveData and logged. A change in
 * the text or voice channel status is spoken through a lazily created TTSManager.
 */
package com.lanbero.operator.business;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import com.lanbero.ble.bean.blepackage.F00E;
import com.lanbero.operator.common.TTSManager;
import com.lanbero.operator.model.CellBoxInfo;
import com.lanbero.util.log.LogUtil;

public class CellBoxBusiness {
    //基站管理类
    public MutableLiveData<CellBoxInfo> cellBoxInfo = new MutableLiveData<>();
    CellBoxInfo currentConnectdDevice;

    /**
     * Previous channel statuses, starting at 0. A first packet with status 0 is therefore silent,
     * while any other first status is announced.
     */
    int lastTxtChannelStatu;
    int lastVoiceChannelStatu;
    private static CellBoxBusiness instance;
    private CellBoxBusiness() {
    }
    public synchronized static CellBoxBusiness getInstance() {
        if (instance == null) {
            instance = new CellBoxBusiness();
        }
        return instance;
    }

    public CellBoxInfo getCurrentConnectdDevice(){
        return currentConnectdDevice;
    }

    public void onReceiveF00E(F00E deviceStatusPackage, BluetoothDevice bluetoothDevice) {
        //处理蓝牙连接成功后,设备返回的F00E基础信息
        currentConnectdDevice = new CellBoxInfo(bluetoothDevice,deviceStatusPackage);
        // postValue lets this run off the main thread, but when several posts come quickly,
        // observers may see only the latest.
        cellBoxInfo.postValue(currentConnectdDevice);

        LogUtil.d("Operator",currentConnectdDevice.toString());

        //语音提示
        if(currentConnectdDevice.getTxtChannelStatu() != lastTxtChannelStatu){
            ttsSpeak("文本通道"+currentConnectdDevice.getTxtChannelStatuString());
        }
        // Updated after the comparison, so the next packet is checked against this one.
        lastTxtChannelStatu = currentConnectdDevice.getTxtChannelStatu();

        if(currentConnectdDevice.getVoiceChannelStatu() != lastVoiceChannelStatu){
            ttsSpeak("语音通道"+currentConnectdDevice.getVoiceChannelStatuString());
        }
        lastVoiceChannelStatu = currentConnectdDevice.getVoiceChannelStatu();
    }

    TTSManager ttsManager;

    private void ttsSpeak(final String text){
        // The engine is created on first use. When it is not ready (speechVoice false), init is
        // called and the text plays from the success callback; otherwise the text plays at once.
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
                // A playback failure releases and drops the engine, so the next call builds and
                // initialises a fresh one; errors during release are ignored.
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
