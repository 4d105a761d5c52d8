/*
 * Builds storage paths for downloaded offline imagery under the app's data directory. A polygon's
 * folder is <dataDir>/.nomedia/offlineSataliteImage/<org id>/<id>, so org 5 with id 12 ends in
 * .../5/12.
 */
package com.lanbero.operator.common;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraOfflinePolygon;

import java.io.File;

/**
 * 文件路径管理器
 */
public class FilePathManager {
    /**
     * 获取离线图层存储根目录
     */
    public static String getOfflinePolygonRootpath(Context context) {
        return context.getDataDir() + File.separator + ".nomedia" + File.separator + "offlineSataliteImage";
    }

    /**
     * 获取离线图层下载存储目录
     */
    public static String getOfflinePolygonPath(Context context, SolrotraOfflinePolygon solrotraPolygon) {
        return getOfflinePolygonRootpath(context) + File.separator + solrotraPolygon.getOrg_id()+ File.separator + solrotraPolygon.getId();
    }


}
