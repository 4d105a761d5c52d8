/*
 * Bottom-panel contract for UserDeviceVO, adding position and detail actions.
 */
package com.lanbero.operator.equipment;

import com.lanbero.operator.common.map.IBaseMapBottomFragment;

public interface IHandlerMapEquInfo extends IBaseMapBottomFragment<UserDeviceVO> {
    void position();

    void detail();
}
