/*
 * Reassembles 20-byte Bluetooth notifications into whole packets and hands each packet to a
 * handler chosen by its type. receive spots a head frame by its length and first two bytes, works
 * out from its length field how many frames the packet spans, and collects frames until that count
 * is reached. Finished packets are queued for a background thread that sends D011 packets to the
 * monitor parser and 002F and F00E packets to their byte callbacks. The current frame, queue and
 * thread field are shared with that thread and guarded by this object's monitor.
 */
package com.lanbero.operator.service;

import android.os.Build;
import android.util.Log;

import com.lanbero.solrotra_rx.inner.IObjectCallBack;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.operator.log.LogTxt;
import com.solrotra.pojo.MonitorD011;
import com.solrotra.service.ParsingMonitor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 蓝牙连续帧管理，将多包数据处理合并
 */
public class BleFrameManager {


    //连续数据收到一包，理论上来说，一次只能收到一个队列
    Queue<ContinuousFrame> continuousFrameQueue = new LinkedList<>();

    //当前连续帧
    ContinuousFrame continuousFrame;

    //总控回调事件
    IObjectCallBack<MonitorD011> telegramBuildcallBack;

    //蓝牙主机数据结果返回回调
    IObjectCallBack<byte[]> on002FReceive;

    //蓝牙MAC列表返回回调
    IObjectCallBack<byte[]> onF00EReceive;

    public void setTelegramBuildcallBack(IObjectCallBack<MonitorD011> telegramBuildcallBack) {
        this.telegramBuildcallBack = telegramBuildcallBack;
    }

    public void setOn002FReceive(IObjectCallBack<byte[]> on002fReceive) {
        on002FReceive = on002fReceive;
    }

    public void setOnF00EReceive(IObjectCallBack<byte[]> onF00EReceive) {
        this.onF00EReceive = onF00EReceive;
    }

    /**
     * Called once per notification and synchronized because it changes state the worker thread
     * reads. A head frame always starts a fresh ContinuousFrame, so any partly collected packet is
     * dropped when a new head arrives.
     */
    public synchronized void receive(byte[] bytes) {
        if (isHead(bytes)) {
            byte[] bytea = new byte[2];
            System.arraycopy(bytes, 2, bytea, 0, bytea.length);
            // Bytes at offsets 2 and 3 hold the body length; adding 4 covers the two type bytes
            // and the two length bytes.
            int packsize = BytesTranslateUtil._2bytesToInt(bytea);
            packsize += 4;
            //所需包数 20字节一包
            int count = (packsize + 19) / 20;
            // Frame count example: a length field of 50 gives packsize 54 and (54 + 19) / 20 = 3
            // frames; a length field of 0 gives one frame, which completes on the head alone.
            Log.d("Operator.ble.frame", "检测到包数据头部,该包长度为：" + packsize + "该包数据需要接收" + count + "帧");
            //开启一个接收对象
            continuousFrame = new ContinuousFrame(bytes, count);
        } else {
            //没有等待接收的包时，丢弃该帧
            if (continuousFrame != null) {
                // Continuation frames are appended in arrival order without checking their
                // content; only the frame count decides when the packet ends.
                continuousFrame.addFrame(bytes);
            }
        }
        //此时既有可能将当前包加入，下面进行包检测，及包处理
        if (continuousFrame != null && continuousFrame.isComplete()) {
            // Clearing the current frame after queueing keeps receive from touching a list the
            // worker may already be reading.
            continuousFrameQueue.offer(continuousFrame);
            continuousFrame = null;
            handlerContinuousFrameQueue();
        }
    }

    //处理连续帧队列的线程
    Thread handlerCFrameThread;

    /**
     * 处理所有连续队列
     */
    public synchronized void handlerContinuousFrameQueue() {
        // A new worker is started only when none is running. The isAlive test also replaces a
        // thread that ended after an exception without clearing the field.
        if (handlerCFrameThread == null || !handlerCFrameThread.isAlive()) {
            handlerCFrameThread = null;
            handlerCFrameThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    log("连续帧解析进程启动");
                    try {
                        while (true) {
                            ContinuousFrame cf;
                            // Polling and clearing the thread field share the lock with receive,
                            // so a packet queued right after an empty poll finds no worker and
                            // starts a new one.
                            synchronized (BleFrameManager.this) {
                                cf = continuousFrameQueue.poll();
                                if (cf == null) {
                                    handlerCFrameThread = null;
                                    break;
                                }
                            }
                            // Handling runs outside the lock so receive is not blocked; release
                            // then drops the frame list.
                            cf.analysic();
                            cf.release();
                        }
                    } catch (Exception e) {
                        // An exception ends this worker; packets still queued wait until the next
                        // completed packet starts another.
                        log("连续帧解析进程异常:" + e.getMessage());
                    }
                    log("连续帧解析进程结束");
                }
            });
            handlerCFrameThread.start();
        }
    }

    /**
     * 判断是否为数据头部
     *
     * @param bytes
     * @return
     */
    private boolean isHead(byte[] bytes) {

        // Frames that are not exactly 20 bytes are always treated as continuations.
        if (bytes.length != 20)
            return false;
        if ((bytes[0] == (byte) 0xd0 && bytes[1] == 0x11)
                || (bytes[0] == 0 && bytes[1] == 0x2f)
                || (bytes[0] == (byte) 0xf0 && bytes[1] == 0x0e)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 表示一包连续帧，或者未连续的帧
     */
    class ContinuousFrame {
        //连续帧总共个数 。
        int frameCount;

        //存放一包的所有数据帧
        public List<byte[]> continuoesFrameList;

        public ContinuousFrame(byte[] first, int count) {
            frameCount = count;
            //初次开启一个连续帧对象，将头部第一包加入
            continuoesFrameList = new ArrayList<>();
            continuoesFrameList.add(first);
        }

        public void addFrame(byte[] frame) {
            continuoesFrameList.add(frame);
        }

        /**
         * 接收完成返回true
         *
         * @return
         */
        public boolean isComplete() {
            if (continuoesFrameList.size() == frameCount) {
                return true;
            }
            return false;
        }

        /**
         * The list is nulled here, so analysic must not run again on the same object.
         */
        public void release() {
            continuoesFrameList.clear();
            continuoesFrameList = null;
        }

        /**
         * 按头部类型分发解析
         */
        public void analysic() {
            // Dispatch uses the same type bytes isHead accepts; packets of any other type are
            // ignored.
            byte[] first = continuoesFrameList.get(0);
            if (first[0] == (byte) 0xD0 && first[1] == 0x11) {
                checkComplete(continuoesFrameList);
            } else if (first[0] == 0x00 && first[1] == 0x2F) {
                handler002F(continuoesFrameList);
            } else if (first[0] == (byte) 0xF0 && first[1] == 0x0E) {
                handlerF00E(continuoesFrameList);
            }
        }

        private void handlerF00E(List<byte[]> continuoesFrameList) {
            log("校验F00E完整性...");
            int size = 0;
            //计算长度
            for (byte[] b : continuoesFrameList) {
                size += b.length;
            }
            byte[] bytes = new byte[size];
            int pos = 0;
            for (int j = 0; j < continuoesFrameList.size(); j++) {
                byte[] b = continuoesFrameList.get(j);
                System.arraycopy(b, 0, bytes, pos, b.length);
                pos += b.length;
            }

            byte[] bytea = new byte[2];
            System.arraycopy(bytes, 2, bytea, 0, bytea.length);
            int packSize = BytesTranslateUtil._2bytesToInt(bytea);
            packSize += 4;
            // Trims the joined bytes to the declared length: with packSize 54 and three frames, 60
            // bytes are joined and the last 6 are dropped.
            byte[] tmp = new byte[packSize];
            System.arraycopy(bytes, 0, tmp, 0, tmp.length);
            log("将连续帧拼接成一包F00E数据,并去除尾部无意义的0:" + BytesTranslateUtil.bytesToHexFun2(tmp));
            if (onF00EReceive != null) {
                onF00EReceive.success(tmp);
            }
            log("解析成功，表示该连续帧完整,将其添加到队列");
        }

        private void handler002F(List<byte[]> continuoesFrameList) {
            log("校验002F数据完整性...");
            int size = 0;
            //计算长度
            for (byte[] b : continuoesFrameList) {
                size += b.length;
            }
            byte[] bytes = new byte[size];
            int pos = 0;
            for (int j = 0; j < continuoesFrameList.size(); j++) {
                byte[] b = continuoesFrameList.get(j);
                System.arraycopy(b, 0, bytes, pos, b.length);
                pos += b.length;
            }


            byte[] bytea = new byte[2];
            System.arraycopy(bytes, 2, bytea, 0, bytea.length);
            int packSize = BytesTranslateUtil._2bytesToInt(bytea);
            packSize += 4;
            // Same trimming as the F00E handler; only the callback differs.
            byte[] tmp = new byte[packSize];
            System.arraycopy(bytes, 0, tmp, 0, tmp.length);

            log("将连续帧拼接成一包002F数据,并去除尾部无意义的0:" + BytesTranslateUtil.bytesToHexFun2(tmp));

            if (on002FReceive != null) {
                on002FReceive.success(tmp);
            }
            log("解析成功，表示该连续帧完整,将其添加到队列");
        }

        /**
         * 检测数据包完整性
         *
         * @param continuoesFrameList
         * @return
         */
        private boolean checkComplete(List<byte[]> continuoesFrameList) {
            //在这之前已经验证了头部
            //包的长度大于等于包长度时，已经接收完毕 , 大于长度时，为了对齐将触发解析程序，后面部分丢弃
            log("校验帧数据完整性...");
            try {

                int size = 0;
                //计算长度
                for (byte[] b : continuoesFrameList) {
                    size += b.length;
                }
                byte[] bytes = new byte[size];
                int pos = 0;
                for (int j = 0; j < continuoesFrameList.size(); j++) {
                    byte[] b = continuoesFrameList.get(j);
                    System.arraycopy(b, 0, bytes, pos, b.length);
                    pos += b.length;
                }
                // Unlike the 002F and F00E paths, the whole joined array, including any padding in
                // the last frame, goes to the parser.
                String raw = BytesTranslateUtil.bytesToHexFun2(bytes);
                log("将连续帧拼接成一串数据:" + raw);
                ParsingMonitor parsingMonitor = new ParsingMonitor();
                // An exception from parsing or the callback is caught below and gives false, so
                // the worker loop keeps running.
                MonitorD011 monitor = parsingMonitor.parsingD011(bytes);
                if (telegramBuildcallBack != null) {
                    telegramBuildcallBack.success(monitor);
                    //写入日志
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        LogTxt.getInstance().log("Operator.ble.D010", "raw:" + raw);
                    }
                }
                log("解析成功，表示该连续帧完整,将其添加到队列");
                return true;
            } catch (Exception ex) {
                log("解析失败,该数据不完整");
                return false;
            }
        }
    }

    private void log(String msg) {
        Log.d("Operator.ble.frame", msg);
    }
}
