/*
 * Package-private holder for an upgrade state code and its progress or error value.
 */
package com.lanbero.ble.bean;

public class UpgradeProgress {
    int statu;//状态:1：升级开始，传输开始；2：升级中，传输中；3：传输结束；4：传输错误
    int process;//进度：0~100——当前进度。如果传输异常状态2，则返回对应的错误码
}
