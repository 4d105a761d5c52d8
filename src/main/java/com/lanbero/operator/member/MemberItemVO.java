/*
 * Flattens a SolrotraMember into the display fields of one member row, passing its icon style to
 * IconVO. The current user's own row is marked by a prefix on the name, and hasDevice is derived
 * from whether a MAC is present.
 */
package com.lanbero.operator.member;

import com.lanbero.solrotra_rx.core.SolrotraMember;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.widget.IconVO;
import com.lanbero.util.EmptyUtil;

/**
 * 成员通用视图展示
 */
public class MemberItemVO extends IconVO {
    /**
     * Display model for one member row, built from a SolrotraMember.
     */
    public int userId;
    public String mac;  //当有mac时，表示有cellsysMacUser为有设备的对象
    public String iconUrl;  //用户头像
    public String memberName; //用户名
    public String groupName; //分组名
    public String groupPosition; //用户在分组中的职务
    public boolean hasDevice = false;
    public int deviceState = 0; //设备状态
    public int deviceIconResId = R.drawable.ic_map_device_disable; //获取设备图标

    public MemberItemVO(SolrotraMember member) {
        super(member.getStyle());
        userId = member.getUser_id();
        mac = member.getMacid();
        iconUrl = member.getStyle().getPath();
        memberName = member.getRealname();
        try {
            // If the logged-in account's user id equals this member's id, the name becomes "[自己]",
            // a newline and then the name; any exception while reading the account leaves the name
            // unchanged.
            if (AccountBusiness.getSolrotraAccount().getSolrotraUser().getId() == userId)
                memberName = "[自己]\n" + memberName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        groupName = member.getGroup_name();
        groupPosition = member.getType_name();
        // True only when macid is non-empty according to EmptyUtil; deviceState and
        // deviceIconResId keep their defaults because nothing here sets them.
        hasDevice = !EmptyUtil.isEmpty(member.getMacid());
    }
}
