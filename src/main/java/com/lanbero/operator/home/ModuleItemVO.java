/*
 * Builds the display data for one home-page module tile from a ModuleType. A chain of equality
 * checks picks the label from string resources, an icon resource id and a click listener. The
 * listener opens that module's screen, or for a few types only shows a toast. ModuleAdapter binds
 * each instance into its item layout, which reads these public fields.
 */
package com.lanbero.operator.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lanbero.base.tip.TipHelper;
import com.lanbero.operator.DataEntranceActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.coorperation.RollCallMainActivity;
import com.lanbero.operator.element.line.LineMainActivity;
import com.lanbero.operator.element.marker.MarkerMainActivity;
import com.lanbero.operator.element.marker.SelectMarkerTypeToViewActivity;
import com.lanbero.operator.element.polygon.PolygonMainActivity;
import com.lanbero.operator.equipment.EquMapActivity;
import com.lanbero.operator.event.EventMainActivity;
import com.lanbero.operator.event.SelectEventTypeActivity;
import com.lanbero.operator.message.AnnoucementListActivity;
import com.lanbero.operator.thematic.ThematicMainActivity;

public class ModuleItemVO{

    /**
     * Resolved once from the resources at construction, so it does not follow a later language
     * change unless the object is rebuilt.
     */
    public String moduleName;
    /**
     * A drawable resource id, not a loaded image; Marker and MarkerReport both use the same id.
     */
    public int modulePicResId;
    /**
     * Each listener captures the constructor's context and starts its screen from it, except
     * Event, which uses the tapped view's context.
     */
    public View.OnClickListener onClickListener;

    /**
     * Every ModuleType value has its own branch, so all three fields are always set; a null
     * moduleType throws at the first equals call.
     */
    public ModuleItemVO(Context context,ModuleType moduleType) {
        // Fetched once and shared by whichever branch matches.
        final Resources res = context.getResources();
        // Each enum constant matches exactly one branch, so the order of the branches does not
        // change the result.
        if (moduleType.equals(ModuleType.LayerGroup)) {
            this.moduleName = res.getString(R.string.module_name_layergroup);
            this.modulePicResId = R.drawable.ic_module_layergroup;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started from the captured constructor context, not from the view that was
                    // tapped.
                    ThematicMainActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.Equipment)) {
            this.moduleName = res.getString(R.string.module_name_equipment);
            this.modulePicResId = R.drawable.ic_module_equipment;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EquMapActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.Event)) {
            this.moduleName = res.getString(R.string.module_name_event);
            this.modulePicResId = R.drawable.ic_module_event;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This branch alone starts its screen from the tapped view's context instead
                    // of the captured one.
                    EventMainActivity.startActivity(v.getContext());
                }
            };
        } else if (moduleType.equals(ModuleType.Message)) {
            this.moduleName = res.getString(R.string.module_name_message);
            this.modulePicResId = R.drawable.ic_module_notice;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnnoucementListActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.Marker)) {
            // Opens the marker main screen; MarkerReport further down shows the same icon but
            // leads elsewhere.
            this.moduleName = res.getString(R.string.module_name_marker);
            this.modulePicResId = R.drawable.ic_module_marker;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarkerMainActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.Line)) {
            this.moduleName = res.getString(R.string.module_name_line);
            this.modulePicResId = R.drawable.ic_module_line;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LineMainActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.Polygon)) {
            this.moduleName = res.getString(R.string.module_name_polygon);
            this.modulePicResId = R.drawable.ic_module_polygon;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PolygonMainActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.More)) {
            this.moduleName = res.getString(R.string.module_name_more);
            this.modulePicResId = R.drawable.ic_module_more;
            // More, SOS and Task only show a short toast with fixed text; no screen is opened for
            // them.
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipHelper.toast(context, "more");
                }
            };
        } else if (moduleType.equals(ModuleType.Coorperation)) {
            // The cooperation tile opens the roll-call screen.
            this.moduleName = res.getString(R.string.module_name_coorperation);
            this.modulePicResId = R.drawable.ic_coorperation;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RollCallMainActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.data)) {
            // The constant is lowercase data, as declared in ModuleType.
            this.moduleName = res.getString(R.string.module_name_data);
            this.modulePicResId = R.drawable.ic_module_data;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataEntranceActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.SOS)) {
            this.moduleName = res.getString(R.string.module_name_sos);
            this.modulePicResId = R.drawable.ic_module_sos;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipHelper.toast(context, "sos");
                }
            };
        } else if (moduleType.equals(ModuleType.EventReport)) {
            // Event reporting opens event-type selection first, not the event main screen used by
            // Event.
            this.moduleName = res.getString(R.string.module_name_event_report);
            this.modulePicResId = R.drawable.ic_module_event_report;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectEventTypeActivity.startActivity(context);
                }
            };
        } else if (moduleType.equals(ModuleType.Task)) {
            this.moduleName = res.getString(R.string.module_name_event_task);
            this.modulePicResId = R.drawable.ic_module_task;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipHelper.toast(context, "任务");
                }
            };
        } else if (moduleType.equals(ModuleType.MarkerReport)) {
            // Reuses the marker icon but opens marker-type selection instead of the marker main
            // screen.
            this.moduleName = res.getString(R.string.module_name_marker_report);
            this.modulePicResId = R.drawable.ic_module_marker;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectMarkerTypeToViewActivity.startActivity(context);
                }
            };
        }
    }
}
