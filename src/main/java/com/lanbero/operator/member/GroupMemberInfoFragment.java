/*
 * A bottom panel on the map that shows one member's location info and lets the user dial that
 * member or open a chat. showInfo stores the member, binds a MemberLocationVO and shows the
 * fragment, and hide hides it. isShow records the state, so a show or hide transaction is
 * committed only when the state changes. The fragment must already be attached and its view
 * created, because showInfo uses binding and getFragmentManager. Before any showInfo call,
 * solrotraUserLocBean is null, so phone and chat report an error instead of acting.
 */
package com.lanbero.operator.member;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseFragment;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.R;
import com.lanbero.operator.ble.bean.CommCreateMarkerTelegram;
import com.lanbero.operator.chat.ChatActivity;
import com.lanbero.operator.common.data.ResDataManager;
import com.lanbero.operator.databinding.MapBottomGourpMemberInfoBinding;

public class GroupMemberInfoFragment extends BaseFragment implements IHandlerGroupMemberInfo{
    MapBottomGourpMemberInfoBinding binding;
    SolrotraUserLocal solrotraUserLocBean;
    /**
     * Starts false, so the first showInfo commits a show transaction and a hide before any show
     * commits nothing.
     */
    private boolean isShow = false;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_bottom_gourp_member_info, null,false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void phone() {
        if(solrotraUserLocBean!=null) {
            String phone = solrotraUserLocBean.getMobile();
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }else {
            loadError("无法获取到用户电话");
        }
    }

    @Override
    public void chat() {
        // Looks up the member record by the located user's id. If either the located user or that
        // record is missing, the method shows an error message.
        SolrotraMember member = solrotraUserLocBean == null ? null
                : ResDataManager.GpPerson.Member.syncLocalLoadByUserId(solrotraUserLocBean.getUser_id());
        if(solrotraUserLocBean==null||member==null) {
            loadError("获取用户信息异常，无法打开聊天界面");
            return;
        }

        ChatActivity.startActivity(getContext(), member.getUser_id(), 0);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public void hide() {
        // Commits a hide transaction only while the panel is shown, and clears isShow either way.
        if(isShow)
        getFragmentManager().beginTransaction().hide(this).commit();

        isShow = false;
    }

    @Override
    public void showInfo(SolrotraUserLocal solrotraUserLocBean) {
        this.solrotraUserLocBean = solrotraUserLocBean;
        binding.setVo(new MemberLocationVO(solrotraUserLocBean));
        if(!isShow)
        getFragmentManager().beginTransaction().show(this).commit();

        // Set after the check, so a second showInfo only rebinds the new member without committing
        // another show.
        isShow = true;
    }

    public void showInfo(CommCreateMarkerTelegram markerTelegram) {
        solrotraUserLocBean = solrotraUserLocBean;
        binding.setVo(new MemberLocationVO(solrotraUserLocBean));
        if(!isShow)
        getFragmentManager().beginTransaction().show(this).commit();

        isShow = true;
    }


    public static GroupMemberInfoFragment newInstance() {
        GroupMemberInfoFragment fragment = new GroupMemberInfoFragment();
        return fragment;
    }

    public boolean isShow() {
        return isShow;
    }
}
