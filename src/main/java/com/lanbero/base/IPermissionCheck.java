/*
 * Runtime permission checks; the second method also requests missing ones under a request code.
 */
package com.lanbero.base;

public interface IPermissionCheck {
    boolean checkPermission(String... permissions);

    boolean checkAndRequestPermission(int requestCode, String... permissions);
}
