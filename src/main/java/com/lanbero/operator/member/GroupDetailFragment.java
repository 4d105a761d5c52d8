/*
 * Shows one group's members and offers three actions: member locations on a map, fence events, and
 * the group chat. setVM builds a GroupDetailVM from the arguments set by newInstance, creates the
 * member adapter, and subscribes to the member query on the main thread to refill that adapter.
 * initAdapter writes to binding, so onCreateView must have run before setVM. If building the view
 * model fails, an error is shown and the hosting activity is closed. A tapped member opens
 * ChatActivity with the member's user id and 0; chat() passes the group id and 1.
 */
package com.lanbero.operator.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraGroup;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.R;
import com.lanbero.operator.chat.ChatActivity;
import com.lanbero.operator.common.CommonViewObserver;
import com.lanbero.operator.databinding.FragmentGroupDetailBinding;
import com.lanbero.operator.event.FenceEventListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class GroupDetailFragment extends BaseFragment implements IHandlerGroupDetail{
    FragmentGroupDetailBinding binding;
    MemberAdapter memberAdapter;
    IGroupDetailVM vm;

    @Override
    public IBaseVM setVM() {
        try {
            // A fragment created without newInstance has no arguments, so the constructor throws
            // here and control falls into the catch.
            vm = new GroupDetailVM(getArguments());
            initAdapter();
            vm.loadMembers()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonViewObserver<List<SolrotraMember>>(getContext(), false) {
                        @Override
                        public void onNext1(List<SolrotraMember> solrotraMemberList) {
                            // GroupDetailVM turns a null result into an empty list, so the adapter
                            // receives a list it can show as its placeholder row.
                            memberAdapter.onRefreshData(solrotraMemberList);
                        }
                    });
            return vm;
        } catch (Exception e) {
            e.printStackTrace();
            loadError("获取数据异常");
            getActivity().finish();
            return null;
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_detail, null, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    private void initAdapter() {
        memberAdapter = new MemberAdapter(getContext(), new MyItemClickListener<SolrotraMember>() {
            @Override
            public void onItemClick(SolrotraMember solrotraMember, int position) {
                ChatActivity.startActivity(getContext(), solrotraMember.getUser_id(), 0);
            }
        });
        binding.setMemberAdapter(memberAdapter);
    }

    /**
     * The group is carried in the arguments under "solrotraGroup", where GroupDetailVM reads it
     * back.
     */
    public static GroupDetailFragment newInstance(SolrotraGroup solrotraGroup) {
        Bundle args = new Bundle();
        args.putSerializable("solrotraGroup", solrotraGroup);
        GroupDetailFragment fragment = new GroupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void memberLocation() {
        // Passes the group held by the view model, which is the one read from the arguments.
        MemberLocationMapActivity.startActivity(getContext(), vm.getGroup());
    }

    @Override
    public void memberEvent() {
        FenceEventListActivity.startActivity(getContext());
    }

    @Override
    public void chat() {
        ChatActivity.startActivity(getContext(),vm.getGroup().getId(),1);
    }
}
