/*
 * Builds one titled sidebar section: a header TextView above a RecyclerView, inflated from
 * layout_apartment. The constructor reads a Template and sets up the RecyclerView from it, either
 * as a vertical list with an optional gap under each row or as a grid with a given column count.
 * No adapter is set here, so callers fill the public recyclerView field and place getRootView()
 * into a parent, as MapSideBarManager2.addApartment does.
 */
package com.lanbero.operator.common.map.sidebar2;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyGridItemDecoration;

/**
 * 侧边栏布局单元
 */
public class Apartment {

    private View rootView;
    public String section;
    public TextView txtSection;
    public RecyclerView recyclerView;

    /**
     * Keeps the field and the header text in step, so txtSection must already be bound; the
     * constructor calls it only after findViewById for that reason.
     */
    public void setSection(String section) {
        this.section = section;
        txtSection.setText(section);
    }

    public Apartment(Context context, String section, Template template) throws Exception {
        // Inflated with no parent, so the root has no layout params until whoever adds it supplies
        // them.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_apartment, null, false);
        txtSection = rootView.findViewById(R.id.section);
        recyclerView = rootView.findViewById(R.id.recycleView);
        setSection(section);
        if (template.type == Template.TYPE_LIST) {
            // The cast relies on the subclass constructor having set type, so a ListTemplate
            // always arrives here.
            ListTemplate listTemplate = (ListTemplate) template;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            if (listTemplate.getDividerHeight() > 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Overrides any default offsets with a gap of dividerHeight pixels under
                        // each row only; ListTemplate() has height 0, so no decoration is added
                        // for it.
                        outRect.set(0, 0, 0, listTemplate.getDividerHeight());
                    }
                });
            }
        } else if (template.type == Template.TYPE_GRID) {
            GridTemplate gridTemplate = (GridTemplate) template;
            recyclerView.setLayoutManager(new GridLayoutManager(context, gridTemplate.getSpanCount()));
            if (gridTemplate.getDividerHeight() > 0) {
                recyclerView.addItemDecoration(new MyGridItemDecoration(gridTemplate.getDividerHeight()));
            }
        } else {
            // Any type other than TYPE_LIST or TYPE_GRID stops construction here.
            throw new Exception("未定义的Template type");
        }
    }


    public View getRootView() {
        return rootView;
    }
}
