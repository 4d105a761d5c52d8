/*
 * Row state for one base map. The constructor picks the display name and preview drawable from the
 * type and starts the row unselected, while onSelect and cancleSelect switch the text colour and
 * the mask visibility.
 */
package com.lanbero.operator.common.map.sidebar;

import android.view.View;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.common.map.BaseMapType;

public class SelectBaseMapVO {
    public BaseMapType index;
    public int imgDrawableId;
    public String basemapName;

    public int txtColor;
    public int selectedMaskedVisible;
    public SelectBaseMapVO(BaseMapType index) {
        this.index = index;
        txtColor = getUnSelectedColor();
        selectedMaskedVisible = View.GONE;
        // Normal and any other value fall to the default branch and get the standard map; a null
        // type makes the switch throw NullPointerException.
        switch (index){
            case White: basemapName =  "白昼底图";imgDrawableId = R.drawable.white_base_map;break;
            case Satellite: basemapName =  "卫星底图";imgDrawableId = R.drawable.satellite_base_map;break;
            case Normal:
            default: basemapName =  "标准底图";imgDrawableId = R.drawable.normal_base_map; break;
        }
    }

    public void onSelect() {
        // Colours are looked up from the application context on each call.
        txtColor = getSelectedColor();
        selectedMaskedVisible = View.VISIBLE;
    }


    public void cancleSelect() {
        txtColor = getUnSelectedColor();
        selectedMaskedVisible = View.GONE;
    }

    private int getSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_seablue);
    }

    private int getUnSelectedColor() {
        return MyApplication.getInstance().getApplicationContext().getColor(R.color.common_content);
    }

}
