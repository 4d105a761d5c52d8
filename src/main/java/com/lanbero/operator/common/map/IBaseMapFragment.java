/*
 * Declares the map screen's side-menu building, its item selection callback, and two replaceable
 * views, a coating view and a bottom view, each set and then shown or hidden separately.
 */
package com.lanbero.operator.common.map;

import android.view.SubMenu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

public interface IBaseMapFragment {

    void addMenuItem(int groupId, int id, String title);

    void addMenuItem(SubMenu subMenu, int groupId, int id, String title);

    SubMenu addMenuGroup(String title);

    void setOnItemSelected(NavigationView.OnNavigationItemSelectedListener onItemSelected);

    void setCoatingView(View coatingView);

    void showCoatingView(boolean isShow);

    void setBottomView(View bottomView);

    void showBottomView(boolean isShow);

}
