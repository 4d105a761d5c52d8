/*
 * Screen for creating a new event type from a name and a description. onCreateView binds a fresh
 * CreateEventTypeVO and registers this fragment as the layout's handler. createEventType reads
 * vo.name and vo.desc at the moment it is called and passes them to the view model, observing the
 * result on the main thread. When the result is true it shows a success message and finishes the
 * host activity.
 */
package com.lanbero.operator.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentCreateEventTypeBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CreateEventTypeFragment extends BaseFragment implements IHandlerCreateEventType {

    FragmentCreateEventTypeBinding binding;
    ICreateEventTypeVM vm;

    @Override
    public IBaseVM setVM() {
        // Kept in a field because createEventType calls this same view model later.
        vm = new CreateEventTypeVM();

        return vm;
    }

    CreateEventTypeVO vo;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        setTitle("创建事件类型");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_event_type, null, false);
        // A new VO for each created view, so the form starts empty and earlier input is dropped.
        vo = new CreateEventTypeVO();
        binding.setVo(vo);
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void createEventType() {
        // observeOn moves the callback to the main thread, which the toast and finish() need.
        vm.createEventType(vo.name, vo.desc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(getContext(), false) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        // Only a true result closes the screen; a false value leaves the form open
                        // for another try.
                        if (aBoolean) {
                            loadSuccess("创建成功");
                            getActivity().finish();
                        }
                    }
                });
    }

    public static CreateEventTypeFragment newInstance() {


        // The bundle is empty because creating a type needs no input from the caller.
        Bundle args = new Bundle();

        CreateEventTypeFragment fragment = new CreateEventTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
