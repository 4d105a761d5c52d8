/*
 * A map screen for managing lines, with a tabbed bottom panel and an overlay of buttons. setVM
 * creates the LineManagerVM held in viewModel. afterInitComplete sets up location, the bottom tabs
 * and the overlay. The tab fragment calls back through IViewLineManager: page changes switch which
 * overlay controls are visible, and a loaded list comes in through showAllLine. Overlay buttons
 * add points, clear them, or send them to AddLineActivity. AddLineTypeActivity runs for a result,
 * and onActivityResult puts the returned type into the type list.
 */
package com.lanbero.operator.element.line;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbero.solrotra_rx.core.SolrotraLine;
import com.lanbero.solrotra_rx.core.SolrotraLineType;
import com.lanbero.operator.R;
import com.lanbero.operator.common.exception.MyException;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;

import java.util.List;

/**
 * 路线管理
 */
public class LineManagerFragment extends BaseMapFragment implements IViewLineManager, View.OnClickListener {

    LinearLayout llAddLine;
    ImageView ivLine, ivCancle, ivConfirm;
    ImageButton iBtnAddLineType;

    ILineManagerVM viewModel;

    LineManagerTabFragment lineManagerTabFragment;

    @Override
    public IBaseMapVM setVM() {
        // The same instance is both returned to the base class and stored, so map drawing and
        // camera calls here act on the base class's view model.
        return viewModel = new LineManagerVM();
    }

    @Override
    public int setMapViewMode() {
        return 1;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return true;
    }

    @Override
    public void afterInitComplete() {
        setTitle("路线管理");
        showMyLocation(true);
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.map_common_bottom_view, null);
        // The tab fragment is added to the container taken from bottomView before that view is
        // handed to the map.
        initBottomView(bottomView);
        setBottomView(bottomView);

        View coatingView = LayoutInflater.from(getContext()).inflate(R.layout.map_coating_line_manager, null);
        // The fields set here are read by the page-change callbacks, so this has to run before any
        // tab switch.
        initCoatingView(coatingView);
        setCoatingView(coatingView);
    }

    public void initBottomView(View bottomView) {
        FrameLayout flContent = bottomView.findViewById(R.id.fl_map_bottom_contnet);
        lineManagerTabFragment = LineManagerTabFragment.newInstance();
        // The callback is set before the commit so the tab fragment can pass it on to its list
        // fragment at once.
        lineManagerTabFragment.setiViewLineManager(this);
        getChildFragmentManager().beginTransaction().add(flContent.getId(), lineManagerTabFragment).commit();
    }

    public void initCoatingView(View coatingView) {
        llAddLine = coatingView.findViewById(R.id.ll_add_fence);
        ivLine = coatingView.findViewById(R.id.iv_marker);
        ivCancle = coatingView.findViewById(R.id.iv_cancle);
        ivConfirm = coatingView.findViewById(R.id.iv_confirm);
        iBtnAddLineType = coatingView.findViewById(R.id.ibtn_add_fence_type);

        ivLine.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
        iBtnAddLineType.setOnClickListener(this);
    }

    @Override
    public void showAllLine(List<SolrotraLine> list) {
        viewModel.drawLines(list);//描线
        if (list != null && list.size()>0) {
            onLineClick(list.get(0));//取列表中的第一个元素，将镜头移到该路线
        }
    }

    @Override
    public void onLineClick(SolrotraLine solrotraLine) {
        viewModel.moveCameraToLine(solrotraLine);
    }

    @Override
    public void onLineListFragmentShow() {
        // Visibility by page: the list page hides both controls, the add page shows only the point
        // controls, and the type page shows only the add-type button.
        llAddLine.setVisibility(View.GONE);
        iBtnAddLineType.setVisibility(View.GONE);
    }

    @Override
    public void onAddLineFragmentShow() {
        llAddLine.setVisibility(View.VISIBLE);
        iBtnAddLineType.setVisibility(View.GONE);
    }

    @Override
    public void onLineTypeListtFragmentShow() {
        llAddLine.setVisibility(View.GONE);
        iBtnAddLineType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLineBtnClick() {
        // Each tap adds one coordinate, the position viewModel.getLatLng returns, to the add-line
        // tab's list.
        lineManagerTabFragment.getAddLineFragment().addCoordinates(viewModel.getLatLng());
    }

    @Override
    public void onCancleBtnClick() {
        lineManagerTabFragment.getAddLineFragment().clearAll();
    }

    @Override
    public void onConfirmBtnClick() {
        // If getCoordinates throws MyException, its message is shown and AddLineActivity is not
        // started.
        try {
            AddLineActivity.startActivity(getContext(),lineManagerTabFragment.getAddLineFragment().getCoordinates());
        } catch (MyException e) {
            loadError(e.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 matches the request made in addLineType; cancelled results are ignored.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            loadSuccess("添加区域类型成功");
            // A null data Intent or missing extras throws inside this try, and the error is shown
            // instead of crashing.
            try {
                SolrotraLineType solrotraLineType = (SolrotraLineType) data.getExtras().getSerializable("SolrotraLineType");
                lineManagerTabFragment.getLineTypeListFragment().addLineType(solrotraLineType);
            } catch (Exception e) {
                loadError("显示新区域类型异常:"+e.getMessage());
            }
        }
    }

    @Override
    public void addLineType() {
        // Starting from this fragment routes the result to the onActivityResult above, with
        // request code 4.
        AddLineTypeActivity.startActivityForResult(this,4);
    }

    public static LineManagerFragment newInstance() {
        LineManagerFragment fragment = new LineManagerFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id; any other id is ignored.
        if (v.getId() == R.id.iv_marker) {//打点
            onLineBtnClick();
        } else if (v.getId() == R.id.iv_cancle) {//清空点
            onCancleBtnClick();
        } else if (v.getId() == R.id.iv_confirm) {//确定
            onConfirmBtnClick();
        } else if (v.getId() == R.id.ibtn_add_fence_type) {
            addLineType();
        }
    }
}
