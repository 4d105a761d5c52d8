/*
 * Turns a parsed item plus a SolrotraType into the matching SolrotraObj subclass, with one build
 * overload for each item kind: QRItem, SubmitItem and OtherItem. Each overload rejects a null
 * type, switches on the type and constructs the subclass from the item. Any type the overload has
 * no case for raises the same SolrotraAnalysisException. The result is cast unchecked to the
 * caller's T, so a T that does not fit the built class fails with ClassCastException where the
 * caller uses the value, not inside build.
 */
package com.lanbero.solrotra_rx.core;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;
import com.lanbero.solrotra_rx.util.other.OtherItem;
import com.lanbero.solrotra_rx.util.query.QRItem;
import com.lanbero.solrotra_rx.util.submit.SubmitItem;

/**
 * Maps a SolrotraType to its concrete SolrotraObj subclass. Which types are accepted depends on the
 * kind of item passed in.
 */
public class SolrotraObjBuilder<T extends SolrotraObj> {
    /**
     * Covers every type that is built from query results, which excludes User and Account; each
     * branch hands the item to that subclass's package-private constructor.
     */
    public T build(QRItem item, SolrotraType type) throws SolrotraAnalysisException {
        // Without this guard, switching on a null enum would throw NullPointerException rather
        // than the analysis exception callers expect.
        if (type == null) {
            throw new SolrotraAnalysisException("SolrotraType is null");
        }
        switch (type) {
            case PolygonType:
                return (T) new SolrotraPolygonType(item);
            case MarkerType:
                return (T) new SolrotraMarkerType(item);
            case LineType:
                return (T) new SolrotraLineType(item);
            case Polygon:
                return (T) new SolrotraPolygon(item);
            case Member:
                return (T) new SolrotraMember(item);
            case Marker:
                return (T) new SolrotraMarker(item);
            case Layer:
                return (T) new SolrotraLayer(item);
            case MapLayer:
                return (T) new SolrotraMapLayer(item);
            case Line:
                return (T) new SolrotraLine(item);
            case Org:
                return (T) new SolrotraOrg(item);
            case Map:
                return (T) new SolrotraMap(item);
            case App:
                return (T) new SolrotraApp(item);
            case Group:
                return (T) new SolrotraGroup(item);
            case AppVerson:
                return (T) new SolrotraAppVerson(item);
            case Push:
                return (T) new SolrotraPush(item);
            case FenceEvnet:
                return (T) new SolrotraFenceEvent(item);
            case UserLocal:
                return (T) new SolrotraUserLocal(item);
            case Event:
                return (T) new SolrotraEvent(item);
            case EventType:
                return (T) new SolrotraEventType(item);
            case ApplyOrgRecord:
                return (T) new SolrotraApplyOrgRecord(item);
            case Device:
                return (T) new SolrotraDevice(item);
            case DeviceType:
                return (T) new SolrotraDeviceType(item);
            case OfflinePolygon:
                return (T) new SolrotraOfflinePolygon(item);
            case Icon:
                return (T) new SolrotraIcon(item);
            case IconType:
                return (T) new SolrotraIconType(item);
            case UserTrack:
                return (T) new SolrotraUserTrack(item);
        }
        // Reached for enum values with no case above, e.g. User or Account, which only the other
        // overloads handle.
        throw new SolrotraAnalysisException("未定义Cellsys类型");
    }

    /**
     * Only User and Account are accepted for a SubmitItem; every other type, including query-only
     * ones such as Map, ends in the exception below.
     */
    public T build(SubmitItem item, SolrotraType type) throws SolrotraAnalysisException {
        if (type == null) {
            throw new SolrotraAnalysisException("SolrotraType is null");
        }
        switch (type) {
            case User:
                return (T) new SolrotraUser(item);
            case Account:
                return (T) new SolrotraAccount(item);
        }
        throw new SolrotraAnalysisException("未定义Cellsys类型");
    }

    /**
     * Only Account is accepted for an OtherItem, so Account can be built from either a SubmitItem
     * or an OtherItem.
     */
    public T build(OtherItem item, SolrotraType type) throws SolrotraAnalysisException {
        if (type == null) {
            throw new SolrotraAnalysisException("SolrotraType is null");
        }
        switch (type) {
            case Account:
                return (T) new SolrotraAccount(item);
        }
        throw new SolrotraAnalysisException("未定义Cellsys类型");
    }
}
