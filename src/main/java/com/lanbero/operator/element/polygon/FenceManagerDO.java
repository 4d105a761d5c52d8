/*
 * Reads and creates fences and fence types, returning RxJava observables. The two queries load
 * polygons or polygon types from ResDataManager with arguments 0, 0. The create methods first
 * obtain the organization from MyApplication, then call its createPolygon or createPolygonType and
 * map the resulting EditItem to true. A failure in either step arrives as an error on the
 * observable, never as a false value.
 */
package com.lanbero.operator.element.polygon;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class FenceManagerDO implements IFenceManagerDO {

    Context context;

    public FenceManagerDO(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<SolrotraPolygon>> queryPolygons() {
        return ResDataManager.GpElement.Polygon.load(0, 0);
    }

    @Override
    public Observable<List<SolrotraPolygonType>> queryPolygonTypes() {
        return ResDataManager.GpElement.PolygonType.load(0, 0);
    }

    @Override
    public Observable<Boolean> createPolygon(String name, int typeId, double[] lat, double[] lng, boolean inside, String buffer, int function) {
        return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
            @Override
            public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                // The buffer string is parsed only when the organization arrives, so a value such
                // as "10" becomes 10.0 and a non-numeric value fails the stream with
                // NumberFormatException. The second argument is always the empty string.
                return solrotraOrg.createPolygon(name, "", lat, lng, Double.parseDouble(buffer), typeId, function);
            }
        }).map(new Function<EditItem, Boolean>() {
            @Override
            public Boolean apply(EditItem solrotraPolygon) throws Exception {
                // Any emitted EditItem becomes true, so subscribers receive either true or an
                // error.
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> createPolygonType(String typeName, String desc) {

        return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
            @Override
            public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                // The checks run inside the flatMap after the organization is loaded, so a bad
                // name surfaces as a MyException error on the stream and is not thrown at call
                // time.
                if (!checkTypeName(typeName)) {
                    throw new MyException("您输入的类型名称为空或不符合规则", "");
                }
                if (!checkDesc(desc)) {
                    throw new MyException("您输入的描述不符合规则", "");
                }
                return solrotraOrg.createPolygonType(typeName, desc);
            }
        }).map(new Function<EditItem, Boolean>() {
            @Override
            public Boolean apply(EditItem solrotraPolygonType) throws Exception {
                return true;
            }
        });
    }

    /**
     * Rejects only names that EmptyUtil.isEmpty reports as empty.
     */
    private boolean checkTypeName(String typeName) {
        if (EmptyUtil.isEmpty(typeName)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts every description, so the description check in createPolygonType never fails.
     */
    private boolean checkDesc(String desc) {
        return true;
    }
}
