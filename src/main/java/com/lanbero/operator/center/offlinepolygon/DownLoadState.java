/*
 * One download progress update: state holds one of the STATE_ constants, and index is matched
 * against a list item's index to find the row to update.
 */
package com.lanbero.operator.center.offlinepolygon;

// 下载状态
public class DownLoadState {
    public static final int STATE_NOT_READY = 0;
    public static final int STATE_GET_READY_TO_DOWNLOAD = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_GET_READY_TO_UNZIP = 3;
    public static final int STATE_UNZIPING = 4;
    public static final int STATE_FINISH = 5;
    /**
     * Carries one STATE_ value; nothing here checks the range.
     */
    public int state;
    public int progress;
    public String index;
}
