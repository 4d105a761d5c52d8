/*
 * Shows a data entry screen by inflating a data-bound layout, giving it a ModuleAdapter and
 * filling that adapter with a fixed list of five module items. onCreateView sets the title,
 * inflates the binding, creates the adapter and then loads the data. That order matters because
 * loadData writes into moduleAdapter, which would still be null if loading ran first. No view
 * model is used.
 */
package com.lanbero.operator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.databinding.FragmentDataEntranceBinding;
import com.lanbero.operator.home.ModuleAdapter;
import com.lanbero.operator.home.ModuleItemVO;
import com.lanbero.operator.home.ModuleType;

import java.util.ArrayList;
import java.util.List;

public class DataEntranceFragment extends BaseFragment {
    FragmentDataEntranceBinding binding;
    ModuleAdapter moduleAdapter;
    @Override
    protected View onCreateView(LayoutInflater inflater) {
        setTitle("数据");
        // The layout is inflated with a null parent and attachToRoot false, so the root view is
        // returned unattached.
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_data_entrance,null,false);
        initModuleAdapter();
        loadData();
        return binding.getRoot();
    }

    private void initModuleAdapter() {
        moduleAdapter=new ModuleAdapter(getContext());
        binding.setAdapter(moduleAdapter);
    }

    private void loadData() {
        // The five entries and their order are fixed here, and the adapter receives them all in
        // one refresh call.
        List<ModuleItemVO> list=new ArrayList<>();
        list.add(new ModuleItemVO(getContext(), ModuleType.LayerGroup));
        list.add(new ModuleItemVO(getContext(), ModuleType.Event));
        list.add(new ModuleItemVO(getContext(), ModuleType.Marker));
        list.add(new ModuleItemVO(getContext(), ModuleType.Line));
        list.add(new ModuleItemVO(getContext(), ModuleType.Polygon));
        moduleAdapter.onRefreshData(list);
    }


    public static DataEntranceFragment newInstance() {
        Bundle args = new Bundle();
        DataEntranceFragment fragment = new DataEntranceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }
}
