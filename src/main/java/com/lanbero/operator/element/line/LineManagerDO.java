/*
 * Data access for lines and line types. The two queries pass straight through to ResDataManager.
 * Both create methods first get the organisation from MyApplication and then flatMap to its create
 * call. Each EditItem the call emits is mapped to true. Checks and parsing run inside the flatMap
 * function, so bad input reaches the subscriber as an Observable error and is not thrown by the
 * method itself.
 */
package com.lanbero.operator.element.line;

import android.content.Context;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.util.edit.EditItem;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class LineManagerDO implements ILineManagerDO {
    Context context;

    public LineManagerDO(Context context) {
        this.context = context;
    }

    @Override
    public Observable<List<SolrotraLine>> queryLines() {
        return ResDataManager.GpElement.Line.load(0,0);
    }

    @Override
    public Observable<List<SolrotraLineType>> queryLineTypes() {
        return ResDataManager.GpElement.LineType.load(0,0);
    }

    @Override
    public Observable<Boolean> createLine(
            String name, int typeId, double[] lat, double[] lng, boolean closed, String buffer, int fenceFunction) {
        // The buffer text is parsed inside apply. A null string throws NullPointerException and
        // non-numeric text throws NumberFormatException; either arrives as onError. The second
        // argument is always an empty string.
        return MyApplication.getInstance().getOrg()
                .flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
                    @Override
                    public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                        return solrotraOrg.createLine(name,"",lat,lng,Double.parseDouble(buffer),typeId,fenceFunction);
                    }
                })
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        // Success is only ever reported as true; any failure arrives through
                        // onError, never as false.
                        return true;
                    }
                });
    }


    @Override
    public Observable<Boolean> createLineType(final String typeName, final String desc) {
        return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<EditItem>>() {
            @Override
            public ObservableSource<EditItem> apply(SolrotraOrg solrotraOrg) throws Exception {
                // Both checks run before createLineType is called, so a rejected name never
                // reaches the organisation.
                if (!checkTypeName(typeName)) {
                    throw new MyException("您输入的类型名称为空或不符合规则","");
                }
                if (!checkDesc(desc)) {
                    throw new MyException("您输入的描述不符合规则","");
                }
                return solrotraOrg.createLineType(typeName, desc);
            }
        }).map(new Function<EditItem, Boolean>() {
            @Override
            public Boolean apply(EditItem editItem) throws Exception {
                return true;
            }
        });
    }

    private boolean checkTypeName(String typeName) {
        // A name passes only if EmptyUtil.isEmpty does not treat it as empty.
        return !EmptyUtil.isEmpty(typeName);
    }

    private boolean checkDesc(String desc) {
        // Every description passes, so the description check in createLineType never throws.
        return true;
    }
}
