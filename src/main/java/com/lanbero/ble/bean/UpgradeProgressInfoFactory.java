/*
 * Builds one UpgradeProgressInfo snapshot for each stage of an upgrade: start at progress 1,
 * transfer at a caller-given progress, success at 100, and failure with a caller message and
 * progress. Only the success snapshot sets result to true, so that flag alone tells whether the
 * upgrade finished.
 */
package com.lanbero.ble.bean;

public class UpgradeProgressInfoFactory {

    public static UpgradeProgressInfo begin(){
        UpgradeProgressInfo upgradeProgressInfo = new UpgradeProgressInfo();
        upgradeProgressInfo.progress = 1;
        upgradeProgressInfo.result = false;
        upgradeProgressInfo.tipsMessage = "向硬件发送最新版本信息...";
        return upgradeProgressInfo;
    }

    /**
     * Process is not range-checked; any int passes straight into progress.
     */
    public static UpgradeProgressInfo progressChange(int process){
        UpgradeProgressInfo upgradeProgressInfo = new UpgradeProgressInfo();
        upgradeProgressInfo.progress = process;
        upgradeProgressInfo.result = false;
        upgradeProgressInfo.tipsMessage = "bin文件传输中...";
        return upgradeProgressInfo;
    }

    public static UpgradeProgressInfo upgradeSuccess(){
        UpgradeProgressInfo upgradeProgressInfo = new UpgradeProgressInfo();
        upgradeProgressInfo.progress = 100;
        upgradeProgressInfo.result = true;
        upgradeProgressInfo.tipsMessage = "升级成功";
        return upgradeProgressInfo;
    }

    /**
     * Progress is passed through as given, so it can hold the last percentage reached or an error
     * code.
     */
    public static UpgradeProgressInfo upgradeFail(String message,int progress){
        UpgradeProgressInfo upgradeProgressInfo = new UpgradeProgressInfo();
        upgradeProgressInfo.progress = progress;
        upgradeProgressInfo.result = false;
        upgradeProgressInfo.tipsMessage = message;
        return upgradeProgressInfo;
    }
}
