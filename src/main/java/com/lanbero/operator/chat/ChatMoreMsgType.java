package com.lanbero.operator.chat;

/**
 * Options offered by the chat's more panel.
 */
public enum ChatMoreMsgType {
    /** 拍照 */
    TakePhoto,
    /** 选择图片  */
    SelectPhoto,
    /** 发送位置  */
    Position,
}
