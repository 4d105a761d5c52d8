/*
 * Turns a locally stored edit of a marker or an event into a display row. Both methods follow the
 * same steps: a label and color for the edit type, a label and button color for the sync state,
 * then the name, formatted edit time and ids copied across. Colors are resolved through
 * MyApplication.getInstance(), so the application instance must be available before either method
 * runs.
 */
package com.lanbero.operator.home;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.data.res.EditRecordBean;
import com.lanbero.util.DateTimeUtil;

/**
 * 描述本地编辑工厂
 */
public class ItemEditRecordVOFactory {

    /**
     * Builds a row for a marker edit. Edit type 1 means added, 2 deleted, 3 modified. The labels
     * and colors must stay identical to createForSolrotraEvent.
     */
    public static ItemEditRecordVO createForSolrotraMarker(EditRecordBean<SolrotraMarker> markerEditRecordBean) {
        // The row's icon style comes from the edited marker itself, so protogenesis must be
        // non-null or getStyle throws.
        ItemEditRecordVO itemEditRecordVO = new ItemEditRecordVO(markerEditRecordBean.protogenesis.getStyle());
        if (markerEditRecordBean.editType == 1) {
            itemEditRecordVO.editType = "新增";
            itemEditRecordVO.editTypeColor = MyApplication.getInstance().getColor(R.color.common_darkgreen);
        } else if (markerEditRecordBean.editType == 2) {
            itemEditRecordVO.editType = "删除";
            itemEditRecordVO.editTypeColor = MyApplication.getInstance().getColor(R.color.common_red);
        } else if (markerEditRecordBean.editType == 3) {
            itemEditRecordVO.editType = "修改";
            itemEditRecordVO.editTypeColor = MyApplication.getInstance().getColor(R.color.common_yellow);
        } else {
            // For any other edit type, such as 0 or 4, the row gets the fallback label and
            // editTypeColor stays at the int default 0.
            itemEditRecordVO.editType = "未定义编辑类型";
        }
        // The raw status is kept next to its label so callers can still test it as a number.
        itemEditRecordVO.commitStatuValue = markerEditRecordBean.commitStatu;
        // Only 1 counts as synced. Any other value, for example 0 or 2, shows the 同步 label with
        // the sea-blue button.
        if (markerEditRecordBean.commitStatu == 1) {
            itemEditRecordVO.commitStatu = "已同步";
            itemEditRecordVO.commitBtnColor = MyApplication.getInstance().getColor(R.color.common_disabled);
        } else {
            itemEditRecordVO.commitStatu = "同步";
            itemEditRecordVO.commitBtnColor = MyApplication.getInstance().getColor(R.color.common_seablue);
        }
        itemEditRecordVO.name = markerEditRecordBean.protogenesis.getName();
        // The timestamp is formatted once here, so the row stores text rather than the stamp.
        itemEditRecordVO.time = DateTimeUtil.timeStampToString(markerEditRecordBean.editTime);
        itemEditRecordVO.uid = markerEditRecordBean.uid;
        // Stores the edited marker's id, so a row can be traced back to its source object.
        itemEditRecordVO.markerId = markerEditRecordBean.protogenesis.getId();
        itemEditRecordVO.editTypeValue = markerEditRecordBean.editType;
        return itemEditRecordVO;
    }

    /**
     * Same mapping as createForSolrotraMarker but for an event edit. markerId receives the event's
     * id, so that field holds a marker id or an event id depending on which method built the row.
     */
    public static ItemEditRecordVO createForSolrotraEvent(EditRecordBean<SolrotraEvent> eventEditRecordBean) {
        ItemEditRecordVO itemEditRecordVO = new ItemEditRecordVO(eventEditRecordBean.protogenesis.getStyle());
        if (eventEditRecordBean.editType == 1) {
            itemEditRecordVO.editType = "新增";
            itemEditRecordVO.editTypeColor = MyApplication.getInstance().getColor(R.color.common_darkgreen);
        } else if (eventEditRecordBean.editType == 2) {
            itemEditRecordVO.editType = "删除";
            itemEditRecordVO.editTypeColor = MyApplication.getInstance().getColor(R.color.common_red);
        } else if (eventEditRecordBean.editType == 3) {
            itemEditRecordVO.editType = "修改";
            itemEditRecordVO.editTypeColor = MyApplication.getInstance().getColor(R.color.common_yellow);
        } else {
            itemEditRecordVO.editType = "未定义编辑类型";
        }
        itemEditRecordVO.commitStatuValue = eventEditRecordBean.commitStatu;
        // Same sync rule as for markers: only a status of 1 shows as synced.
        if (eventEditRecordBean.commitStatu == 1) {
            itemEditRecordVO.commitStatu = "已同步";
            itemEditRecordVO.commitBtnColor = MyApplication.getInstance().getColor(R.color.common_disabled);
        } else {
            itemEditRecordVO.commitStatu = "同步";
            itemEditRecordVO.commitBtnColor = MyApplication.getInstance().getColor(R.color.common_seablue);
        }
        itemEditRecordVO.name = eventEditRecordBean.protogenesis.getName();
        itemEditRecordVO.time = DateTimeUtil.timeStampToString(eventEditRecordBean.editTime);
        itemEditRecordVO.uid = eventEditRecordBean.uid;
        itemEditRecordVO.markerId = eventEditRecordBean.protogenesis.getId();
        itemEditRecordVO.editTypeValue = eventEditRecordBean.editType;
        return itemEditRecordVO;
    }
}
