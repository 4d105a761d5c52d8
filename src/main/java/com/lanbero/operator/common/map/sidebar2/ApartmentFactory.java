/*
 * Presets for the sidebar sections, each building an Apartment with a fixed section title. Grid
 * sections use three columns spaced by interval_m. List sections use ListTemplate(), which has no
 * row gap, and instead pad the RecyclerView by interval_m on the left and right. The declared
 * Exception comes from the Apartment constructor, which throws only for an unknown template type,
 * and none of these presets passes one.
 */
package com.lanbero.operator.common.map.sidebar2;

import android.content.Context;

import com.lanbero.operator.R;

public class ApartmentFactory {
    public static Apartment createBaseMapApartment(Context context) throws Exception {
        Apartment apartment = new Apartment(context, "底图", new
                GridTemplate(context.getResources().getDimensionPixelOffset(R.dimen.interval_m), 3));
        return apartment;
    }

    public static Apartment createMarkerApartment(Context context) throws Exception {
        Apartment apartment = new Apartment(context, "标记", new ListTemplate());
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.interval_m);
        // setPadding sets all four sides, so any padding from the layout is replaced and only the
        // sides are inset.
        apartment.recyclerView.setPadding(padding, 0, padding, 0);
        return apartment;
    }

    public static Apartment createTestEquApartment(Context context) throws Exception {
        Apartment apartment = new Apartment(context, "轨迹", new ListTemplate());
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.interval_m);
        apartment.recyclerView.setPadding(padding, 0, padding, 0);
        return apartment;
    }

    public static Apartment createThematicApartment(Context context) throws Exception {
        Apartment apartment = new Apartment(context, "底图", new
                GridTemplate(context.getResources().getDimensionPixelOffset(R.dimen.interval_m), 3));
        return apartment;
    }

    public static Apartment createLayerApartment(Context context) throws Exception {
        Apartment apartment = new Apartment(context, "图层", new ListTemplate());
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.interval_m);
        apartment.recyclerView.setPadding(padding, 0, padding, 0);
        return apartment;
    }

    public static Apartment createMemberApartment(Context context) throws Exception {
        Apartment apartment = new Apartment(context, "成员", new ListTemplate());
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.interval_m);
        apartment.recyclerView.setPadding(padding, 0, padding, 0);
        return apartment;
    }
}
