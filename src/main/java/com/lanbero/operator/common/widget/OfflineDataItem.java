/*
 * Row for one offline data entry: a CircleIcon glyph, a name, and update and delete buttons. init
 * reads the name, glyph and glyph colour from attributes, and drawView pushes them into the views,
 * drawing the glyph over a transparent background. The views and buttons are public so the owner
 * can attach listeners and change them directly.
 */
package com.lanbero.operator.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbero.operator.R;

public class OfflineDataItem extends FrameLayout {
    Context mContext;

    View mView;

    public CircleIcon circleIcon;
    public TextView tvItemName;
    public String itemName;
    public String icon;
    public int iconColor;
    /**
     * These buttons get no listeners here; the owner wires the update and delete actions.
     */
    public TextView btnUpdate;
    public TextView btnDelete;

    public OfflineDataItem(@NonNull Context context) {
        this(context, null);
    }

    public OfflineDataItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineDataItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.widget_offline_data_item, this, true);

        circleIcon = mView.findViewById(R.id.icon);
        tvItemName = mView.findViewById(R.id.txt_title);
        btnUpdate = mView.findViewById(R.id.btn_update);
        btnDelete = mView.findViewById(R.id.btn_delete);

        TypedArray array = this.mContext.obtainStyledAttributes(attrs, R.styleable.OfflineDataItem);
        // Indices: 2 name, 0 glyph, 1 glyph colour, which defaults to transparent.
        String itemName = array.getString(2);
        String icon = array.getString(0);
        int iconColor = array.getColor(1, this.mContext.getColor(R.color.transparent));
        array.recycle();
        drawView(itemName, icon, iconColor);
    }

    private void drawView(String itemName, String icon, int iconColor) {
        this.itemName = itemName;
        this.icon = icon;
        this.iconColor = iconColor;

        // The background passed in is always transparent, and the size is the one the inner
        // CircleIcon read from its own attributes.
        circleIcon.drawView(icon, iconColor, mContext.getColor(R.color.transparent), circleIcon.size);
        tvItemName.setText(itemName);
    }
}
