/*
 * Holds what one list row shows: a title, two button labels with their View visibility, a progress
 * value and the polygon id as index. notifyDownLoadState stores the latest DownLoadState and
 * derives the row fields from its state code; onDownLoad later reads and mutates that same stored
 * object.
 */
package com.lanbero.operator.center.offlinepolygon;

import android.view.View;

public class OfflinePolygonVO {
    public String title;

    public String btn1Txt;
    public int btn1Visible;

    public String btn2Txt;
    public int btn2Visible;

    public int progress; //进度
    public String index;

    /**
     * Both buttons start hidden until a state is applied.
     */
    public OfflinePolygonVO(){
        btn1Visible = View.GONE;
        btn2Visible = View.GONE;
        progress = 0;
    }

    //下载/解压 状态
    DownLoadState downLoadState;

    /**
     * States 0 and 1 look the same. For states 0, 1, 2 and 5, btn2Txt is not written and keeps its
     * earlier value, while states 3, 4 and 5 show the second button. Any other code only stores
     * the state object and leaves every field as it was.
     */
    public void notifyDownLoadState(DownLoadState downLoadState) {
        this.downLoadState = downLoadState;
        //状态转化成UI
        switch (downLoadState.state){
            case 0:{          //无状态
                btn1Txt = "下载";
                progress = downLoadState.progress;
                btn1Visible = View.VISIBLE;
                btn2Visible = View.GONE;
                break;
            }
            case 1:{      //未下载、未解压
                btn1Txt = "下载";
                progress = downLoadState.progress;
                btn1Visible = View.VISIBLE;
                btn2Visible = View.GONE;
                break;
            }
            case 2:{           //下载中
                btn1Txt = "下载中";
                progress = downLoadState.progress;
                btn1Visible = View.VISIBLE;
                btn2Visible = View.GONE;
                break;
            }
            case 3:{       //已下载、未解压
                btn1Txt = "解压";
                btn2Txt = "删除";
                progress = downLoadState.progress;
                btn1Visible = View.VISIBLE;
                btn2Visible = View.VISIBLE;
                break;
            }
            case 4:{          //解压中
                btn1Txt = "解压中";
                btn2Txt = "删除";
                progress = downLoadState.progress;
                btn1Visible = View.VISIBLE;
                btn2Visible = View.VISIBLE;
                break;
            }
            case 5:{         //已解压
                btn1Txt = "已下载";
                progress = downLoadState.progress;
                btn1Visible = View.VISIBLE;
                btn2Visible = View.VISIBLE;
                break;
            }
        }

    }
}
