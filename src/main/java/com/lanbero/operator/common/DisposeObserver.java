package com.lanbero.operator.common;

/**
 * CommonViewObserver without a screen of its own: no loading indicator, errors go to a toast.
 */
public abstract class DisposeObserver<T> extends CommonViewObserver<T> {

    public DisposeObserver() {
        super(MyApplication.getInstance().getApplicationContext(), false);
    }
}
