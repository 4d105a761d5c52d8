/*
 * Static helpers for user feedback on Android: a short toast, and loading, success and fail QMUI
 * tip dialogs that are built, shown at once and handed back to the caller. A dialog stays up until
 * the caller passes it to releaseDialog. Any exception while building or showing a dialog is
 * swallowed and null is returned, which releaseDialog accepts.
 */
package com.lanbero.base.tip;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class TipHelper {
    private static QMUITipDialog mToastDialog;

    /**
     * Fire-and-forget: nothing is returned, so there is nothing to release.
     */
    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载中窗口
     */
    public static QMUITipDialog loading(Context context) {
        // Passing null lets the two-argument overload supply the default loading text.
        return loading(context, null);
    }

    /**
     * 加载中窗口
     */
    public static QMUITipDialog loading(Context context, String message) {
        try {
            // Null and empty messages alike fall back to the default text.
            if (message == null || message.isEmpty()) {
                message = "正在加载";
            }
            QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create();
            // Shown before it is returned, so the caller owns a visible dialog and must dismiss it
            // through releaseDialog.
            dialog.show();
            return dialog;
        } catch (Exception e) {
            // Callers must expect null here instead of an exception.
            return null;
        }
    }

    public static void releaseDialog(Dialog dialog) {
        // Null check matches the null the dialog builders return on failure.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static QMUITipDialog successDialog(Context context, String message) {
        try {
            if (message == null || message.isEmpty()) {
                // Null is normalised to empty so setTipWord never receives null.
                message = "";
            }
            QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord(message)
                    .create();
            // Back key and outside touches won't close it; only a dismiss call will.
            dialog.setCancelable(false);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    public static QMUITipDialog failDialog(Context context, String message) {
        try {
            if (message == null || message.isEmpty()) {
                message = "";
            }
            QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(message)
                    .create();
            // Same as the success dialog; the loading dialog leaves cancelability as the builder
            // creates it.
            dialog.setCancelable(false);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }
}
