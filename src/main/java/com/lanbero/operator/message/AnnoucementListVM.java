/*
 * Loads announcements for the current user: the user observable is mapped to a database helper
 * built with that user's id, then to the rows of the system message table, each wrapped as an
 * AnnoucementItemVO. Both maps run on whatever thread the user observable emits on; the fragment
 * only moves delivery to the main thread.
 */
package com.lanbero.operator.message;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.other.OtherSqliteOpenHelper;
import com.lanbero.operator.common.data.other.SysMsgTableHelper;
import com.lanbero.operator.common.data.other.SystemMsgBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AnnoucementListVM implements IAnnoucementListVM{
    /**
     * Holds the rows from the latest query and is overwritten on each emission.
     */
    List<SystemMsgBean> systemMsgBeanList;

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public Observable<List<AnnoucementItemVO>> loadAnnoucementList() {
        return MyApplication.getInstance().getUser_2()
                .map(new Function<SolrotraUser, OtherSqliteOpenHelper>() {
                    @Override
                    public OtherSqliteOpenHelper apply(SolrotraUser solrotraUser) throws Exception {
                        // A new helper is built for each emitted user, using that user's id.
                        return new OtherSqliteOpenHelper(MyApplication.getInstance().getApplicationContext(),solrotraUser.getId());
                    }
                })
                .map(new Function<OtherSqliteOpenHelper, List<AnnoucementItemVO>>() {
                    @Override
                    public List<AnnoucementItemVO> apply(OtherSqliteOpenHelper otherSqliteOpenHelper) throws Exception {
                        List<AnnoucementItemVO> result = new ArrayList<>();
                        systemMsgBeanList = SysMsgTableHelper.queryAll(otherSqliteOpenHelper);
                        // A null query result yields an empty list, which the fragment shows as no
                        // announcements.
                        if(systemMsgBeanList!=null){
                            for(SystemMsgBean item:systemMsgBeanList){
                                result.add(new AnnoucementItemVO(item));
                            }
                        }
                        return result;
                    }
                });
    }
}
