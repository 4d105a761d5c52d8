/*
 * Pushes one locally stored event edit to the server, then brings the local tables in line with
 * the result. sycn looks at every edit record of the same event to choose delete, create or
 * update, and turns the chosen Observable<Boolean> into a success message. Each of syncOfdelete,
 * syncOfCreate and syncOfupdate calls the SolrotraOrg of the current account. Once the server call
 * succeeds, it marks the event's edit records as committed and rewrites SolrotraEventTable and the
 * current table. getEventPictues builds the image list that create and update send.
 */
package com.lanbero.operator.home;

import android.util.Base64;
import android.util.Log;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.util.UploadFileBean;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.data.res.SolrotraEventTableHelper;
import com.lanbero.operator.common.data.res.CurrentBean;
import com.lanbero.operator.common.data.res.EditRecordBean;
import com.lanbero.operator.common.data.res.EventCurrentTableHelper;
import com.lanbero.operator.common.data.res.EventEditRecordTableHelper;
import com.lanbero.util.DateTimeUtil;
import com.lanbero.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CollectionEventVM implements IBaseVM {

    @Override
    public void onCreate() {}

    @Override
    public void onDestory() {}

    /** 同步事件编辑纪录 */
    public Observable<String> sycn(final EditRecordBean<SolrotraEvent> editRecordBean) {
        // Both early exits emit a plain message, not an error, so the caller handles them like a
        // finished sync.
        if (editRecordBean == null) {
            return Observable.just("同步失败：本地数据库找不到对应编辑纪录");
        }
        // 已经同步过不会同步
        if (editRecordBean.commitStatu == 1) {

            return Observable.just("当前纪录已经同步");
        }

        SolrotraEvent protogenesis = editRecordBean.protogenesis;

        // The default is 3, the modify case. An event whose records are all type 3, or whose
        // record list is empty, goes to syncOfupdate.
        int editType = 3;

        List<EditRecordBean<SolrotraEvent>> editRecordBeans =
                EventEditRecordTableHelper.queryByEventId(editRecordBean.protogenesis.getId());
        // The first record whose editType is not 3 decides the action and ends the loop. For
        // example, types 3, 1, 3 give 1, a create, and types 3, 3 leave 3, an update. Any value
        // other than 1 or 2 falls through to the update path.
        for (EditRecordBean<SolrotraEvent> item : editRecordBeans) {
            editType = item.editType;
            if (editType != 3) {
                // 不为修改
                break;
            }
        }
        if (editType == 2) { // 准备删除该事件
            // subscribeOn starts the server request on the io scheduler. Any emitted value becomes
            // the same success text, and failures pass through as errors.
            return syncOfdelete(editRecordBean)
                    .subscribeOn(Schedulers.io())
                    .map(
                            new Function<Boolean, String>() {
                                @Override
                                public String apply(Boolean aBoolean) throws Exception {
                                    return "同步成功";
                                }
                            });
        }

        if (editType == 1) { // 准备创建该事件
            return syncOfCreate(editRecordBean)
                    .subscribeOn(Schedulers.io())
                    .map(
                            new Function<Boolean, String>() {
                                @Override
                                public String apply(Boolean aBoolean) throws Exception {
                                    return "同步成功";
                                }
                            });
        }

        // 字段修改

        return syncOfupdate(editRecordBean)
                .subscribeOn(Schedulers.io())
                .map(
                        new Function<Boolean, String>() {
                            @Override
                            public String apply(Boolean aBoolean) throws Exception {
                                return "同步成功";
                            }
                        });
    }

    /**
     * The local tables change only after the server accepts the removal. Then the event's edit
     * records are marked committed, and the event is deleted from SolrotraEventTable and the
     * current table. If removeEvent fails, map never runs and nothing local changes.
     */
    public Observable<Boolean> syncOfdelete(final EditRecordBean<SolrotraEvent> editRecordBean) {
        return AccountBusiness.getSolrotraAccount()
                .getSolrotraOrg()
                .removeEvent(editRecordBean.protogenesis)
                .map(
                        new Function<EditItem, Boolean>() {
                            @Override
                            public Boolean apply(EditItem EditItem) throws Exception {
                                int eventId = editRecordBean.protogenesis.getId();
                                EventEditRecordTableHelper.updateCommitStatuForEventId(
                                        1,
                                        eventId); // 同步为以同步状态
                                SolrotraEventTableHelper.deleteByEventId(eventId);
                                EventCurrentTableHelper.deleteByEventId(eventId);
                                return true;
                            }
                        });
    }

    /** 获取某一事件的图片 */
    public List<UploadFileBean> getEventPictues(EditRecordBean<SolrotraEvent> editRecordBean) {
        List<String> file_path = editRecordBean.protogenesis.getFile_path();
        List<UploadFileBean> fileBeans = new ArrayList<>();
        for (String item : file_path) {
            UploadFileBean fileBean = new UploadFileBean();
            if (item.contains("local://")) {
                String path = item.replace("local://", "");
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                fileBean.name = file.getName();
                try {
                    // Flag 0 is Base64.DEFAULT, which inserts a line break every 76 characters.
                    // Each newline is then replaced by the two characters backslash and n.
                    fileBean.base64 = Base64.encodeToString(FileUtil.fileToByteArray(path), 0);
                    fileBean.base64 = fileBean.base64.replace("\n", "\\n");

                } catch (IOException e) {
                    // The failing file is logged and left out, and the remaining paths are still
                    // processed.
                    Log.w("Operator.Event.Report", "图片Base64转换异常:" + e.getMessage());
                    e.printStackTrace();
                    continue;
                }
            } else {
                fileBean.name = item;
            }
            fileBeans.add(fileBean);
        }
        return fileBeans;
    }

    public Observable<Boolean> syncOfupdate(final EditRecordBean<SolrotraEvent> editRecordBean) {
        // getEventPictues runs as soon as this method is called, before any subscription, so the
        // local files are read on the calling thread.
        return AccountBusiness.getSolrotraAccount()
                .getSolrotraOrg()
                .updateEventInfo(editRecordBean.protogenesis, getEventPictues(editRecordBean))
                .flatMap(
                        new Function<EditItem, ObservableSource<SolrotraEvent>>() {
                            @Override
                            public ObservableSource<SolrotraEvent> apply(EditItem EditItem)
                                    throws Exception {
                                // Once the update is accepted, the event is fetched again by the
                                // same id. The local tables then store the server's version, not
                                // the edited copy.
                                return AccountBusiness.getSolrotraAccount()
                                        .getSolrotraOrg()
                                        .queryEvent(editRecordBean.protogenesis.getId());
                            }
                        })
                .map(
                        new Function<SolrotraEvent, Boolean>() {
                            @Override
                            public Boolean apply(SolrotraEvent solrotraEvent) throws Exception {

                                // The records are marked committed, the event row is upserted, and
                                // the current row is reset with actionType 0. This is the same
                                // reset the fragment's delete dialog applies when it restores an
                                // event.
                                EventEditRecordTableHelper.updateCommitStatuForEventId(
                                        1,
                                        editRecordBean.protogenesis.getId()); // 同步为以同步状态
                                SolrotraEventTableHelper.updateOrInsert(solrotraEvent);
                                CurrentBean currentBean = new CurrentBean();
                                currentBean.protogenesis = solrotraEvent;
                                currentBean.time = DateTimeUtil.getCurrentTimeStamp();
                                currentBean.actionType = 0;
                                EventCurrentTableHelper.update(currentBean);
                                return true;
                            }
                        });
    }

    public Observable<Boolean> syncOfCreate(final EditRecordBean<SolrotraEvent> editRecordBean) {
        return AccountBusiness.getSolrotraAccount()
                .getSolrotraOrg()
                .createEvent(editRecordBean.protogenesis, getEventPictues(editRecordBean))
                .flatMap(
                        new Function<EditItem, ObservableSource<SolrotraEvent>>() {
                            @Override
                            public ObservableSource<SolrotraEvent> apply(EditItem EditItem)
                                    throws Exception {
                                // The new event's id is read from the id field of the response
                                // JSON and used to fetch the created event back.
                                int id = EditItem.getJsonObject().getInteger("id");

                                return AccountBusiness.getSolrotraAccount()
                                        .getSolrotraOrg()
                                        .queryEvent(id);
                            }
                        })
                .map(
                        new Function<SolrotraEvent, Boolean>() {
                            @Override
                            public Boolean apply(SolrotraEvent solrotraEvent) throws Exception {

                                // The edit records are marked committed under the local
                                // protogenesis id, while the inserted rows hold the fetched event,
                                // which carries the id the server returned.
                                EventEditRecordTableHelper.updateCommitStatuForEventId(
                                        1,
                                        editRecordBean.protogenesis.getId()); // 同步为以同步状态
                                // Unlike the update path, both tables are written with insert, not
                                // updateOrInsert or update.
                                SolrotraEventTableHelper.insert(solrotraEvent);
                                CurrentBean currentBean = new CurrentBean();
                                currentBean.protogenesis = solrotraEvent;
                                currentBean.time = DateTimeUtil.getCurrentTimeStamp();
                                currentBean.actionType = 0;
                                EventCurrentTableHelper.insert(currentBean);
                                return true;
                            }
                        });
    }
}
