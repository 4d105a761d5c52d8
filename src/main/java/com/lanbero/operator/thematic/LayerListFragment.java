/*
 * Shows the layer list screen: the view model loads layers, the adapter displays them, and a row
 * tap asks the view model for that position's layer before opening its map. setVM creates the view
 * model, onCreateView wires the adapter, and onStart reloads the data each time the fragment
 * starts.
 */
package com.lanbero.operator.thematic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraLayer;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentThematicLayerListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Lists the loaded layers. Tapping one opens LayerMapActivity for the SolrotraLayer at that
 * position.
 */
public class LayerListFragment extends BaseFragment {

    FragmentThematicLayerListBinding binding;
    ILayerListVM layerListVM;
    LayerListAdapter adapter;

    @Override
    public IBaseVM setVM() {
        // Kept as a field so the click handler and loadData reach the same instance that holds the
        // loaded layers.
        layerListVM = new LayerListVM();
        return layerListVM;
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_thematic_layer_list, null, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new LayerListAdapter(getContext());
        adapter.setMyItemClickListener(new MyItemClickListener<ThematicItemVO>() {
            @Override
            public void onItemClick(ThematicItemVO vo, int position) {
                // The position indexes the view model's stored list, which lines up with the rows
                // because both come from the same loadLayer emission in the same order.
                layerListVM.onItemClick(position)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonViewObserver<SolrotraLayer>(getContext(), false) {
                            @Override
                            public void onNext1(SolrotraLayer solrotraLayer) {
                                LayerMapActivity.startActivity(getContext(), solrotraLayer);
                            }
                        });
            }
        });
        binding.setAdapter(adapter);
    }

    private void loadData() {
        layerListVM.loadLayer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<List<ThematicItemVO>>(getContext(), false) {
                    @Override
                    public void onNext1(List<ThematicItemVO> s3VOList) {
                        adapter.onRefreshData(s3VOList);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the rows each time the screen becomes visible again, for
        // instance after returning from a layer map.
        loadData();
    }



    public static LayerListFragment newInstance() {
        // The arguments bundle stays empty; this screen takes no parameters.
        Bundle args = new Bundle();
        LayerListFragment fragment = new LayerListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
