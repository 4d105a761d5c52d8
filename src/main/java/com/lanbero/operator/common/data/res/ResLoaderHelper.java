/*
 * Fetches lists of one ResType, either from the server or from the local database, and returns
 * both as an Observable of List<Object> so callers can handle every type alike. internetLoad first
 * checks connectivity and then picks a branch by type. Most branches start from the current org,
 * while Group and Member start from the current user. Each branch flatMaps to the matching query
 * and widens the result with TranslateFunction. localLoad reads the rows through ResTableHelper at
 * once and wraps the finished list.
 */
package com.lanbero.operator.common.data.res;

import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.lanbero.solrotra_rx.core.SolrotraDeviceType;
import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraMap;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraOfflinePolygon;
import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.ResType;
import com.lanbero.operator.service.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static methods and a stateless mapping class.
 */
public class ResLoaderHelper {

    //网络加载
    public static Observable<List<Object>> internetLoad(ResType resType) {
        // Connectivity is checked when internetLoad is called, not when the Observable is
        // subscribed; with no network the caller gets an Observable that only signals this error.
        if (!NetManager.getInstance().isNetworkConnected()) {
            return Observable.error(new Exception("当前无网络信号"));
        }
        // Types are compared with equals one at a time, so a null resType throws
        // NullPointerException here rather than reaching the error branch.
        if (resType.equals(ResType.App)) {
            // getOrg is flatMapped, so the apps query runs for each org the source emits, and an
            // error from either step reaches the subscriber.
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraApp>>>() {
                @Override
                public ObservableSource<List<SolrotraApp>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryApps();
                }
            }).map(new TranslateFunction<SolrotraApp>());
        } else if (resType.equals(ResType.Group)) {
            // Groups and members are scoped to the current user, so these two branches start from
            // getUser_2 instead of getOrg.
            return MyApplication.getInstance().getUser_2()
                    .flatMap(new Function<SolrotraUser, ObservableSource<List<SolrotraGroup>>>() {
                        @Override
                        public ObservableSource<List<SolrotraGroup>> apply(SolrotraUser solrotraUser) throws Exception {
                            return solrotraUser.queryGrouops();
                        }
                    }).map(new TranslateFunction<SolrotraGroup>());
        } else if (resType.equals(ResType.Member)) {
            return MyApplication.getInstance().getUser_2()
                    .flatMap(new Function<SolrotraUser, ObservableSource<List<SolrotraMember>>>() {
                        @Override
                        public ObservableSource<List<SolrotraMember>> apply(SolrotraUser solrotraUser) throws Exception {
                            return solrotraUser.queryMembers();
                        }
                    }).map(new TranslateFunction<SolrotraMember>());
        } else if (resType.equals(ResType.EventType)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraEventType>>>() {
                @Override
                public ObservableSource<List<SolrotraEventType>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryEventType();
                }
            }).map(new TranslateFunction<SolrotraEventType>());
        } else if (resType.equals(ResType.Event)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraEvent>>>() {
                @Override
                public ObservableSource<List<SolrotraEvent>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryEvent();
                }
            }).map(new TranslateFunction<SolrotraEvent>());
        } else if (resType.equals(ResType.LayerGroup)) {
            // LayerGroup is loaded with queryThematic, whose items are SolrotraMap objects.
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraMap>>>() {
                @Override
                public ObservableSource<List<SolrotraMap>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryThematic();
                }
            }).map(new TranslateFunction<SolrotraMap>());
        } else if (resType.equals(ResType.Line)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraLine>>>() {
                @Override
                public ObservableSource<List<SolrotraLine>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    // The Line, LineType, Marker, MarkerType, Polygon and PolygonType queries take
                    // two int arguments, passed here as 0 and 0; the other queries take none.
                    return solrotraOrg.queryLines(0, 0);
                }
            }).map(new TranslateFunction<SolrotraLine>());
        } else if (resType.equals(ResType.LineType)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraLineType>>>() {
                @Override
                public ObservableSource<List<SolrotraLineType>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryLineTypes(0, 0);
                }
            }).map(new TranslateFunction<SolrotraLineType>());
        } else if (resType.equals(ResType.Marker)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraMarker>>>() {
                @Override
                public ObservableSource<List<SolrotraMarker>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryMarkers(0, 0);
                }
            }).map(new TranslateFunction<SolrotraMarker>());
        } else if (resType.equals(ResType.MarkerType)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraMarkerType>>>() {
                @Override
                public ObservableSource<List<SolrotraMarkerType>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryMarkerTypes(0, 0);
                }
            }).map(new TranslateFunction<SolrotraMarkerType>());
        } else if (resType.equals(ResType.Polygon)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraPolygon>>>() {
                @Override
                public ObservableSource<List<SolrotraPolygon>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryPolygons(0, 0);
                }
            }).map(new TranslateFunction<SolrotraPolygon>());
        } else if (resType.equals(ResType.PolygonType)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraPolygonType>>>() {
                @Override
                public ObservableSource<List<SolrotraPolygonType>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryPolygonTypes(0, 0);
                }
            }).map(new TranslateFunction<SolrotraPolygonType>());
        } else if (resType.equals(ResType.DeviceType)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraDeviceType>>>() {
                @Override
                public ObservableSource<List<SolrotraDeviceType>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryDeviceType();
                }
            }).map(new TranslateFunction<SolrotraDeviceType>());
        } else if (resType.equals(ResType.Device)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraDevice>>>() {
                @Override
                public ObservableSource<List<SolrotraDevice>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryDevice();
                }
            }).map(new TranslateFunction<SolrotraDevice>());
        } else if (resType.equals(ResType.Layer)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraLayer>>>() {
                @Override
                public ObservableSource<List<SolrotraLayer>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryLayer();
                }
            }).map(new TranslateFunction<SolrotraLayer>());
        } else if (resType.equals(ResType.OfflinePolygon)) {
            return MyApplication.getInstance().getOrg().flatMap(new Function<SolrotraOrg, ObservableSource<List<SolrotraOfflinePolygon>>>() {
                @Override
                public ObservableSource<List<SolrotraOfflinePolygon>> apply(SolrotraOrg solrotraOrg) throws Exception {
                    return solrotraOrg.queryOfflinePolygon();
                }
            }).map(new TranslateFunction<SolrotraOfflinePolygon>());
        } else {
            // Any ResType without a branch gets an Observable that reports this error on
            // subscription instead of throwing at call time.
            return Observable.create(new ObservableOnSubscribe<List<Object>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                    emitter.onError(new Exception("加载失败:未定义的类型"));
                }
            });
        }
    }

    //数据库加载
    public static Observable<List<Object>> localLoad(ResType resType, String where) throws IOException, ClassNotFoundException {
        // A new ResTableHelper is built for each call, bound to the requested type.
        ResTableHelper resDao = new ResTableHelper(resType);
        // The query runs now, on the calling thread, before anyone subscribes. Any of the checked
        // exceptions declared by localLoad therefore reaches the caller directly rather than
        // through onError.
        List<Object> res = resDao.query(where);
        // just emits this single list and then completes, so every subscriber receives the same
        // list object.
        return Observable.just(res);
    }

    /**
     * Widens List<T> to List<Object> by copying into a new list, because a List<SolrotraApp> is not
     * a List<Object> in Java generics. This lets every branch of internetLoad share one return
     * type. Element order is kept, and an empty input gives an empty list.
     */
    public static class TranslateFunction<T> implements Function<List<T>, List<Object>> {

        @Override
        public List<Object> apply(List<T> translates) {
            List<Object> result = new ArrayList<>();
            // toArray gives a shallow Object[] that Collections.addAll appends in order. Null
            // elements are copied as null, and a null input list throws NullPointerException.
            Collections.addAll(result, translates.toArray());
            return result;
        }
    }
}
