/*
 * Holds one display flag, visableOfSendPostion, which CenterFragment sets to true.
 */
package com.lanbero.operator.center;

public class CenterSceneVO {

    public boolean visableOfSendPostion = false;

}
