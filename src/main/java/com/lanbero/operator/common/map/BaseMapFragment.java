/*
 * Abstract fragment that hosts an AMap MapView with top and bottom overlay frames, a my-location
 * button, a layer toggle and a right-side navigation drawer. Subclasses pick a full- or
 * half-height layout through setMapViewMode, supply the map view model through setVM, and run
 * their own setup in afterInitComplete. The layout is inflated once and cached in mView. initAMap
 * reads mView, so the inflater overload must have built the layout before the map is set up. The
 * fragment forwards its own lifecycle callbacks to the MapView.
 */
package com.lanbero.operator.common.map;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanbero.base.BaseFragment;
import com.lanbero.operator.R;
import com.lanbero.operator.center.offlinepolygon.OfflinePolygonTileProvider;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.google.android.material.navigation.NavigationView;

public abstract class BaseMapFragment extends BaseFragment implements IBaseMapFragment,IHandlerBaseMap {

    /**
     * These are the only values accepted from setMapViewMode. Any other value reports an error,
     * finishes the activity and returns no view.
     */
    protected final int MAPVIEW_MODE_MATCH_PARENT_HEIGHT = 0;
    protected final int MAPVIEW_MODE_HALF_HEIGHT = 1;
    protected MapView mapView;
    IBaseMapVM baseMapVM;
    protected AMap mAMap;

    protected TileOverlay tileOverlay;

    View mView;
    FrameLayout fl_map_coating_top;
    FrameLayout fl_map_coating_bottom;
    ImageButton imgBtnMyLocation;
    ImageButton imgBtnLayerChange;
    int mapType = 1;
    protected SideBarManager sideBarManager;

    /**
     * A single highlight marker reused across selections. It is created on the first selection and
     * removed and cleared by removeSelectMarker.
     */
    protected Marker selectedMarker;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // The inflated view outlives view recreation. On reuse it is detached from its old parent,
        // because Android throws when a view that already has a parent is added to another.
        if (mView == null) {
            // The subclass value can be read twice here, so setMapViewMode must return the same
            // value on each call.
            if (setMapViewMode() == MAPVIEW_MODE_MATCH_PARENT_HEIGHT) {
                mView = inflater.inflate(R.layout.fragment_map_base, null);
            } else if (setMapViewMode() == MAPVIEW_MODE_HALF_HEIGHT) {
                mView = inflater.inflate(R.layout.fragment_half_map_base, null);
            } else {
                loadError("未定义的mapViewMode值");
                getActivity().finish();
                return null;
            }
            // The child lookups and the side bar setup run only when the layout is first inflated,
            // so the cached view keeps its listeners and menus.
            initCoatingView(mView);
            initBottomView(mView);
            initSideBar(mView);
        } else {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mView);
            }
        }
        return mView;
    }

    private void initCoatingView(View mView) {
        fl_map_coating_top = mView.findViewById(R.id.fl_map_coating_top);
        fl_map_coating_bottom = mView.findViewById(R.id.fl_map_coating_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The map is set up before the view model is read, so setAMap below receives a ready AMap.
        initAMap(savedInstanceState);
        baseMapVM = (IBaseMapVM) baseVM;
        // setVM returns null when its view model cannot be built; the activity is finishing then.
        if (baseMapVM == null) {
            return view;
        }
        // The map is handed over first, so afterInitComplete and the default-position move can
        // rely on the view model already holding it.
        baseMapVM.setAMap(mAMap);
        afterInitComplete();
        if (autoMoveDefaultPosition()) {
            baseMapVM.moveToDefaultPosition();
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs these forwarded calls to save and restore its state and to pause, resume
        // and release its rendering. Each forward touches mapView without a null check, so it
        // relies on initAMap having run.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    private void initBottomView(View mView) {
        imgBtnMyLocation = mView.findViewById(R.id.imgBtn_loc);
        imgBtnMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMyPosition();
            }
        });
        imgBtnLayerChange = mView.findViewById(R.id.imgBtn_layer_change);
        imgBtnLayerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMapLayer();
            }
        });
    }

    @Override
    public void moveMyPosition() {
        baseMapVM.moveToMyLocation();
    }

    @Override
    public void changeMapLayer() {
        // Any type other than normal, satellite included, switches back to normal. Only normal
        // switches to satellite.
        if (mAMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * 设置是否使用默认的定位系统
     */
    protected void setVisibleOfDefaultLocationBtn(boolean isVisibility) {
        imgBtnMyLocation.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否使用默认的图层切换
     */
    protected void setVisisbleIfDefaultLayerChangeBtn(boolean isVisibility) {
        imgBtnLayerChange.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化侧边栏
     */
    private void initSideBar(View mView) {
        sideBarManager = new SideBarManager();
        sideBarManager.initDrawerLayout(mView);
    }

    private void initAMap(Bundle savedInstanceState) {
        // The MapView is looked up only once, but its onCreate runs on every view creation with
        // that call's saved state.
        if (mapView == null) {
            mapView = mView.findViewById(R.id.amap);
        }
        // 执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // The AMap is fetched and configured once. Its built-in location button, zoom controls,
        // rotation and tilt gestures are turned off, and the fragment's own imgBtn_loc button
        // handles locating.
        if (mAMap == null) {
            mAMap = mapView.getMap();
            mAMap.getUiSettings().setMyLocationButtonEnabled(false);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.getUiSettings().setTiltGesturesEnabled(false);
        }
    }

    /**
     * On the first show the overlay is added with an OfflinePolygonTileProvider. Later calls only
     * toggle its visibility, and hiding before any show does nothing.
     */
    protected void showTileOverlay(boolean isShow) {
        if (isShow) {
            if (tileOverlay == null) {
                tileOverlay = mAMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(new OfflinePolygonTileProvider()));
            } else {
                tileOverlay.setVisible(isShow);
            }
        } else {
            if (tileOverlay != null) {
                tileOverlay.setVisible(isShow);
            }
        }
    }

    @Override
    public SubMenu addMenuGroup(String title) {
        return sideBarManager.addMenuGroup(title);
    }

    @Override
    public void addMenuItem(int groupId, int id, String title) {
        sideBarManager.addMemu(groupId, id, title);
    }

    @Override
    public void addMenuItem(SubMenu subMenu, int groupId, int id, String title) {
        sideBarManager.addMemu(subMenu, groupId, id, title);
    }

    @Override
    public void setOnItemSelected(NavigationView.OnNavigationItemSelectedListener listener) {
        sideBarManager.setNavigationItemSelectedListener(listener);
    }

    /**
     * Wraps the drawer and its NavigationView. initDrawerLayout must run before any other method,
     * because they all use drawerLayout or navigationView. The drawer is locked closed, so it
     * cannot be swiped open and opens only through showOrHideSideBar or showSideBar at
     * Gravity.END.
     */
    public class SideBarManager {
        public DrawerLayout drawerLayout;
        NavigationView navigationView;
        View headView;

        public void addHeaderView(View headerView) {
            // Only one header is kept at a time. Any previous header is removed before the new one
            // is added.
            if (this.headView != null) {
                navigationView.removeHeaderView(headView);
                headView = null;
            }
            this.headView = headerView;
            navigationView.addHeaderView(headerView);
        }

        public void initDrawerLayout(View mView) {
            drawerLayout = mView.findViewById(R.id.drawer_layout);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            navigationView = mView.findViewById(R.id.nav_view);
        }

        public void setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener listener) {
            navigationView.setNavigationItemSelectedListener(listener);
        }

        public SubMenu addMenuGroup(String title) {
            return navigationView.getMenu().addSubMenu(title);
        }

        public MenuItem addMemu(int groupId, int id, String title) {
            // A null submenu places the item in the top-level menu.
            return addMemu(null, groupId, id, title);
        }

        public MenuItem addMemu(@Nullable SubMenu subMenu, int groupId, int id, String title) {
            if (subMenu != null) {
                // Every item is given order 0, so items in a group appear in the order they were
                // added.
                return subMenu.add(groupId, id, 0, title);
            } else {
                return navigationView.getMenu().add(groupId, id, 0, title);
            }
        }

        public void showOrHideSideBar() {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else {
                drawerLayout.openDrawer(Gravity.END);
            }
        }

        public void clearSubMenu(SubMenu subMenu) {
            subMenu.clear();
        }

        public void clearAll() {
            navigationView.getMenu().clear();
            // Clears all items, including those inside submenus, and removes the header most
            // recently added.
            navigationView.removeHeaderView(headView);
        }

        public void showSideBar(boolean isShow) {
            if (isShow) {
                drawerLayout.openDrawer(Gravity.END);
            } else {
                drawerLayout.closeDrawer(Gravity.END);
            }
        }
    }

    /**
     * 是否显示我的位置
     */
    public void showMyLocation(boolean isShow) {
        baseMapVM.showMyLocation(isShow);
    }

    protected FrameLayout getBottomFrameLayout() {
        return fl_map_coating_bottom;
    }

    @Override
    public void setBottomView(View view) {
        // Any previous content is removed, so the frame holds only the given view. setCoatingView
        // does the same for the top frame.
        if (fl_map_coating_bottom.getChildCount() > 0) {
            fl_map_coating_bottom.removeAllViews();
        }
        fl_map_coating_bottom.addView(view);
    }

    @Override
    public void showBottomView(boolean isVisibility) {
        fl_map_coating_bottom.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCoatingView(View view) {
        if (fl_map_coating_top.getChildCount() > 0) {
            fl_map_coating_top.removeAllViews();
        }
        fl_map_coating_top.addView(view);
    }

    @Override
    public void showCoatingView(boolean isVisibility) {
        fl_map_coating_top.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    protected void showSelectedMarkerAndMoveCamera(Marker target) {
        LatLng latLng = target.getPosition();
        // The first selection creates the marker, anchored at bottom centre (0.5, 1) so the icon's
        // tip sits on the position. Later selections move the same marker and set its zIndex one
        // above the target's; for example, a target at zIndex 3 puts the highlight at 4 so it
        // draws on top.
        if (selectedMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.anchor(0.5f, 1f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_selected_marker));
            selectedMarker = mAMap.addMarker(markerOptions);
        } else {
            MarkerOptions markerOptions = selectedMarker.getOptions();
            markerOptions.position(latLng);
            markerOptions.zIndex(target.getOptions().getZIndex() + 1);
            selectedMarker.setMarkerOptions(markerOptions);
        }
        // Recentres immediately without animation and keeps the current zoom.
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    protected void removeSelectMarker() {
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
    }

    /**
     * 显示mapView范围大小
     */
    public abstract int setMapViewMode();

    /**
     * 设置MapVM
     */
    @Override
    public abstract IBaseMapVM setVM();

    /**
     * When this returns true, the camera moves to the view model's default position after
     * afterInitComplete has run.
     */
    public abstract boolean autoMoveDefaultPosition();

    public abstract void afterInitComplete();

}
