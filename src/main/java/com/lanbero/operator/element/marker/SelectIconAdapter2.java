/*
 * Uses the same sticky-section layout as SelectIconAdapter, but for IconType2 and Icon2. Each
 * item's SVG data is rendered into a Bitmap tinted with the icon's own fill colour and opacity.
 * Any exception while rendering shows an error drawable in that row, so one bad icon only affects
 * its own cell.
 */
package com.lanbero.operator.element.marker;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.QDLoadingItemView;
import com.lanbero.operator.common.utils.SvgUtil;
import com.lanbero.util.ColorUtil;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;

public class SelectIconAdapter2 extends QMUIDefaultStickySectionAdapter<IconType2, Icon2> {

    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        View underlineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_icon_section, parent, false);
        return new ViewHolder(underlineView);
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        View underlineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_icon2, parent, false);
        return new ViewHolder(underlineView);
    }

    @Override
    protected ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        return new ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<IconType2, Icon2> section) {
        super.onBindSectionHeader(holder, position, section);
        TextView headerView = holder.itemView.findViewById(R.id.txt_title);
        // The header text comes from the name of the wrapped solrotraIconType, not from a field on
        // IconType2 itself.
        headerView.setText(section.getHeader().solrotraIconType.getName());
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<IconType2, Icon2> section, int itemIndex) {
        super.onBindSectionItem(holder, position, section, itemIndex);
        ImageView iconView = holder.itemView.findViewById(R.id.icon);
        // The item is found by adapter position; section and itemIndex are not used.
        Icon2 icon = getSectionItem(position);
        try {
            // ColorUtil.parseColor turns the fill colour and opacity into one int, and
            // SvgUtil.drawBMP uses that colour to paint the path data. A null solrotraIcon or
            // unparsable data ends up in the catch below.
            Bitmap bitmap = SvgUtil.drawBMP(icon.solrotraIcon.getData(), ColorUtil.parseColor(icon.solrotraIcon.getFill_color(), icon.solrotraIcon.getFill_opacity()));
            iconView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // The error drawable is loaded through the application instance rather than through
            // the holder's context.
            iconView.setImageDrawable(MyApplication.getInstance().getDrawable(R.drawable.picture_icon_data_error));
            e.printStackTrace();
        }
    }
}
