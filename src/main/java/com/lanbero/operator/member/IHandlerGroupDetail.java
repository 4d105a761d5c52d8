/*
 * Click handlers bound to the group detail layout and implemented by GroupDetailFragment.
 */
package com.lanbero.operator.member;

public interface IHandlerGroupDetail {
    void memberLocation();
    void memberEvent();
    void chat();
}
