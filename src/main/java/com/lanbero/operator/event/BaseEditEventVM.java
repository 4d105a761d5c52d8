/*
 * Holds the event being edited, if any, and serves the fragment's event-type and image needs.
 * searchEventType loads the type list once and caches it in solrotraEventTypeList; loadEventType
 * turns it into dialog items and getEventType finds one type by id. uploadListPoto turns a list of
 * paths into uploaded items: it reuses the event's stored images for remote paths and sends local
 * files through uploadPhoto. getPictures builds base64 file beans locally.
 */
package com.lanbero.operator.event;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.solrotra_rx.util.BaseTask;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.upload.UploadItem;
import com.lanbero.operator.common.CommonItemVO;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.util.FileUtil;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Fragment ViewModel
 */
public class BaseEditEventVM implements IBaseVM {
    /**
     * Null for a new event. getEventsImagePath and the remote-path branch of uploadListPoto read
     * it.
     */
    protected SolrotraEvent solrotraEvent;
    /**
     * Cache filled by the first successful load in searchEventType; null until then.
     */
    protected List<SolrotraEventType> solrotraEventTypeList;

    /**
     * Reads the event under the "solrotraEvent" key. A missing bundle or key gives a VM for a new
     * event.
     */
    public BaseEditEventVM(Bundle bundle) {
        if (bundle != null)
            solrotraEvent = (SolrotraEvent) bundle.getSerializable("solrotraEvent");
    }

    /**
     * The first call loads from ResDataManager and stores the list as a side effect of map; later
     * calls emit the cached list at once. Two calls made before the first load finishes each
     * trigger a load.
     */
    private Observable<List<SolrotraEventType>> searchEventType() {
        if (solrotraEventTypeList == null)
            return ResDataManager.GpEvent.EventType.load()
                    .map(new Function<List<SolrotraEventType>, List<SolrotraEventType>>() {
                        @Override
                        public List<SolrotraEventType> apply(List<SolrotraEventType> solrotraEventTypes) throws Exception {
                            solrotraEventTypeList = solrotraEventTypes;
                            return solrotraEventTypes;
                        }
                    });
        else
            return Observable.just(solrotraEventTypeList);
    }

    public Observable<List<CommonItemVO>> loadEventType() {
        return searchEventType().map(new Function<List<SolrotraEventType>, List<CommonItemVO>>() {
            @Override
            public List<CommonItemVO> apply(List<SolrotraEventType> solrotraEventTypes) throws Exception {
                List<CommonItemVO> vos = new ArrayList<>();
                // Reads the cache field rather than the argument; searchEventType's map has
                // already filled it by the time this runs.
                if (solrotraEventTypeList != null) {
                    for (SolrotraEventType solrotraEventType : solrotraEventTypeList) {
                        CommonItemVO item = new CommonItemVO(solrotraEventType);
                        vos.add(item);
                    }
                }
                return vos;
            }
        });
    }

    public Observable<SolrotraEventType> getEventType(String eventTypdId) {
        return searchEventType().map(new Function<List<SolrotraEventType>, SolrotraEventType>() {
            @Override
            public SolrotraEventType apply(List<SolrotraEventType> solrotraEventTypes) throws Exception {
                for (SolrotraEventType solrotraEventType : solrotraEventTypeList) {
                    // The id string is parsed on each pass. A non-numeric or null id throws
                    // NumberFormatException, which reaches the subscriber as an error. Example:
                    // "12" returns the type whose getId() is 12.
                    if (solrotraEventType.getId() == Integer.parseInt(eventTypdId)) {
                        return solrotraEventType;
                    }
                }
                // No match becomes an error on the stream instead of a null item.
                throw new Exception("对应事件类型不存在");
            }
        });
    }

    public List<String> getEventsImagePath() {
        if (solrotraEvent == null)
            return new ArrayList<>();

        List<String> details = new ArrayList<>();
        // Stored image paths are resolved to absolute ones, in the event's image order.
        for (UploadItem uploadItem : solrotraEvent.getImages()) {
            details.add(BaseTask.getImgAbsolutePath(uploadItem.getPath()));
        }
        return details;
    }

    /**
     * Turns each existing file into a bean holding its name and base64 content. Missing files and
     * files that fail to read are left out, so the result can be shorter than the input.
     */
    public List<UploadFileBean> getPictures(List<String> pictures) {
        List<UploadFileBean> newItems = new ArrayList<>();
        for (String path : pictures) {
            UploadFileBean fileBean = new UploadFileBean();
            File imgFile = new File(path);
            if (imgFile.exists()) {
                fileBean.name = imgFile.getName();
                try {
                    // Base64.DEFAULT breaks the output into lines; the replace that follows turns
                    // each line break into the two characters backslash and n.
                    fileBean.base64 = Base64.encodeToString(FileUtil.fileToByteArray(path), Base64.DEFAULT);
                    //将字符串中的\n替换为\\n
                    fileBean.base64 = fileBean.base64.replace("\n", "\\n");
                } catch (IOException e) {
                    Log.w("Operator.Event.Report", "图片Base64转换异常:" + e.getMessage());
                    e.printStackTrace();
                    continue;
                }
                newItems.add(fileBean);
            }
        }
        return newItems;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    protected Observable<List<UploadItem>> uploadListPoto(List<String> pictures) {
        // Null or empty input yields exactly one empty list.
        if (pictures == null || pictures.isEmpty()) {
            return Observable.create(new ObservableOnSubscribe<List<UploadItem>>() {
                @Override
                public void subscribe(ObservableEmitter<List<UploadItem>> emitter) throws Exception {
                    emitter.onNext(new ArrayList<UploadItem>());
                    emitter.onComplete();
                }
            });
        }
        Log.d("Operator.Event.Report", "have-img-event report begin...");

        // One source per kept path, in input order.
        List<Observable<UploadItem>> uploadItems = new ArrayList<>();
        for (String imgPath : pictures) {
            // A remote path is not uploaded again but reuses the event's matching UploadItem; with
            // no match it is dropped. This branch needs solrotraEvent to be set.
            if (imgPath.startsWith("https://") ||
                    imgPath.startsWith("http://")) {
                //这是http路径，需要查找到对应的UploadItem，进行处理
                for (UploadItem uploadItem : solrotraEvent.getImages()) {
                    // Matches when the URL contains the item's stored path; only the first such
                    // item is used.
                    if (imgPath.contains(uploadItem.getPath())) {
                        uploadItems.add(Observable.create(new ObservableOnSubscribe<UploadItem>() {
                            @Override
                            public void subscribe(ObservableEmitter<UploadItem> emitter) throws Exception {
                                emitter.onNext(uploadItem);
                                emitter.onComplete();
                            }
                        }));
                        break;
                    }
                }
            } else {
                uploadItems.add(uploadPhoto(imgPath));
            }
        }

        // Each source emits once, so a single list appears after all have emitted, and one failed
        // upload fails the whole result.
        return Observable.combineLatest(uploadItems, new Function<Object[], List<UploadItem>>() {
            @Override
            public List<UploadItem> apply(Object[] objects) throws Exception {
                Log.d("Operator.Event.Report", "all img had uploaded success");
                // Objects arrive in the order of the sources, so results follow the order of the
                // kept paths. If every path was remote with no match, there are no sources, and
                // the stream completes without emitting a list.
                List<UploadItem> results = new ArrayList<>();
                for (Object object : objects) {
                    UploadItem uploadItem = (UploadItem) object;
                    Log.d("Operator.Event.Report", "uploadItem:" + uploadItem.getPath());
                    results.add(uploadItem);
                }
                return results;
            }
        });
    }

    /**
     * Uploads one local image. Once the user is available, the file's extension and base64 content
     * are sent through uploadEventPhoto, which yields the UploadItem.
     */
    protected Observable<UploadItem> uploadPhoto(String imgPath) {
        Log.d("Operator.Event.Report", "going to upload img...");
        // subscribeOn(Schedulers.io()) starts the user lookup on an io thread, so the file read
        // and encoding also stay off the main thread unless getUser_2 switches threads itself.
        return MyApplication.getInstance().getUser_2()
                .flatMap(new Function<SolrotraUser, ObservableSource<UploadItem>>() {
                    @Override
                    public ObservableSource<UploadItem> apply(SolrotraUser solrotraUser) throws Exception {
                        // substring(1) drops the leading dot; for example ".jpg" gives "jpg".
                        String fileSuffix = PictureMimeType.getLastImgType(imgPath).substring(1);
                        Log.d("Operator.Event.Report", "get file suffix:" + fileSuffix);
                        // The whole file is read and encoded in memory; a read failure becomes an
                        // error on the stream.
                        String encodeBase64 = Base64.encodeToString(FileUtil.fileToByteArray(imgPath), Base64.DEFAULT);
                        Log.d("Operator.Event.Report", "file encode to base64 success");
                        return solrotraUser.uploadEventPhoto(encodeBase64, fileSuffix);
                    }
                }).subscribeOn(Schedulers.io());
    }
}
