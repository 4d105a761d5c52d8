/*
 * Static builders that each return a new BleTelegram with its packages list filled in. The version
 * request, upgrade notice, F103 and heartbeat builders each produce exactly one package. The text
 * and voice builders turn a payload into as many D010 packages as BlePackageFactory.D010Factory
 * returns. Those two builders first strip colons from the MAC strings and convert them with
 * MacUtil.bleMacToWifiMac. No state is shared between calls, so the builders can be called in any
 * order.
 */
package com.lanbero.ble.bean.bletelegram;

import com.lanbero.ble.bean.SolrotraBleMessageFactory;
import com.lanbero.ble.bean.blepackage.BlePackage;
import com.lanbero.ble.bean.blepackage.BlePackageFactory;
import com.lanbero.ble.bean.blepackage.F100;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.ble.utils.DateTimeUtil;
import com.lanbero.ble.utils.MacUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class BleTelegramFactory {

    /**
     * 获取设备版本信息电文
     * */
    public static BleTelegram buildReqDeviceVersonTelegram() throws Exception {
        // An F100 built from a null argument is encoded straight into the raw bytes of the single
        // package, so this request carries no MAC or payload.
        F100 f100 = BlePackageFactory.F100Factory.createF100(null);
        BlePackage blePackage = new BlePackage();
        blePackage.raw = BlePackageFactory.F100Factory.encodeF100(f100);
        List<BlePackage> blePackages = new ArrayList<>();
        blePackages.add(blePackage);
        BleTelegram bleTelegram = new BleTelegram();
        bleTelegram.packages = blePackages;
        return bleTelegram;
    }

    /**
     * 制作发送文本消息的电文
     * */
    public static BleTelegram buildChatTxt(String msg, String senderMac, String receiverMac) throws Exception {
        // Colons are removed before conversion, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"; a
        // null MAC throws NullPointerException here.
        senderMac = senderMac.replace(":","");
        receiverMac = receiverMac.replace(":","");
        String senderWifiMac = MacUtil.bleMacToWifiMac(senderMac);
        String receiverWifiMac = MacUtil.bleMacToWifiMac(receiverMac);
        // The UTF-8 bytes of msg are wrapped with the value 1 and the current time in seconds. The
        // result is then split into D010 packages carrying both converted MACs and 0x91, and the
        // list length is whatever that factory returns.
        List<BlePackage> blePackages = BlePackageFactory.D010Factory.buildD010PackListWithCellBleMsg(SolrotraBleMessageFactory.buildListWithRaw(msg.getBytes(Charset.forName("UTF-8")), 1, DateTimeUtil.getCurrentSecondTimeStamp()), senderWifiMac, receiverWifiMac, 0x91);
        BleTelegram bleTelegram = new BleTelegram();
        bleTelegram.packages = blePackages;
        return bleTelegram;
    }

    /**
     * 制作发送语音消息的电文
     * */
    public static BleTelegram buildChatVoice(byte[] voiceMsg, String senderMac, String receiverMac) throws Exception {
        senderMac = senderMac.replace(":","");
        receiverMac = receiverMac.replace(":","");
        String senderWifiMac = MacUtil.bleMacToWifiMac(senderMac);
        String receiverWifiMac = MacUtil.bleMacToWifiMac(receiverMac);
        // Same path as buildChatTxt, but the voice bytes are passed unchanged, with 4 instead of 1
        // and 0x93 instead of 0x91.
        List<BlePackage> blePackages = BlePackageFactory.D010Factory.buildD010PackListWithCellBleMsg(SolrotraBleMessageFactory.buildListWithRaw(voiceMsg, 4, DateTimeUtil.getCurrentSecondTimeStamp()), senderWifiMac, receiverWifiMac, 0x93);
        BleTelegram bleTelegram = new BleTelegram();
        bleTelegram.packages = blePackages;
        return bleTelegram;
    }

    /**
     * 制作设备升级消息通知
     * */
    public static BleTelegram buildDeviceUpgradeNotify(byte[] deviceMac) throws Exception {
        // Unlike the chat builders, the MAC arrives here as raw bytes and is handed to the F101
        // factory without colon stripping or conversion.
        BlePackage blePackage = BlePackageFactory.F101Factory.buildF101Package(deviceMac);
        BleTelegram bleTelegram = new BleTelegram();
        List<BlePackage> blePackageList = new ArrayList<>();
        blePackageList.add(blePackage);
        bleTelegram.packages = blePackageList;
        return bleTelegram;
    }

    /**
     * 用已编码的F103数据制作电文
     * */
    public static BleTelegram buildF103Telegram(byte[] raw) throws Exception {
        // raw is stored as given, without copying or checks, so the caller must pass a complete,
        // already encoded F103 package.
        BlePackage blePackage = new BlePackage();
        blePackage.raw = raw;
        List<BlePackage> packages = new ArrayList<>();
        packages.add(blePackage);
        BleTelegram bleTelegram = new BleTelegram();
        bleTelegram.packages = packages;
        return bleTelegram;
    }

    /**
     * 制作心跳包
     * */
    public static BleTelegram buildHeartBeatPackage() {
        // The bytes come from a fixed hex string, so every heartbeat is identical and is never
        // rebuilt from the current time or any MAC; this is also why the method throws no checked
        // exception.
        byte[] heartBeat = BytesTranslateUtil.hexStringToByteArray("D010005D5E73177500018800F00C003C5E85E9C500020001320011138888252E888888888888888888880606C063CB0160C03388888888888801171B27819188888888888888888888000189AABBCCDDEEFF807D3ADAC4C3820100020000000065");
        BlePackage blePackage = new BlePackage();
        blePackage.raw = heartBeat;
        List<BlePackage> blePackageList = new ArrayList<>();
        blePackageList.add(blePackage);
        BleTelegram bleTelegram = new BleTelegram();
        bleTelegram.packages = blePackageList;
        return bleTelegram;
    }
}
