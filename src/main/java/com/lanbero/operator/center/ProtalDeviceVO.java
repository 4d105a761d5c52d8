/*
 * Turns a device and the logged-in user into the texts and enabled state for a bind/unbind button.
 * It does this by comparing the device's bound user id with the user's id, which gives three
 * cases: unbound, bound to this user, or bound to someone else.
 */
package com.lanbero.operator.center;

import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraUser;

public class ProtalDeviceVO {

    public String deviceName;
    /**
     * 设备类型名称
     */
    public String typeName;
    public String description;
    /**
     * 0:未绑定
     * desc:空天设备绑定的用户ID
     */
    public int binderUserId;

    /**
     * Status text shown next to the button; only the constructor sets it.
     */
    public String bindState;


    /**
     * 是否已经绑定了设备
     * true：已绑定
     * false：未绑定
     */
    public boolean hasBound = false;
    /**
     * 设备那绑定或者解绑按钮
     * 是否可用
     * true:可用，点击按钮可调用绑定/解绑接口
     *      hasBound == false,btnBindEnable一定为true
     *      hasBound == true ,需要判断设备绑定用户是不是当前用户，如果是true，不是false
     * false:不可用
     */
    public boolean btnBindEnable = false;
    /**
     * 绑定按钮文字
     * 未绑定前，为“绑定”
     * 已绑定为“解绑”
     * 不可用“无法操作”
     */
    public String btnBindTxt = "绑定";




    /**
     * Both arguments must be non-null. Example: user_id 0 gives an enabled "bind" button. user_id
     * 42 with current user 42 gives an enabled "unbind" button. user_id 42 with current user 7
     * gives a disabled button marked as not operable.
     */
    public ProtalDeviceVO(SolrotraDevice solrotraDevice, SolrotraUser solrotraUser){
        this.deviceName = solrotraDevice.getName();
        this.typeName = solrotraDevice.getType_name();
        this.description = solrotraDevice.getDescription();
        //获取绑定用户ID
        this.binderUserId = solrotraDevice.getUser_id();
        //判断尚未绑定设备
        if (binderUserId == 0){
            hasBound = false;
            btnBindEnable = true;
            btnBindTxt = "绑定";
            bindState = "当前设备未与用户绑定";
        }else{
            //判断已经被当前登录用户绑定
            if (solrotraDevice.getUser_id() == solrotraUser.getId()){
                hasBound = true;
                btnBindEnable = true;
                btnBindTxt = "解绑";
                bindState = "您已经绑定了该设备";
            }else{
                //已经被其他用户绑定该设备
                hasBound = true;
                btnBindEnable = false;
                btnBindTxt = "无法操作";
                bindState = "其他用户已经绑定了该设备";
            }
        }
    }
}
