/*
 * Feedback callbacks the base screens implement: message toasts and a loading indicator.
 */
package com.lanbero.base;

public interface IBaseView {
    void loadError(String msg);

    void loadSuccess(String msg);
    void loading();
    void loadFinish();
}
