/*
 * UI callbacks the launcher screen implements for update prompts and for refused permissions.
 */
package com.lanbero.operator.launcher;

public interface ILauncherHandler {

    void hideUpdateDialog();
    /**
     * 显示更新对话框
     */
    void showUpdateDialog(LauncherVO vo);

    /**
     * 权限没有通过的提示
     */
    void tipPermissionsRejected();
}
