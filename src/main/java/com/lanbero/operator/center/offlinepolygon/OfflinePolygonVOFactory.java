/*
 * Builds one row item per polygon for each disk situation that checkState finds. create picks
 * state 1 when getIs_tile() is 1 and state 0 otherwise. The other two methods start from create
 * and then replace its state with a new one at progress 100: state 5 for an unpacked folder and
 * state 3 for a zip alone.
 */
package com.lanbero.operator.center.offlinepolygon;

import android.view.View;

import com.lanbero.solrotra_rx.core.SolrotraOfflinePolygon;

public class OfflinePolygonVOFactory {

    public static OfflinePolygonVO create(SolrotraOfflinePolygon offlinePolygon){
        OfflinePolygonVO vo = new OfflinePolygonVO();
        vo.title = offlinePolygon.getName();
        vo.progress = 0;
        vo.index = ""+offlinePolygon.getId();
        DownLoadState downLoadState = new DownLoadState();
        downLoadState.index = ""+offlinePolygon.getId();
        downLoadState.progress = 0;

        if(offlinePolygon.getIs_tile() == 1){    //有下载资源
            downLoadState.state = 1;             //未下载
            vo.btn1Txt = "下载";
            vo.btn2Txt = "删除";
            vo.btn1Visible = View.VISIBLE;
            vo.btn2Visible = View.GONE;
        }else {                                  //无下载资源
            downLoadState.state = 0;             //无状态
            vo.btn1Txt = "无下载资源";
            vo.btn2Txt = "删除";
            vo.btn1Visible = View.GONE;
            vo.btn2Visible = View.GONE;
        }
        // Applied last, so the switch in notifyDownLoadState decides btn1Txt, progress and both
        // visibilities; only btn2Txt keeps the value set above.
        vo.notifyDownLoadState(downLoadState);

        return vo;
    }


    //有已解压离线地图瓦片文件，创建VO对象
    public static OfflinePolygonVO createWithFileExsit(SolrotraOfflinePolygon offlinePolygon) {
        OfflinePolygonVO vo = create(offlinePolygon);
        DownLoadState downLoadState = new DownLoadState();
        downLoadState.index = vo.index;
        downLoadState.progress = 100;
        downLoadState.state = 5;                 //已解压
        vo.notifyDownLoadState(downLoadState);
        return vo;
    }

    public static OfflinePolygonVO createWithFileDownloadButNoUnzip(SolrotraOfflinePolygon offlinePolygon) {
        OfflinePolygonVO vo = create(offlinePolygon);
        DownLoadState downLoadState = new DownLoadState();
        downLoadState.index = vo.index;
        downLoadState.progress = 100;
        downLoadState.state = 3;                 //已下载、未解压
        vo.notifyDownLoadState(downLoadState);
        return vo;
    }
}
