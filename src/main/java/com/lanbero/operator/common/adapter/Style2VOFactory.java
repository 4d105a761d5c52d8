/*
 * Builds Style2VO rows for the Style2Adapter lists. Sources are map elements (marker, line and
 * polygon types and instances), event types, events, device names and roll-call records. Each
 * method creates a fresh VO and fills whichever of index, colors, icon glyph, font family, title
 * and goText it needs. Rows for styled elements take their color from the element style and fall
 * back to a fixed theme color if parsing throws. Marker and event rows use a map icon looked up
 * from the style's icon class, with font family 2; the other rows use a fixed glyph from a string
 * resource, with family 1.
 */
package com.lanbero.operator.common.adapter;

import com.lanbero.solrotra_rx.core.SolrotraEvent;
import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.core.SolrotraIconType;
import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.solrotra_rx.core.SolrotraMarker;
import com.lanbero.solrotra_rx.core.SolrotraMarkerType;
import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.utils.IconFontUtil;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.lanbero.operator.coorperation.bean.MyOriginateRollCall;
import com.lanbero.operator.coorperation.bean.RollCallTableBean;
import com.lanbero.util.ColorUtil;

public class Style2VOFactory {

    /**
     * Row for a marker type in a settings list: the index is the id as text, and goText is the
     * fixed 点击设置 label.
     */
    public static Style2VO createMarkerTypeList(SolrotraMarkerType markerType) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = markerType.getId() + "";
        // Any exception from parsing the style color or opacity falls back to the theme blue, so a
        // bad color value still yields a row.
        try {
            style2VO.iconColor = ColorUtil.parseColor(markerType.getStyle().getColor(), markerType.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        // formatFontClass normalizes the style's icon class before getMapIcon looks it up; the
        // resulting glyph belongs to font family 2.
        style2VO.icon = IconFontUtil.getMapIcon(MyApplication.getInstance().getApplicationContext(), IconFontUtil.formatFontClass(markerType.getStyle().getIcon()));
        style2VO.goText = "点击设置";
        style2VO.title = markerType.getName();
        style2VO.iconFamily = 2;
        return style2VO;
    }

    /**
     * Same as createMarkerTypeList but for a single marker, with the 查看地图 label as goText.
     */
    public static Style2VO createMarkerList(SolrotraMarker marker) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = marker.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(marker.getStyle().getColor(), marker.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = IconFontUtil.getMapIcon(MyApplication.getInstance().getApplicationContext(), IconFontUtil.formatFontClass(marker.getStyle().getIcon()));
        style2VO.goText = "查看地图";
        style2VO.title = marker.getName();
        style2VO.iconFamily = 2;
        return style2VO;
    }

    /**
     * Sidebar variant: identical to createMarkerList except that goText is empty.
     */
    public static Style2VO createMarkerListForSidebar(SolrotraMarker marker) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = marker.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(marker.getStyle().getColor(), marker.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = IconFontUtil.getMapIcon(MyApplication.getInstance().getApplicationContext(), IconFontUtil.formatFontClass(marker.getStyle().getIcon()));
        style2VO.goText = "";
        style2VO.title = marker.getName();
        style2VO.iconFamily = 2;
        return style2VO;
    }

    /**
     * Line rows use the fixed icon_xian glyph from font family 1 rather than a style icon; only
     * the color comes from the style.
     */
    public static Style2VO createLineTypeList(SolrotraLineType lineType) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = lineType.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(lineType.getStyle().getColor(), lineType.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_xian);
        style2VO.goText = "点击设置";
        style2VO.title = lineType.getName();
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Row for a line instance, with the 查看地图 label.
     */
    public static Style2VO createLineList(SolrotraLine line) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = line.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(line.getStyle().getColor(), line.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_xian);
        style2VO.goText = "查看地图";
        style2VO.title = line.getName();
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Sidebar variant of createLineList, with empty goText.
     */
    public static Style2VO createLineListForSidebar(SolrotraLine line) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = line.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(line.getStyle().getColor(), line.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_xian);
        style2VO.goText = "";
        style2VO.title = line.getName();
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Row for a polygon type, using the fixed icon_quyu1 glyph in family 1 and the 点击设置 label.
     */
    public static Style2VO createPolygonTypeList(SolrotraPolygonType polygonType) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = polygonType.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(polygonType.getStyle().getColor(), polygonType.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_quyu1);
        style2VO.goText = "点击设置";
        style2VO.title = polygonType.getName();
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Sidebar polygon row; goText is empty.
     */
    public static Style2VO createPolygonListForSidebar(SolrotraPolygon polygon) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = polygon.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(polygon.getStyle().getColor(), polygon.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_quyu1);
        style2VO.goText = "";
        style2VO.title = polygon.getName();
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Row for a polygon instance, with the 查看地图 label.
     */
    public static Style2VO createPolygonList(SolrotraPolygon polygon) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = polygon.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(polygon.getStyle().getColor(), polygon.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_seablue);
        }
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_quyu1);
        style2VO.goText = "查看地图";
        style2VO.title = polygon.getName();
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Every field keeps its default: null strings, zero colors, showGoIcon true and iconFamily 1.
     */
    public static Style2VO createEmptyVO() {
        Style2VO style2VO = new Style2VO();
        return style2VO;
    }

    /**
     * Resolves a color resource through the application singleton, so that singleton must exist
     * before any factory method runs.
     */
    private static int getColor(int rid) {
        return MyApplication.getInstance().getApplicationContext().getColor(rid);
    }

    /**
     * Event type row: it uses the red theme colors instead of blue, takes goText from the type's
     * description, and draws the style icon in family 2.
     */
    public static Style2VO createForEventTypeList(SolrotraEventType eventType) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = eventType.getId() + "";
        try {
            // When parsing fails, the fallback here is the theme red, matching the red background.
            style2VO.iconColor = ColorUtil.parseColor(eventType.getStyle().getColor(), eventType.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_red);
        }
        style2VO.iconBgColor = getColor(R.color.common_red_shallow);
        style2VO.icon = IconFontUtil.getMapIcon(MyApplication.getInstance().getApplicationContext(), IconFontUtil.formatFontClass(eventType.getStyle().getIcon()));
        style2VO.goText = eventType.getDescription();
        style2VO.title = eventType.getName();
        style2VO.iconFamily = 2;
        return style2VO;
    }

    /**
     * Same as createForEventTypeList but for a single event.
     */
    public static Style2VO createForEventList(SolrotraEvent event) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = event.getId() + "";
        try {
            style2VO.iconColor = ColorUtil.parseColor(event.getStyle().getColor(), event.getStyle().getOpacity());
        } catch (Exception e) {
            style2VO.iconColor = getColor(R.color.common_red);
        }
        style2VO.iconBgColor = getColor(R.color.common_red_shallow);
        style2VO.icon = IconFontUtil.getMapIcon(MyApplication.getInstance().getApplicationContext(), IconFontUtil.formatFontClass(event.getStyle().getIcon()));
        style2VO.goText = event.getDescription();
        style2VO.title = event.getName();
        style2VO.iconFamily = 2;
        return style2VO;
    }

    /**
     * Row for a named device: the name serves as both index and title, and the colors and glyph
     * are fixed, so no style is parsed.
     */
    public static Style2VO createTestEqu(String equName) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = equName;
        style2VO.iconColor = getColor(R.color.common_seablue);
        style2VO.iconBgColor = getColor(R.color.common_seablue_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_marker);
        style2VO.goText = "查看近一百条轨迹";
        style2VO.title = equName;
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Row for a roll call the current user started. goText shows received members over all
     * members; for example, 3 of 5 gives "3/5".
     */
    public static Style2VO createForMyRollCall(MyOriginateRollCall rollCall) {
        Style2VO style2VO = new Style2VO();
        style2VO.iconColor = getColor(R.color.common_olivegreen);
        style2VO.iconBgColor = getColor(R.color.common_olivegreeng_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_groups);
        style2VO.iconFamily = 1;

        // rollcallId serves as both the row index and the source of the start time.
        style2VO.index = rollCall.rollcallId + "";
        style2VO.goText = rollCall.receiveMembers.size() + "/" + rollCall.allMembers.size();
        // Multiplying by 1000L makes the product a long even if the id is an int; an id of
        // 1,600,000,000 becomes 1,600,000,000,000 before formatting.
        style2VO.title = "发起时间:" + MyTimeUtil.timeStampToString(rollCall.rollcallId * 1000L);
        return style2VO;
    }

    /**
     * 收到的点名
     */
    public static Style2VO createForReceiveRollCall() {
        // Only the icon, colors and family are set; index, title and goText stay null for the
        // caller to fill.
        Style2VO style2VO = new Style2VO();
        style2VO.iconColor = getColor(R.color.common_olivegreen);
        style2VO.iconBgColor = getColor(R.color.common_olivegreeng_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_groups);
        style2VO.iconFamily = 1;
        return style2VO;
    }

    /**
     * Row for a stored roll-call record; goText depends on the tag and on whether the record's
     * userId matches the logged-in user.
     */
    public static Style2VO createForRollCall(RollCallTableBean rollCall) {
        Style2VO style2VO = new Style2VO();
        style2VO.index = Long.toString(rollCall.rollCallId);
        style2VO.iconColor = getColor(R.color.common_olivegreen);
        style2VO.iconBgColor = getColor(R.color.common_olivegreeng_shallow);
        style2VO.icon = MyApplication.getInstance().getString(R.string.icon_groups);
        style2VO.iconFamily = 1;

        // With tag 0 and the current user as initiator, goText is the fixed "0/x". With tag 0 and
        // another user, it gives that user id after 发起人:. Any other tag leaves goText empty.
        if(rollCall.tag == 0 && rollCall.userId == AccountBusiness.getSolrotraAccount().getSolrotraUser().getId()){
            style2VO.goText = "0/x";
        }else if(rollCall.tag == 0 && rollCall.userId != AccountBusiness.getSolrotraAccount().getSolrotraUser().getId()){
            style2VO.goText = "发起人:" + rollCall.userId;
        }else{
            style2VO.goText = "";
        }
        // Uses the same 1000L scaling as createForMyRollCall.
        style2VO.title = "发起时间:" + MyTimeUtil.timeStampToString(rollCall.rollCallId * 1000L);
        return style2VO;
    }

    /**
     * 图标选择列表项
     */
    public static Style2VO createForIconSelect(SolrotraIconType iconType){
        // Only index and title are set; the colors stay 0, icon stays null and family stays 1.
        Style2VO vo = new Style2VO();
        vo.index = iconType.getId()+"";
        vo.title = iconType.getName();
        return vo;
    }
}
