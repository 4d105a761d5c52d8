/*
 * Runs the map screen for fences. It draws them through FenceManagerVM, hosts
 * FenceManagerTabFragment in the bottom panel and overlays controls for picking points and adding
 * types. afterInitComplete builds the bottom panel and the overlay, and the tab fragment then
 * calls back through IViewFenceManager to draw fences, focus a fence and switch which overlay
 * controls are visible. The marker, cancel and confirm buttons add the view model's current point
 * to the add-fence list, clear it, or send the collected points to AddPolygonActivity. The
 * add-type button starts AddPolygonTypeActivity with request code 4, and its result is appended to
 * the type list.
 */
package com.lanbero.operator.element.polygon;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbero.solrotra_rx.core.SolrotraPolygon;
import com.lanbero.solrotra_rx.core.SolrotraPolygonType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;

import java.util.List;

public class FenceManagerFragment extends BaseMapFragment implements IViewFenceManager, View.OnClickListener {

    IFenceManagerVM viewModel;

    @Override
    public IBaseMapVM setVM() {
        // The same instance is returned to the base class and kept here for drawing, camera moves
        // and reading the current point.
        viewModel = new FenceManagerVM();
        return viewModel;
    }

    FenceManagerTabFragment fenceManagerTabFragment;

    /**
     * These stay null until initCoatingView runs from afterInitComplete, and the visibility
     * callbacks depend on them.
     */
    LinearLayout llAddFence;
    ImageView ivMarker;
    ImageView ivCancle;
    ImageView ivConfirm;
    ImageButton iBtnAddFenceType;


    @Override
    public void afterInitComplete() {
        setTitle("区域管理");
        showMyLocation(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.map_common_bottom_view, null);
        initBottomView(contentView);
        setBottomView(contentView);

        View coatingView = LayoutInflater.from(getContext()).inflate(R.layout.map_coating_fence_manager, null);
        initCoatingView(coatingView);
        setCoatingView(coatingView);
    }

    public void initBottomView(View contentView) {
        FrameLayout fl_content = contentView.findViewById(R.id.fl_map_bottom_contnet);
        fenceManagerTabFragment = FenceManagerTabFragment.newInstance();
        // The tab fragment receives this fragment as its callback before it is added, so its
        // children can report back.
        fenceManagerTabFragment.setiViewFenceManager(this);
        getChildFragmentManager().beginTransaction().add(fl_content.getId(), fenceManagerTabFragment).commit();
    }

    public void initCoatingView(View coatingView) {
        llAddFence = coatingView.findViewById(R.id.ll_add_fence);
        ivMarker = coatingView.findViewById(R.id.iv_marker);
        ivCancle = coatingView.findViewById(R.id.iv_cancle);
        ivConfirm = coatingView.findViewById(R.id.iv_confirm);
        iBtnAddFenceType = coatingView.findViewById(R.id.ibtn_add_fence_type);

        // All four controls share onClick, which dispatches on the view id.
        ivMarker.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
        iBtnAddFenceType.setOnClickListener(this);
    }

    @Override
    public void showAllFence(List<SolrotraPolygon> list) {
        // Draws the whole list first, then focuses the camera on the first fence. For a null or
        // empty list it only draws.
        viewModel.drawFences(list);
        //切换到第一个区域
        if (list != null && list.size() > 0) {
            onFenceClick(list.get(0));
        }
    }

    @Override
    public void onFenceClick(SolrotraPolygon data) {
        viewModel.moveCameraToFence(data);
    }

    @Override
    public void onFenceListFragmentShow() {
        // With the fence list tab shown, the point controls and the add-type button are both
        // hidden.
        llAddFence.setVisibility(View.GONE);
        iBtnAddFenceType.setVisibility(View.GONE);
    }

    @Override
    public void onAddFenceFragmentShow() {
        // With the add-fence tab shown, only the point controls are visible.
        llAddFence.setVisibility(View.VISIBLE);
        iBtnAddFenceType.setVisibility(View.GONE);
    }

    @Override
    public void onFenceTypeListtFragmentShow() {
        llAddFence.setVisibility(View.GONE);
        // With the type list tab shown, only the add-type button is visible.
        iBtnAddFenceType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerBtnClick() {
        // Appends whatever point the view model reports as current to the add-fence list.
        fenceManagerTabFragment.getAddFenceFragment().addCoordinates(viewModel.getLatLng());
    }

    @Override
    public void onCancleBtnClick() {
        fenceManagerTabFragment.getAddFenceFragment().clearAll();
    }

    @Override
    public void onConfirmBtnClick() {
        try {
            // A MyException from starting AddPolygonActivity with the collected points is shown as
            // an error, and no screen opens.
            AddPolygonActivity.startActivity(getContext(), fenceManagerTabFragment.getAddFenceFragment().getCoordinates());
        } catch (MyException e) {
            loadError(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 matches the request code passed in addFenceType, and results that are not
        // RESULT_OK are ignored.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                loadSuccess("添加区域类型成功");
                try {
                    // Reads the new type under "SolrotraPolygonType". A missing intent, missing
                    // extras or a wrong type reaches the catch and leaves the list unchanged.
                    SolrotraPolygonType solrotraPolygonType = (SolrotraPolygonType) data.getExtras().getSerializable("SolrotraPolygonType");
                    fenceManagerTabFragment.getFenceTypeListFragment().addFenceType(solrotraPolygonType);
                } catch (Exception e) {
                    loadError("显示新区域类型异常:"+e.getMessage());
                }
            }
        }
    }

    @Override
    public void addFenceType() {
        // The result comes back through onActivityResult under request code 4.
        AddPolygonTypeActivity.startActivityForResult(this, 4);
    }

    public static FenceManagerFragment newInstance() {
        return new FenceManagerFragment();
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return true;
    }

    @Override
    public int setMapViewMode() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_marker) {
            this.onMarkerBtnClick();
        } else if (v.getId() == R.id.iv_cancle) {
            this.onCancleBtnClick();
        } else if (v.getId() == R.id.iv_confirm) {
            this.onConfirmBtnClick();
        } else if (v.getId() == R.id.ibtn_add_fence_type) {
            addFenceType();
        }
    }


}
