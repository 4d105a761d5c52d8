/*
 * Shows an AMap MapView in a layout that also holds a top and a bottom overlay frame and an
 * end-side navigation drawer, and gives subclasses helpers for drawing on the map. onCreateView
 * inflates the layout, looks up the frames and the drawer, creates the map, and only then calls
 * the afterInitComplete hook. A subclass can therefore rely on all of them there. The fragment
 * lifecycle callbacks are passed on to the MapView. Marker taps keep at most one info window open,
 * and a tap on empty map closes it.
 */
package com.lanbero.operator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lanbero.operator.center.offlinepolygon.OfflinePolygonTileProvider;
import com.lanbero.operator.common.map.AMapCircleVO;
import com.lanbero.operator.common.map.AMapMarkerVO;
import com.lanbero.operator.common.map.AMapPolygonVO;
import com.lanbero.operator.common.map.AMapPolylineVO;
import com.lanbero.operator.common.map.IBaseMapFragment;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class MapFragment extends BaseFragment2 implements IBaseMapFragment {
    View mView;
    AMap mAMap;
    MapView mMapView;
    /**
     * The single highlight marker placed by showSelectedMarkerAndMoveCamera; it is null until the
     * first selection and again after removeSelectMarker.
     */
    protected Marker selectedMarker;
    /**
     * The marker whose info window is currently shown, kept so that the next marker tap or map tap
     * can hide it.
     */
    private Marker infoWindowMarker;
    /**
     * Created lazily by showTileOverlay on the first request to show it, and afterwards only
     * toggled between visible and hidden.
     */
    protected TileOverlay tileOverlay;
    FrameLayout flBottom;
    FrameLayout flCoating;
    SideBarManager sideBarManager;

    protected FrameLayout getBottomFrameLayout(){
        return flBottom;
    }

    /**
     * 初始化完成后
     * */
    protected void afterInitComplete(){};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is attached by the fragment framework.
        mView = inflater.inflate(R.layout.fragment_main_map, null);
        initView();
        initAMap(savedInstanceState);
        // Runs last so an override finds the frames, the side bar and the map already set up.
        afterInitComplete();
        return mView;
    }
    private void initView() {
        flCoating = mView.findViewById(R.id.fl_map_coating_top);
        flBottom =  mView.findViewById(R.id.fl_map_coating_bottom);
        // The side bar looks up its views in mView, so this must run after inflation.
        sideBarManager = new SideBarManager();
        sideBarManager.initDrawerLayout();
    }

    private void initAMap(Bundle savedInstanceState) {
        // If the view is being rebuilt while an older MapView is still held, that older one is
        // destroyed before the new one replaces it.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = mView.findViewById(R.id.amap);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        //设置属性
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//定位按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//设置地图旋转
        mAMap.getUiSettings().setTiltGesturesEnabled(false);//设置地图倾斜

        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(infoWindowMarker!=null){
                    infoWindowMarker.hideInfoWindow();
                }
                infoWindowMarker = marker;
                infoWindowMarker.showInfoWindow();
                // Returning true consumes the tap, so the SDK's own marker-click handling does not
                // run; the previous info window was hidden first so that only one is ever open.
                return true;
            }
        });

        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Only hides the window; infoWindowMarker is not cleared here.
                if (infoWindowMarker != null) {
                    infoWindowMarker.hideInfoWindow();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map state is written into outState before the superclass saves its own.
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The MapView needs each of these lifecycle events forwarded so that its rendering and
     * resources follow the fragment's state.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map after the fragment is destroyed, so the drawing helpers must not be
        // called after this.
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Example: the first call with true creates the overlay with OfflinePolygonTileProvider, shown
     * by default. A later false hides it, and true shows the same overlay again. A false before
     * any creation does nothing.
     */
    protected void showTileOverlay(boolean visible){
        if(visible){
            if (tileOverlay == null) {
                tileOverlay = mAMap.addTileOverlay(new TileOverlayOptions()
                        .tileProvider(new OfflinePolygonTileProvider()));
            }else{
                tileOverlay.setVisible(visible);
            }
        }else{
            if (tileOverlay != null) {
                tileOverlay.setVisible(visible);
            }
        }
    }

    @Override
    public SubMenu addMenuGroup(String title) {
        return sideBarManager.addMenuGroup(title);
    }

    @Override
    public void addMenuItem(int groupId, int itemId, String title) {
        sideBarManager.addMemu(groupId, itemId, title);
    }

    @Override
    public void addMenuItem(SubMenu subMenu, int groupId, int itemId, String title) {
        sideBarManager.addMemu(subMenu, groupId, itemId, title);
    }

    @Override
    public void setOnItemSelected(NavigationView.OnNavigationItemSelectedListener listener) {
        sideBarManager.setNavigationItemSelectedListener(listener);
    }

    @Override
    public void setBottomView(View view) {
        // Removing the old children first keeps at most one view in the bottom frame, so each call
        // replaces the previous one.
        if(flBottom.getChildCount()>0) flBottom.removeAllViews();
        flBottom.addView(view);
    }

    @Override
    public void showBottomView(boolean show) {
        // GONE rather than INVISIBLE, so the hidden frame takes no layout space.
        flBottom.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void setCoatingView(View view) {
        // Same replace-then-add rule as setBottomView, applied to the top overlay frame.
        if(flCoating.getChildCount()>0) flCoating.removeAllViews();
        flCoating.addView(view);
    }

    @Override
    public void showCoatingView(boolean show) {
        flCoating.setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * Wraps the drawer layout and its NavigationView; every method works on views found in mView,
     * so it is usable only after initDrawerLayout.
     */
    public class SideBarManager{
        public DrawerLayout drawerLayout;
        NavigationView navigationView;
        View headView;
        /**
         * Keeps at most one header: the previous one, if any, is removed before the new one is
         * added.
         */
        public void addHeaderView(View headView){
            if(this.headView!=null){
                navigationView.removeHeaderView(this.headView);
                this.headView = null;
            }
            this.headView = headView;
            navigationView.addHeaderView(headView);
        }
        public void initDrawerLayout(){
            drawerLayout = mView.findViewById(R.id.drawer_layout);
            // Locked closed, so the user cannot swipe the drawer open; it opens only through
            // showSideBar or showOrHideSideBar.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            navigationView = mView.findViewById(R.id.nav_view);
        }

        public void setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener listener){
            navigationView.setNavigationItemSelectedListener(listener);
        }

        public SubMenu addMenuGroup(String title){
            return navigationView.getMenu().addSubMenu(title);
        }

        public MenuItem addMemu(int groupId, int itemId, String title){
            return addMemu(null,groupId, itemId, title);
        }

        /**
         * With a null subMenu the item goes into the top-level menu; every item is added with
         * order 0.
         */
        public MenuItem addMemu(SubMenu subMenu, int groupId, int itemId, String title){
            if(subMenu!=null){
                return subMenu.add(groupId, itemId,0, title);
            }
            return navigationView.getMenu().add(groupId, itemId, 0, title);
        }

        public void showOrHideSideBar(){
            // The drawer sits at Gravity.END, so every check, open and close here uses that side.
            if(drawerLayout.isDrawerOpen(Gravity.END)){
                drawerLayout.closeDrawer(Gravity.END);
            }else{
                drawerLayout.openDrawer(Gravity.END);
            }
        }
        public void clearSubMenu(SubMenu subMenu){
            subMenu.clear();
        }
        public void clearAll(){
            // Clears every menu item, including submenus, then removes the header that
            // addHeaderView stored.
            navigationView.getMenu().clear();
            navigationView.removeHeaderView(headView);
        }

        public void showSideBar(boolean show){
            if(show){
                drawerLayout.openDrawer(Gravity.END);
            }else{
                drawerLayout.closeDrawer(Gravity.END);
            }
        }
    }


    /**
     * Reuses one highlight marker. The first call creates it at the tapped marker's position,
     * anchored bottom-centre. Later calls move it and set its z-index one above the tapped marker,
     * so a marker at 3 gives 4 and the highlight draws on top. The camera is then centred on that
     * position at the current zoom.
     */
    protected void showSelectedMarkerAndMoveCamera(Marker marker){

        LatLng latLng = marker.getPosition();
        if (selectedMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.anchor(0.5f, 1);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_selected_marker));
            selectedMarker = mAMap.addMarker(options);
        } else {
            MarkerOptions selectedMarkerOptions = selectedMarker.getOptions();
            selectedMarkerOptions.position(latLng);
            selectedMarkerOptions.zIndex(marker.getOptions().getZIndex() + 1);
            selectedMarker.setMarkerOptions(selectedMarkerOptions);
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Clears the field after removal so that the next selection creates a fresh marker.
     */
    protected void removeSelectMarker() {
        if (selectedMarker != null) {
            selectedMarker.remove();
            selectedMarker = null;
        }
    }

    /**
     * A null icon leaves the SDK's default marker image, and an empty or null snippet is not set.
     * The marker is added at once and returned so the caller can update or remove it.
     */
    public Marker drawMarker(LatLng latLng, BitmapDescriptor icon, String snippet, float zIndex, float rotateAngle){
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if(icon!=null) options.icon(icon);
        if(!TextUtils.isEmpty(snippet)) options.snippet(snippet);
        options.zIndex(zIndex);
        options.rotateAngle(rotateAngle);
        Marker marker = mAMap.addMarker(options);
        return marker;
    }

    /**
     * Same as the five-argument version, except that no rotation is set.
     */
    public Marker drawMarker(LatLng latLng, BitmapDescriptor icon, String snippet, float zIndex){
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if(icon!=null) options.icon(icon);
        if(!TextUtils.isEmpty(snippet)) options.snippet(snippet);
        options.zIndex(zIndex);
        Marker marker = mAMap.addMarker(options);
        return marker;
    }

    /**
     * The value object's text becomes the marker's snippet.
     */
    public Marker drawMarker(AMapMarkerVO vo){
        Marker marker = drawMarker(vo.getLatLng(),vo.getIcon(),vo.getText(),vo.getzIndex());
        return marker;
    }
    public Marker drawMarker(AMapMarkerVO vo, float rotateAngle){
        Marker marker = drawMarker(vo.getLatLng(),vo.getIcon(),vo.getText(),vo.getzIndex(),rotateAngle);
        return marker;
    }

    /**
     * The line runs through the points in list order, using the value object's width, colour and
     * z-index.
     */
    public Polyline drawLine(AMapPolylineVO vo){
        PolylineOptions options = new PolylineOptions();
        options.addAll(vo.getLatLngs());
        options.width(vo.getStrokeWidth());
        options.color(vo.getStokeColor());
        options.zIndex(vo.getzIndex());
        Polyline polyline = mAMap.addPolyline(options);
        return polyline;
    }

    /**
     * The points are passed to the SDK in the given order; the stroke and fill colours are packed
     * colour ints.
     */
    public Polygon drawPolygon(List<LatLng> latLngs, int stokeColor, float strokeWidth, int fillColor, float zIndex){
        PolygonOptions options = new PolygonOptions();
        options.addAll(latLngs);
        options.strokeWidth(strokeWidth);
        options.strokeColor(stokeColor);
        options.fillColor(fillColor);
        options.zIndex(zIndex);
        Polygon polygon = mAMap.addPolygon(options);
        return polygon;
    }

    public Polygon drawPolygon(AMapPolygonVO vo){
        Polygon polygon = drawPolygon(vo.getLatLngs(), vo.getStokeColor(), vo.getStrokeWidth(), vo.getFillColor(), vo.getzIndex());
        return polygon;
    }

    public Circle drawCircle(LatLng latLng,  double radius,int stokeColor, float strokeWidth, int fillColor, float zIndex){
        CircleOptions options = new CircleOptions();
        // Every property is set in one chained builder, and the circle is added to the map
        // immediately.
        options.center(latLng).radius(radius).strokeColor(stokeColor).strokeWidth(strokeWidth).fillColor(fillColor).zIndex(zIndex);
        Circle circle = mAMap.addCircle(options);
        return circle;
    }

    public Circle drawCircle(AMapCircleVO vo){
        Circle circle = drawCircle(vo.getCenter(), vo.getRadius(), vo.getStokeColor(), vo.getStrokeWidth(), vo.getFillColor(), vo.getzIndex());
        return circle;
    }
}
