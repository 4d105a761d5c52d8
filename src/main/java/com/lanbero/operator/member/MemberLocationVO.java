/*
 * Converts one SolrotraUserLocal into the flat fields a sidebar row shows: user id, phone, name,
 * type name and a detail text.
 */
package com.lanbero.operator.member;

import com.lanbero.solrotra_rx.core.SolrotraUserLocal;
import com.lanbero.operator.common.utils.MyTimeUtil;
import com.lanbero.operator.common.widget.IconVO;

/**
 * Sidebar item for one member, built from SolrotraUserLocal, with the icon style passed up to
 * IconVO.
 */
public class MemberLocationVO extends IconVO {

    /**
     * The key that MemberLocationVM.moveToMember uses to find this member's marker and stored
     * location.
     */
    public int userId;
    public String phone;
    public String title;
    public String subTitle;
    public String detail;

    public MemberLocationVO(SolrotraUserLocal solrotraUserLocal){
        super(solrotraUserLocal.getStyle());

        this.userId = solrotraUserLocal.getUser_id();
        this.phone = solrotraUserLocal.getMobile();
        this.title = solrotraUserLocal.getRealname();
        this.subTitle = solrotraUserLocal.getType_name();

        MyTimeUtil.timeStampToString (solrotraUserLocal.getDatetime());

        // detail holds only the phone line, ending in a newline. A null mobile number appears as
        // the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append("手机：").append(phone).append("\n");
        detail = sb.toString();
    }


}
