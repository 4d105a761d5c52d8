/*
 * Data operations for markers: it loads marker types and markers, and it creates a marker or a
 * marker type through the organisation object obtained from MyApplication. Each create method
 * chains getOrg into the matching create call and maps the resulting EditItem to true. Callers
 * therefore receive true on success and an error signal on failure, never false. Marker-type
 * validation runs inside the stream, so invalid input only surfaces once the Observable is
 * subscribed.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class MarkerManagerDO implements IMarkerManagerDO {

    Context context;

    public MarkerManagerDO(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<SolrotraMarkerType>> getMarkerTypes() {
        return ResDataManager.GpElement.MarkerType.load(0,0);
    }

    @Override
    public Observable<List<SolrotraMarker>> getMarkers() {
        return ResDataManager.GpElement.Marker.load(0,0);
    }

    @Override
    public Observable<Boolean> addMarker(final String name, final int typeId, final double lat, final double lng, final boolean asElecFence, final String radius,final int fenceFunction) {
        // Nothing runs until the returned Observable is subscribed. The radius arrives as text and
        // is parsed inside flatMap: "12.5" becomes 12.5, while an empty or non-numeric string
        // throws NumberFormatException, which RxJava delivers to the subscriber as onError.
        return MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg orgNow) throws Exception {
                        return orgNow.createMarker(name,"",lat,lng,asElecFence,Double.parseDouble(radius), typeId,fenceFunction);
                    }
                })
                .map(new Function<EditItem, Boolean>() {
                    // Emits true for every EditItem produced; the item's contents are not
                    // inspected.
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public Observable<Boolean> addMarkerType(final String typeName, final String desc) {
        return MyApplication.getInstance().getOrg()
                .filter(new Predicate<SolrotraOrg>() {
                    @Override
                    public boolean test(SolrotraOrg solrotraOrg) throws Exception {
                        if(!checkTypeName(typeName)){
                            throw new MyException("创建失败:输入类型名称为空或不符合命名规则","");
                        }
                        if(!checkDesc(desc)){
                            throw new MyException("创建失败:您输入的标记描述不符合规则","");
                        }
                        return true;
                    }
                })
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.createMarkerType(typeName,desc);
                    }
                })
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        return true;
                    }
                });
    }


    /**
     * 检查--类型名称
     */
    private boolean checkTypeName(String typeName) {
        // Rejects only names that EmptyUtil.isEmpty reports as empty; no other naming rule is
        // applied.
        return !EmptyUtil.isEmpty(typeName);
    }

    /**
     * 检查--描述
     */
    private boolean checkDesc(String desc) {
        //暂时不检查
        return true;
    }
}
