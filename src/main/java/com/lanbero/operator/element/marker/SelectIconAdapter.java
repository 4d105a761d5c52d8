/*
 * Binds a sticky-section list of icons grouped by IconType: each header shows the group's name,
 * each item draws its Icon into a CircleIcon, and loading rows use a QDLoadingItemView. The QMUI
 * base adapter picks which view holder to create for each row and calls the bind methods with the
 * adapter position.
 */
package com.lanbero.operator.element.marker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbero.operator.R;
import com.lanbero.operator.common.QDLoadingItemView;
import com.lanbero.operator.common.widget.CircleIcon;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;

public class SelectIconAdapter extends QMUIDefaultStickySectionAdapter<IconType, Icon> {


    @Override
    protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        View underlineView = LayoutInflater.from(parent.getContext())
                                           .inflate(R.layout.item_select_icon_section, parent, false);
        return new ViewHolder(underlineView);
    }

    @Override
    protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        View underlineView = LayoutInflater.from(parent.getContext())
                                           .inflate(R.layout.item_select_icon, parent, false);
        return new ViewHolder(underlineView);
    }

    @Override
    protected ViewHolder onCreateSectionLoadingViewHolder(ViewGroup parent) {
        return new ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<IconType, Icon> section) {
        // The base bind runs first, and the title text is then set from the header's name field.
        super.onBindSectionHeader(holder, position, section);
        TextView headerView = holder.itemView.findViewById(R.id.txt_title);
        headerView.setText(section.getHeader().name);
    }

    @Override
    protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<IconType, Icon> section, int itemIndex) {
        super.onBindSectionItem(holder, position, section, itemIndex);
        CircleIcon iconView = holder.itemView.findViewById(R.id.icon);
        // The icon family is set to 2 before drawView, the same value SymbolEditFragment uses for
        // its preview.
        iconView.setIconFamily(2);
        // The item is looked up by adapter position rather than by section and itemIndex. The
        // view's current icon colour, background and size are passed back in, so only the glyph
        // changes from row to row.
        iconView.drawView(getSectionItem(position).icon, iconView.getIconColor(), iconView.getBgColor(), iconView.getSize());
    }
}
