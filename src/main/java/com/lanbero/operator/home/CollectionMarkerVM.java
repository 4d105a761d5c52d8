/*
 * Sends one locally stored marker edit to the server and, once the server call emits, rewrites the
 * local tables to match. sycn checks the record, chooses the edit kind from all records of the
 * marker, and delegates to syncOfdelete, syncOfCreate or syncOfupdate. Each of these calls the
 * remote org obtained through AccountBusiness and then, inside map, sets commitStatu to 1 for all
 * of the marker's records and updates the marker and current-state tables. Because the local
 * writes sit in map, a failed remote call leaves those tables untouched. sycn replaces each
 * Boolean result with one fixed message string.
 */
package com.lanbero.operator.home;

import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.data.res.SolrotraMarkerTableHelper;
import com.lanbero.operator.common.data.res.CurrentBean;
import com.lanbero.operator.common.data.res.EditRecordBean;
import com.lanbero.operator.common.data.res.MarkerCurrentTableHelper;
import com.lanbero.operator.common.data.res.MarkerEditRecordTableHelper;
import com.lanbero.util.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CollectionMarkerVM implements IBaseVM {
    /**
     * Both lifecycle hooks are empty; the view model keeps no state between calls.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * 同步部分
     */
    public Observable<String> sycn(EditRecordBean<SolrotraMarker> bean) {
        // A null bean means the fragment's lookup by uid found nothing. Both early returns emit
        // their message as an ordinary item, not an error, and they emit at once on the
        // subscribing thread.
        if (bean == null) {
            return Observable.just("\u540c\u6b65\u5931\u8d25\uff1a\u672c\u5730\u6570\u636e\u5e93\u627e\u4e0d\u5230\u5bf9\u5e94\u7f16\u8f91\u7eaa\u5f55");//找不到这个编辑纪录，返回失败提示
        }
        if (bean.commitStatu == 1) {
            return Observable.just("\u5f53\u524d\u7eaa\u5f55\u5df2\u7ecf\u540c\u6b65");//已同步过，不再重复同步
        }
        //获取元素的源数据
        SolrotraMarker marker = bean.protogenesis;
        // The default of 3 selects the update path. It survives when the marker has no records or
        // only type-3 records. For example, types [3, 1, 3] stop at 1 and take the create path,
        // while [3, 3] stays at 3 and updates.
        int editType = 3;
        //获取这个元素的所有编辑纪录
        List<EditRecordBean<SolrotraMarker>> editRecordBeans = MarkerEditRecordTableHelper.queryByMarkerId(bean.protogenesis.getId());
        //遍历所有编辑纪录，取第一条不是更新(3)的编辑行为类型
        for (EditRecordBean<SolrotraMarker> editRecordBean : editRecordBeans) {
            editType = editRecordBean.editType;
            if(editType != 3){
                break;
            }
        }
        //根据编辑方式来同步
        if (editType == 2) { //删除
            // subscribeOn(io) moves the remote call and the table writes in its map off the main
            // thread; the Boolean is discarded and replaced by the fixed message.
            return syncOfdelete(bean).subscribeOn(Schedulers.io()).map(new Function<Boolean, String>() {
                @Override
                public String apply(Boolean aBoolean) throws Exception {
                    return "\u540c\u6b65\u6210\u529f";
                }
            });
        }
        if (editType == 1) {//创建
            return syncOfCreate(bean).subscribeOn(Schedulers.io()).map(new Function<Boolean, String>() {
                @Override
                public String apply(Boolean aBoolean) throws Exception {
                    return "\u540c\u6b65\u6210\u529f";
                }
            });
        }
        // Any editType other than 1 or 2, for example 0, ends up on the update path.
        return syncOfupdate(bean).subscribeOn(Schedulers.io()).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean aBoolean) throws Exception {
                return "\u540c\u6b65\u6210\u529f";
            }
        });
    }

    /**
     * The removal result is not inspected: reaching map only means the call emitted, and only then
     * are the local copies deleted.
     */
    public Observable<Boolean> syncOfdelete(EditRecordBean<SolrotraMarker> editRecordBean){
        return AccountBusiness.getSolrotraAccount().getSolrotraOrg()
                .removeMarker(editRecordBean.protogenesis)
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem edit) throws Exception {
                        // The id is taken from the local protogenesis, and the same value keys the
                        // record, marker and current-state tables.
                        int markerId = editRecordBean.protogenesis.getId();
                        //更新纪录表为完成状态1
                        MarkerEditRecordTableHelper.updateCommitStatuForMarkerId(1,markerId);
                        //删除现有元素
                        SolrotraMarkerTableHelper.deleteByMarkerId(markerId);
                        //删除最新状态的元素
                        MarkerCurrentTableHelper.deleteByMarkerId(markerId);
                        return true;
                    }
                });
    }

    /**
     * After the update, the marker is fetched again by its id, so the local tables store the
     * server's copy rather than the edited protogenesis.
     */
    public Observable<Boolean> syncOfupdate(EditRecordBean<SolrotraMarker> editRecordBean) {
        return AccountBusiness.getSolrotraAccount().getSolrotraOrg()
                .updateMarkerInfo(editRecordBean.protogenesis)
                .flatMap(new Function<EditItem, ObservableSource<SolrotraMarker>>() {
                    @Override
                    public ObservableSource<SolrotraMarker> apply(EditItem editItem) throws Exception {
                        return AccountBusiness.getSolrotraAccount().getSolrotraOrg()
                                .queryMarker(editRecordBean.protogenesis.getId());
                    }
                })
                .map(new Function<SolrotraMarker, Boolean>() {
                    @Override
                    public Boolean apply(SolrotraMarker marker) throws Exception {
                        //更新纪录表为完成状态1
                        MarkerEditRecordTableHelper.updateCommitStatuForMarkerId(1,editRecordBean.protogenesis.getId());
                        //覆盖或新建现有元素
                        SolrotraMarkerTableHelper.updateOrInsert(marker);
                        //覆盖现有状态元素
                        CurrentBean currentBean = new CurrentBean();
                        currentBean.protogenesis = marker;
                        currentBean.time = DateTimeUtil.getCurrentTimeStamp();
                        // actionType 0 is the same value the fragment's delete rollback writes
                        // into the current-state row.
                        currentBean.actionType = 0;
                        MarkerCurrentTableHelper.update(currentBean);
                        return true;
                    }
                });
    }

    /**
     * The creation response carries the server-assigned id under "id" in the EditItem's JSON, and
     * the marker is then fetched by that id.
     */
    public Observable<Boolean> syncOfCreate(EditRecordBean<SolrotraMarker> editRecordBean) {
        return AccountBusiness.getSolrotraAccount().getSolrotraOrg()
                .createMarker(editRecordBean.protogenesis)
                .flatMap(new Function<EditItem, ObservableSource<SolrotraMarker>>() {
                    @Override
                    public ObservableSource<SolrotraMarker> apply(EditItem editItem) throws Exception {
                        // getInteger returns an Integer, which is unboxed into the int here.
                        int id = editItem.getJsonObject().getInteger("id");
                        return AccountBusiness.getSolrotraAccount().getSolrotraOrg().queryMarker(id);
                    }
                })
                .map(new Function<SolrotraMarker, Boolean>() {
                    @Override
                    public Boolean apply(SolrotraMarker marker) throws Exception {
                        //更新纪录表为完成状态1
                        MarkerEditRecordTableHelper.updateCommitStatuForMarkerId(1,editRecordBean.protogenesis.getId());
                        //新建元素
                        SolrotraMarkerTableHelper.insert(marker);
                        //新建状态元素
                        CurrentBean currentBean = new CurrentBean();
                        currentBean.protogenesis = marker;
                        currentBean.time = DateTimeUtil.getCurrentTimeStamp();
                        currentBean.actionType = 0;
                        MarkerCurrentTableHelper.insert(currentBean);
                        return true;
                    }
                });

    }
}
