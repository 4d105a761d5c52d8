/*
 * Hooks called on a view model when its host view is built and torn down.
 */
package com.lanbero.base;

public interface IBaseVM {
    void onCreate();
    void onDestory();
}
