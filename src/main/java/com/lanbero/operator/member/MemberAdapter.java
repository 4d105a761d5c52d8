/*
 * Shows SolrotraMember rows in a RecyclerView, each marked online or offline, or one placeholder
 * row when there are no members. refreshOnlineState keeps only the online entries of a routing
 * table and redraws every row. Binding then marks a member online when its user id matches any
 * kept entry's memberId. The placeholder text carries a clickable span that calls the
 * EmptyViewClick set through setEmptyViewClick. A tap on a member row goes to the listener from
 * the constructor. Until refreshOnlineState is first called, every member shows as offline.
 */
package com.lanbero.operator.member;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanbero.base.BaseBindViewHolder;
import com.lanbero.base.BaseBindingAdapter;
import com.lanbero.base.MyItemClickListener;
import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.R;
import com.lanbero.operator.common.IconBitmapManager;
import com.lanbero.operator.databinding.ItemMemberBinding;
import com.lanbero.operator.databinding.LayoutEmptyBinding;
import com.lanbero.operator.service.RoutingTableBean;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseBindingAdapter<SolrotraMember, BaseBindViewHolder> {
    /**
     * getItemViewType returns these two view types and onCreateVH switches on them, so both must
     * use the same values.
     */
    private final int ITEMTYPE_EMPTY = 0x00;
    private final int ITEMTYPE_MEMBER = 0x01;
    /**
     * Holds only online entries and is rebuilt on each refreshOnlineState call. It is null until
     * the first call.
     */
    List<RoutingTableBean> onlineStateBeanList;//在线列表
    MyItemClickListener<SolrotraMember> itemClickListener;
    /**
     * May stay null, in which case tapping the span does nothing.
     */
    EmptyViewClick emptyViewClick;

    @Override
    public int getItemCount() {
        // A null or empty list reports one item so the placeholder appears: zero members give 1,
        // and four members give 4.
        if (mDataList != null && mDataList.size() > 0)
            return mDataList.size();
        else
            return 1; //空白布局
    }

    public void setEmptyViewClick(EmptyViewClick emptyViewClick) {
        this.emptyViewClick = emptyViewClick;
    }

    public MemberAdapter(Context context, MyItemClickListener<SolrotraMember> itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, because the list is either all member rows or the
        // single placeholder.
        if (mDataList == null || mDataList.size() <= 0)
            return (ITEMTYPE_EMPTY);
        return (ITEMTYPE_MEMBER);
    }

    @NonNull
    @Override
    public BaseBindViewHolder onCreateVH(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEMTYPE_MEMBER) {
            ItemMemberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_member, parent, false);
            return new BaseBindViewHolder(binding);
        } else {
            LayoutEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_empty, parent, false);
            return new BaseBindViewHolder(binding);
        }
    }

    @Override
    public void onBindVH(@NonNull BaseBindViewHolder holder, int position) {
        // Tests the list again rather than the holder's view type. Both agree because the same
        // condition chose the layout.
        if (mDataList != null && mDataList.size() > 0) {
            ItemMemberBinding binding = holder.getBinding();
            final SolrotraMember solrotraMember = mDataList.get(position);
            MemberItemVO vo = new MemberItemVO(solrotraMember);
            //寻找配对的在线状态
            boolean isFindState = false;
            // A linear scan over the kept entries for each bound row. For example, a member with
            // user id 7 counts as online only when some kept entry has memberId 7.
            if (onlineStateBeanList != null && onlineStateBeanList.size() > 0) {
                for (RoutingTableBean routingTableBean : onlineStateBeanList) {
                    if(solrotraMember.getUser_id() == routingTableBean.memberId) {
                        isFindState = true;
                        break;
                    }
                }
            }
            //找到在线状态
            if (isFindState) {
                vo.deviceState = 1;
                vo.deviceIconResId = R.drawable.ic_map_device_enable;
            } else {
                vo.deviceState = 0;
                vo.deviceIconResId = R.drawable.ic_map_device_disable;
            }
            IconBitmapManager.drawIconInImageView(binding.imgIcon,vo);
            binding.setVo(vo);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(solrotraMember, position);
                }
            });
            holder.getBinding().executePendingBindings();
        } else { //空布局
            LayoutEmptyBinding binding = holder.getBinding();
            // The span's onClick checks emptyViewClick at tap time, so a callback set after
            // binding is still used.
            binding.setEmptyVisible(true);
            SpannableString ss = new SpannableString("当前无成员数据或您尚未同步系统数据,前往同步数据");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(emptyViewClick!=null)
                        emptyViewClick.goToSyncData();
                }
            };
            // The message is 24 characters long, and offsets 18 to 24 cover its last six
            // characters, the part after the comma. If the text is changed, these offsets must be
            // updated, because setSpan throws IndexOutOfBoundsException when the end is past the
            // length.
            ss.setSpan(clickableSpan, 18, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.txtEmpty.setText(ss);
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            binding.txtEmpty.setMovementMethod(LinkMovementMethod.getInstance());
            binding.executePendingBindings();
        }
    }

    public void refreshOnlineState(List<RoutingTableBean> onlineStateBeanList) {
        // A fresh list replaces the old one, so members who went offline stop matching. For
        // example, entries for member 3 (online) and member 5 (offline) leave only member 3. A
        // null argument throws in the loop.
        this.onlineStateBeanList = new ArrayList<>();
        for (RoutingTableBean onlineStateBean:onlineStateBeanList) {
            if(onlineStateBean.isOnLine)
            this.onlineStateBeanList.add(onlineStateBean);
        }
        // Redraws every row, because each row's online mark is computed only while it is being
        // bound.
        notifyDataSetChanged();
    }

    /**
     * The callback the placeholder's link calls.
     */
    interface EmptyViewClick{
        void goToSyncData();
    }
}
