/*
 * Map screen for picking points. Once the base map fragment finishes setting up, it sets the
 * title, shows the user's location and lays a button overlay over the map. Taps on the overlay go
 * to onClick, which adds the current location as a point, clears all points, or hands the list
 * back to the calling activity and closes.
 */
package com.lanbero.operator.common.selectpos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbero.operator.R;
import com.lanbero.operator.common.map.BaseMapFragment;
import com.lanbero.operator.common.map.IBaseMapVM;

import java.util.ArrayList;

public class SelectPostionFragment extends BaseMapFragment implements View.OnClickListener {

    SelectPositonVM vm;
    LinearLayout llAddLine;
    ImageView ivLine;
    ImageView ivCancle;
    ImageView ivConfirm;
    ImageButton iBtnAddLineType;

    @Override
    public IBaseMapVM setVM() {
        // Kept in a field as well as returned, so onClick can call the SelectPositonVM methods
        // directly.
        vm = new SelectPositonVM();
        return vm;
    }

    @Override
    public void afterInitComplete() {
        setTitle("坐标选择");
        showMyLocation(true);
        initCoatingView();
    }

    private void initCoatingView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.map_coating_line_manager, null);
        llAddLine = view.findViewById(R.id.ll_add_fence);
        ivLine = view.findViewById(R.id.iv_marker);
        ivCancle = view.findViewById(R.id.iv_cancle);
        ivConfirm = view.findViewById(R.id.iv_confirm);
        iBtnAddLineType = view.findViewById(R.id.ibtn_add_fence_type);
        // This fragment is the click listener for each overlay button, and onClick tells them
        // apart by view id.
        ivLine.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
        iBtnAddLineType.setOnClickListener(this);
        setCoatingView(view);
    }


    public static SelectPostionFragment newInstance() {
        Bundle args = new Bundle();
        SelectPostionFragment fragment = new SelectPostionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setMapViewMode() {
        return 0;
    }

    @Override
    public boolean autoMoveDefaultPosition() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_marker) {
            // The point is already stored when addPosition returns, and subscribing just takes the
            // single emitted value.
            vm.addPosition().subscribe();
        } else if (v.getId() == R.id.iv_cancle) {
            vm.clear();
        } else if (v.getId() == R.id.iv_confirm) {
            Intent intent = new Intent();
            // The cast holds because SelectPositonVM creates its list as an ArrayList; the caller
            // must read the key "latlngs" from the result Intent.
            intent.putParcelableArrayListExtra("latlngs", (ArrayList<? extends Parcelable>) vm.getPositionList());
            // The result is set before finish so that it is delivered when the activity closes.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
