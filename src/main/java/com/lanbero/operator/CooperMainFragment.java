/*
 * Hosts four child fragments in one container and switches between them from a radio group, while
 * an add button opens event-type selection. initFragments either picks up fragments the child
 * manager has already restored by tag, or adds all four with only the map fragment visible.
 * changeFragment then hides whichever fragment is visible and shows the chosen one in a single
 * transaction. The binding must be inflated before initFragments, because the container id is read
 * from it.
 */
package com.lanbero.operator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.center.CenterFragment;
import com.lanbero.operator.chat.ChatListFragment2;
import com.lanbero.operator.databinding.FragmentMainCooperBinding;
import com.lanbero.operator.event.SelectEventTypeActivity;
import com.lanbero.operator.member.MemberFragment;

import java.util.List;

/**
 * 首页
 *
 */
public class CooperMainFragment extends BaseFragment {


    /**
     * Each child is registered in the child manager under the tags home, chat, group and center,
     * and changeFragment relies on those tags.
     */
    MainMapFragment homePageFragment ;
    ChatListFragment2  chatListFragment ;
    MemberFragment memberFragment ;
    CenterFragment myCenterFragment ;
    FragmentMainCooperBinding binding ;


    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_cooper, null, false);
        initFragments();
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectEventTypeActivity.startActivity(getContext());
            }
        });
        binding.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    // A checked id outside btn1 to btn4 switches nothing but still hides the
                    // toolbars. Exceptions from changeFragment or from the activity cast are
                    // passed to loadError.
                    switch (checkedId) {

                        case R.id.btn1:
                            changeFragment(homePageFragment);
                            break;
                        case R.id.btn2:
                            changeFragment(chatListFragment);
                            break;
                        case R.id.btn3:
                            changeFragment(memberFragment);
                            break;
                        case R.id.btn4:
                            changeFragment(myCenterFragment);
                            break;
                    }
                    ((BaseActivity)getActivity()).hideTooleBars(true);
                } catch (Exception e) {
                    loadError(e.getMessage());
                }
            }
        });
        return binding.getRoot();
    }

    private void initFragments() {
        // The home tag alone stands for all four, since they are added in one transaction. After
        // recreation the manager has already restored them, and adding new instances would stack
        // duplicates in the container.
        if (getChildFragmentManager().findFragmentByTag("home") != null) {
            homePageFragment = (MainMapFragment) getChildFragmentManager().findFragmentByTag("home");
            chatListFragment = (ChatListFragment2) getChildFragmentManager().findFragmentByTag("chat");
            memberFragment = (MemberFragment) getChildFragmentManager().findFragmentByTag("group");
            myCenterFragment = (CenterFragment) getChildFragmentManager().findFragmentByTag("center");
            return;
        }
        homePageFragment = MainMapFragment.newInstance();
        chatListFragment = ChatListFragment2.newInstance();
        memberFragment = MemberFragment.newInstance();
        myCenterFragment = CenterFragment.newInstance();
        // Added in one commit, with three hidden so only the map fragment shows at start. commit
        // is asynchronous, so the fragments are not yet in getFragments when this method returns.
        getChildFragmentManager().beginTransaction()
                .add(binding.fragmentContainer.getId(),homePageFragment,"home")
                .add(binding.fragmentContainer.getId(),chatListFragment,"chat").hide(chatListFragment)
                .add(binding.fragmentContainer.getId(),memberFragment,"group").hide(memberFragment)
                .add(binding.fragmentContainer.getId(),myCenterFragment,"center").hide(myCenterFragment)
                .commit();
    }

    @Override
    public IBaseVM setVM() {
        // This fragment has no view model.
        return null;
    }

    /**
     * Matches by tag, so the target must have been added with one, and the method throws if no
     * fragment in the manager shares it. If several fragments are visible, the last visible one in
     * list order is hidden. Choosing the already visible fragment hides and shows it in the same
     * transaction, so it stays visible.
     */
    void changeFragment(Fragment fragment) throws Exception {
        Fragment showFragment = null ;
        boolean isfound = false ;
        List<Fragment> fragments =  getChildFragmentManager().getFragments();
        for (Fragment item : fragments) {
            if (!isfound) {
                isfound = fragment.getTag().equals(item.getTag());
            }
            if (!item.isHidden()) {
                showFragment = item;
            }
        }
        if (!isfound)
            throw new Exception("该Fragment没有实现加入到fragmentManager");
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (showFragment != null) {
            ft.hide(showFragment);
        }
        ft.show(fragment);
        ft.commit();

    }

    public static CooperMainFragment newInstance() {
        // Passes an empty arguments bundle; the shown code reads no arguments.
        Bundle args = new Bundle();
        CooperMainFragment fragment = new CooperMainFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
