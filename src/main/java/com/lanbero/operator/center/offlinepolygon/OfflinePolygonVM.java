/*
 * Loads the offline polygon list from ResDataManager and turns each entry into a list item whose
 * starting state reflects what is on disk. It then runs download and extraction of a polygon's zip
 * when asked. Every state and progress change goes through emitState to the subject returned by
 * getDownloadStateSubject, so that getter must be called before anything emits. findPolygonFromVO
 * reads the list stored by loadDatas, so onDownLoad and onDelete need loadDatas to have emitted
 * first. A download runs on the io scheduler, and its file is unzipped in the same chain, which
 * reuses one DownLoadState object throughout.
 */
package com.lanbero.operator.center.offlinepolygon;

import android.util.Log;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraOfflinePolygon;
import com.lanbero.operator.common.FilePathManager;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OfflinePolygonVM implements IBaseVM {

    //根据下载状态更新列表UI
    private PublishSubject<DownLoadState> downloadStateSubject;       //下载状态发送器

    /**
     * A new subject is created when none exists or the previous one has completed or failed,
     * because a terminated PublishSubject delivers nothing more. A caller still holding the old
     * subject stops hearing states once onDestory completes it.
     */
    public PublishSubject<DownLoadState> getDownloadStateSubject() {
        if(downloadStateSubject==null || downloadStateSubject.hasComplete() || downloadStateSubject.hasThrowable())
            downloadStateSubject = PublishSubject.create();
         return downloadStateSubject;
    }

    /**
     * Set only by loadDatas and searched by findPolygonFromVO, so it is null until loadDatas has
     * emitted.
     */
    List<SolrotraOfflinePolygon> offlinePolygons;

    //串行发送下载状态
    private synchronized void emitState(DownLoadState state){
        // synchronized so that progress from the io download thread and states sent from the
        // caller's thread reach onNext one at a time, as Rx subjects require serialized calls. The
        // field must already have been created by getDownloadStateSubject.
        downloadStateSubject.onNext(state);
    }


    @Override
    public void onCreate(){

    }

    @Override
    public void onDestory() {
        // Only a still-live subject is completed; after this, getDownloadStateSubject hands out a
        // fresh one.
        if(downloadStateSubject!=null && !downloadStateSubject.hasComplete() && !downloadStateSubject.hasThrowable())
            downloadStateSubject.onComplete();
    }

    //加载离线地图包
    public Observable<List<OfflinePolygonVO>> loadDatas(){
        // The loaded list is stored on the instance before being mapped, so later onDownLoad and
        // onDelete calls can map a clicked item back to its polygon.
        return ResDataManager.OfflinePolygon
                .load()
                .flatMap(new Function<List<SolrotraOfflinePolygon>, ObservableSource<List<OfflinePolygonVO>>>() {
                    @Override
                    public ObservableSource<List<OfflinePolygonVO>> apply(List<SolrotraOfflinePolygon> offlinePolygons) throws Exception {
                        OfflinePolygonVM.this.offlinePolygons = offlinePolygons;
                        return checkState(OfflinePolygonVM.this.offlinePolygons);
                    }
                });
    }

    //获取文件的状态（有些可能已经下载完成）
    public Observable<List<OfflinePolygonVO>>  checkState(List<SolrotraOfflinePolygon> offlinePolygons){
        List<OfflinePolygonVO> voList = new ArrayList<>();
        for(SolrotraOfflinePolygon polygon : offlinePolygons){
           String path = FilePathManager.getOfflinePolygonPath(MyApplication.getInstance().getApplicationContext(),polygon);
            File folderFile =new File(path);
            File zipFile = new File(path + ".zip");
            // The unpacked folder is checked first, so a polygon with both the folder and its zip
            // present is shown as state 5. A zip alone gives state 3, and neither gives whatever
            // state create picks from getIs_tile.
            if(folderFile.exists()){                        //已解压
                voList.add(OfflinePolygonVOFactory.createWithFileExsit(polygon));
            }else if(zipFile.exists()){                     //已下载，未解压
                voList.add(OfflinePolygonVOFactory.createWithFileDownloadButNoUnzip(polygon));
            }else{                                          //未下载，未解压
                voList.add(OfflinePolygonVOFactory.create(polygon));
            }
        }
        // The whole list is built before the Observable is returned and is emitted once; an empty
        // input gives an empty list.
        return Observable.just(voList);
    }




    /**
     * Cold Observable: nothing is requested until it is subscribed, and each subscription sends a
     * new request. Exceptions thrown by execute, non-200 codes and failures while saving all end
     * in onError.
     */
    private Observable<File> download(String downLoadUrl, DownLoadState downLoadState){

        return Observable.create(new ObservableOnSubscribe<File>() {

            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(downLoadUrl)
                        .addHeader("Connection","close")
                        .build();

                Call call = client.newCall(request);
                Response response = call.execute();
                int statusCode = response.code();
                log("已获得请求回应,code："+statusCode);
                // Only an exact 200 counts as success; any other code, such as 204 or 206, takes
                // the branch that reads the body as error text.
                if(statusCode == 200){

                    // contentLength is -1 when the server sends no length, and the progress
                    // formula below maps that to 0.
                    long total = response.body().contentLength();
                    int len = 0;
                    long current = 0;
                    byte buf[] = new byte[2048];
                    FileOutputStream fos = null;
                    File fileToSave = null;
                    InputStream is = null;
                    try {

                        fileToSave = createFileToSave(downLoadUrl);
                        if (fileToSave == null)
                            throw new IOException("无法创建保存文件：" + downLoadUrl);
                        fos = new FileOutputStream(fileToSave);
                        is = response.body().byteStream();
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            current+=len;             //当前读取长度
                            // Example: with total 4096 and current 1024, 1024*1.0f/4096*100 gives
                            // 25; the float math keeps each step from truncating to 0. The same
                            // downLoadState object is mutated and sent again for every buffer
                            // read, so a subscriber holding it sees its values change later.
                            int progress = total > 0 ? Float.valueOf(current*1.0f/total*100).intValue() : 0;
                            downLoadState.progress = progress;
                            emitState(downLoadState);
                            log("download progress:"+progress);
                        }
                        // After this point, onNext runs onDownLoad's map step, and with it the
                        // whole unzip, on this io thread before the finally block below closes is
                        // and fos.
                        fos.flush();
                        //下载结束
                        emitter.onNext(fileToSave);
                        emitter.onComplete();

                    } catch (Exception e) {
                        emitter.onError(e);
                    }finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                        // The body is closed whether the copy finished or failed, releasing the
                        // connection.
                        response.body().close();
                    }
                }else {
                    // The whole error body is read into memory and used as the exception message.
                    String errorMsg = response.body().string();                                                                        //错误消息
                    emitter.onError(new Exception("请求失败:"+errorMsg));
                }

            }
        })
                .subscribeOn(Schedulers.io());


    }

    //创建文件
    private File createFileToSave(String downLoadUrl){
        String dir = FilePathManager.getOfflinePolygonRootpath(MyApplication.getInstance().getApplicationContext());
        log("根目录："+dir);
        try{
            // Uses the last two '/' segments of the URL: for a URL ending in .../b/c.zip, the
            // folder is root/b and the file is root/b/c.zip. A URL with no '/' throws here, and
            // the method returns null, which download turns into an IOException.
            String parts[] = downLoadUrl.split("/");
            String province = parts[parts.length-2];    // 广东省
            String zip = parts[parts.length-1];    // xxx.zip
            String dir2 = dir+File.separator+province;
            String pathToSave = dir2+File.separator+zip;
            log("文件保存路径："+pathToSave);
            File dirFile = new File(dir2);
            if(!dirFile.exists()){
                dirFile.mkdirs();
            }

            File fileToSave = new File(pathToSave);
            fileToSave.deleteOnExit();
            // createNewFile returns false for an existing file, and the FileOutputStream in
            // download truncates it either way.
            fileToSave.createNewFile();
            return fileToSave;
        }
        catch (Exception e){
            log("文件路径拼接出错："+e.getMessage());
        }

        return null;
    }


    //通过Zip文件计算解压后文件大小
    private long getZipFileSize(File zipFile) {
        long size = 0;
        ZipFile zf = null;
        try {
            zf = new ZipFile(zipFile);
            // Sums the uncompressed sizes listed in the archive. On an IOException the partial sum
            // is returned, which is 0 if the zip cannot be opened.
            for (Enumeration<?> entries = zf.entries(); entries
                    .hasMoreElements();) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                size += entry.getSize();
            }
        } catch (IOException e) {
            e.printStackTrace();
            log("计算解压文件大小异常:"+e.getMessage());
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                }
            }
        }

        return size;

    }   

    //zip文件解压
    private boolean zipFile(File toUnzipFile, DownLoadState downLoadState) {
        log("开始解压zip文件 "+toUnzipFile.getAbsolutePath()+" ...");
        long zipSize = getZipFileSize(toUnzipFile);      //解压后的大小

        FileInputStream fis;
        try {
            // A missing or unreadable zip returns false here without sending any state, so the row
            // keeps the state the caller last sent.
            fis = new FileInputStream(toUnzipFile);
        } catch (IOException e) {
            log("解压中断，生成zipFile异常:"+e.getMessage());
            e.printStackTrace();
            return false;
        }

        long sum = 0;

        FileOutputStream fos = null;
        ZipInputStream in = new ZipInputStream(fis);
        try {
            ZipEntry zipEntry;
            while ((zipEntry = in.getNextEntry()) != null) {
                String zipName = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    log("创建文件夹："+zipName);
                    // Entry names are resolved against the zip's own folder, so the archive's
                    // top-level names decide where files are unpacked.
                    File destDirFile = resolveZipEntry(toUnzipFile.getParentFile(), zipName);
                    destDirFile.mkdirs();
                } else {
                    // resolveZipEntry throws IOException for a name that leaves that folder, which
                    // ends the whole extraction through the catch below.
                    File fileFileDest = resolveZipEntry(toUnzipFile.getParentFile(), zipName);          //解压后文件
                    // Missing parent folders are created because an archive may list a file
                    // without listing its directories first.
                    fileFileDest.getParentFile().mkdirs();
                    fileFileDest.deleteOnExit();
                    fileFileDest.createNewFile();
                    log("创建文件："+zipName);
                    log("写入文件...");
                    // Each file entry gets its own stream, closed after its data; the finally
                    // block closes whichever stream fos last held, which covers an entry
                    // interrupted by an exception.
                    fos = new FileOutputStream(fileFileDest);
                    int b;
                    byte[] buffer = new byte[1024];
                    // in.read returns -1 at the end of the current entry, not of the archive, so
                    // this loop copies exactly one entry.
                    while ((b = in.read(buffer)) != -1) {
                        sum += b;
                        // The long division happens before the float conversion: 300 bytes of a
                        // 1000-byte total gives 300*100/1000 = 30.
                        int progress = Float.valueOf(sum*100/zipSize).intValue();
                        downLoadState.progress = progress;
                        emitState(downLoadState);
                        fos.write(buffer, 0, b);
                        fos.flush();
                    }
                    fos.close();
                    log("写入完毕");
                }
            }
            // State 5 at 100 is sent only when every entry was read without an IOException. After
            // a failure, state 3 is sent and false is returned.
            downLoadState.progress = 100;
            downLoadState.state = 5;
            emitState(downLoadState);
        } catch (IOException e) {
            e.printStackTrace();
            // The zip is not removed on failure, so state 3 lets the row offer unzipping again.
            downLoadState.state = 3;
            downLoadState.progress = 0;
            emitState(downLoadState);
            return false;
        }finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        log("解压结束");
        return true;
    }

    //根据zip条目名生成解压目标文件，目标须位于解压目录内
    private File resolveZipEntry(File destDir, String entryName) throws IOException {
        // Example: with destDir /data/p, an entry named ../x resolves canonically to /data/x,
        // which neither equals /data/p nor starts with /data/p/, so it is rejected. The separator
        // in the prefix test also rejects a sibling such as /data/p2.
        File destFile = new File(destDir.getAbsolutePath() + File.separator + entryName);
        String destDirPath = destDir.getCanonicalPath();
        String destFilePath = destFile.getCanonicalPath();
        if (!destFilePath.equals(destDirPath) && !destFilePath.startsWith(destDirPath + File.separator)) {
            throw new IOException("zip条目超出解压目录: " + entryName);
        }
        return destFile;
    }

    //离线下载
    public Observable<Boolean> onDownLoad(OfflinePolygonVO vo){

        // This is the item's own state object, so the item and every state emitted below share one
        // instance.
        DownLoadState dlState = vo.downLoadState;
        switch (dlState.state){
            case 0:{          //无状态
                //不做处理
                break;
            }

            case 1:{      //未下载/未解压

                SolrotraOfflinePolygon offlinePolygon = findPolygonFromVO(vo);
                if(offlinePolygon == null)
                        return Observable.just(false);

                // todo 下载开始,更新下载状态
                dlState.index = vo.index;
                // The index is copied from the item so subscribers can tell which row a state
                // belongs to.
                dlState.state = 2;
                dlState.progress = 0;
                // State 2 is sent at once, but the returned Observable is cold, so the request
                // starts only when the caller subscribes.
                emitState(dlState);

                //开始下载
                return download(offlinePolygon.getDownLoadUrl(), dlState)
                        .map(new Function<File, Boolean>() {
                            @Override
                            public Boolean apply(File downloadFile) throws Exception {

                                //解压
                                dlState.state = 4;
                                // Runs only after download's onNext, once the whole body is on
                                // disk; a download error skips it and reaches the returned
                                // Observable as onError.
                                dlState.progress = 0;
                                emitState(dlState);
                                return zipFile(downloadFile,dlState);
                            }
                        });
            }
            case 2:{           //下载中
                    //不做处理
                break;
            }
            case 3:{       //已下载、未解压
                try {
                    SolrotraOfflinePolygon offlinePolygon = findPolygonFromVO(vo);
                    // The zip is looked for at the polygon path plus .zip, the same place
                    // checkState checked.
                    String path = FilePathManager.getOfflinePolygonPath(MyApplication.getInstance().getApplicationContext(),offlinePolygon)+".zip";
                    File dowonloadFile = new File(path);
                    //todo 修改下载状态为解压中
                    dlState.state = 4;
                    dlState.progress = 0;
                    emitState(dlState);
                    // Unzips synchronously on the caller's thread. false here comes from the
                    // lookup, path building or a failed extraction.
                    return Observable.just(zipFile(dowonloadFile,dlState));
                }catch (Exception e){
                    return Observable.just(false);
                }
            }
            // Case 4 falls through into 5 and then reaches the common return true, where cases 0
            // and 2 also end.
            case 4:{          //解压中
                //不做处理
            }
            case 5:{         //已解压
                //不做处理
            }
        }

        return Observable.just(true);
    }


    //删除
    public Observable<Boolean> onDelete(OfflinePolygonVO vo){
        SolrotraOfflinePolygon offlinePolygon = findPolygonFromVO(vo);        //当前点击的是哪个行政区
        if(offlinePolygon == null)
            return Observable.just(false);
        // The unpacked folder and the zip are both deleted whether or not they exist.
        String path = FilePathManager.getOfflinePolygonPath(MyApplication.getInstance().getApplicationContext(),offlinePolygon);
        String zipPath= path+".zip";
        FileUtils.deleteFolder(path);           //删除行政区文件夹
        FileUtils.deleteFolder(zipPath);       //若存在，删除zip包
        //更新下载状态，提醒UI做对应动作
        DownLoadState downLoadState = new DownLoadState();
        // A new state object is sent; the item's own downLoadState is not changed here.
        downLoadState.index = vo.index;
        downLoadState.progress = 0;
        downLoadState.state = 1;      //未下载（具体效果为 下载按钮可操作）
        emitState(downLoadState);
        return Observable.just(true);
    }

    //IndexVO이용하여 SolrotraOfflinePolygon찾기
    private SolrotraOfflinePolygon findPolygonFromVO(OfflinePolygonVO rcvVO){
        // Matches on the decimal text of the id, so id 42 matches index "42". It returns the first
        // match, or null if there is none.
        for(SolrotraOfflinePolygon polygon:offlinePolygons){
            if(rcvVO.index.equals(""+polygon.getId()))
                return polygon;
        }

        return null;
    }

    private void log(String msg){
        Log.d("Operator.OfflinePolygon",msg);
    }


}
