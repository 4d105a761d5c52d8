/*
 * Models a group member record and lets a caller follow that member's location through push
 * messages. The package-private constructor copies a query result row into the fields and wraps
 * the style text in a SolrotraElementStyle; the public constructor and setters build one by hand.
 * subcriseLoc and unSubcriseLoc both derive the location topic from org_id and user_id. The two
 * calls therefore address the same topic only while those ids stay unchanged. isAdmin reads the
 * role string taken from the row.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.inner.util.FastJsonUtil;
import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.PushTask;
import com.lanbero.solrotra_rx.push.TopicType;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;
import com.lanbero.solrotra_rx.push.topic.MapLocTopic;
import com.lanbero.solrotra_rx.push.topic.TopicFactory;
import com.lanbero.solrotra_rx.util.query.QRItem;

public class SolrotraMember extends SolrotraObj implements ISolrotraMember {
    private static final long serialVersionUID = 1848725807294046325L;

    private int group_id; //组id
    private String group_name; //组名称
    private int user_id;  //用户id
    private String realname;  //用户姓名
    private String mobile; //电话
    private int member_id;  //成员id
    private int member_type;  //成员性质
    private String type_name;  //成员性质名称
    /**
     * Together with user_id, this selects the location topic in subcriseLoc and unSubcriseLoc.
     */
    private int org_id;
    private int group_status;
    private String group_description;   //描叙
    private int is_leader;  // 是否是领导
    private SolrotraElementStyle style;
    private String macid;

    /**
     * Checked by isAdmin with a substring test, so it must be non-null whenever isAdmin is called.
     */
    private String role;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setGroup_status(int group_status) {
        this.group_status = group_status;
    }

    public void setGroup_description(String group_description) {
        this.group_description = group_description;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public void setStyle(SolrotraElementStyle style) {
        this.style = style;
    }

    public void setStyle(String styleJson) {
        this.style = new SolrotraElementStyle(styleJson);
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public SolrotraMember() {
        super(SolrotraType.Member);
    }

    SolrotraMember(QRItem item) {
        super(item, SolrotraType.Member);
        init(item);
    }

    private void init(QRItem item) {
        this.group_id = FastJsonUtil.getInteger(item.getJsonObject(), "group_id");
        this.group_name = FastJsonUtil.getString(item.getJsonObject(), "group_name");
        this.user_id = FastJsonUtil.getInteger(item.getJsonObject(), "user_id");
        this.realname = FastJsonUtil.getString(item.getJsonObject(), "realname");
        this.mobile = FastJsonUtil.getString(item.getJsonObject(), "mobile");
        this.member_id = FastJsonUtil.getInteger(item.getJsonObject(), "member_id");
        this.member_type = FastJsonUtil.getInteger(item.getJsonObject(), "member_type");
        this.type_name = FastJsonUtil.getString(item.getJsonObject(), "type_name");
        this.org_id = FastJsonUtil.getInteger(item.getJsonObject(), "org_id");
        this.group_status = FastJsonUtil.getInteger(item.getJsonObject(), "group_status");
        this.group_description = FastJsonUtil.getString(item.getJsonObject(), "group_description");
        this.is_leader = FastJsonUtil.getInteger(item.getJsonObject(), "is_leader");
        // The style text is read here but wrapped only at the end of init, after macid and role.
        // The order of these steps does not change the result.
        String styleJson = FastJsonUtil.getString(item.getJsonObject(), "style");
        this.macid = FastJsonUtil.getString(item.getJsonObject(), "macid");
        this.role = FastJsonUtil.getString(item.getJsonObject(), "role");
        this.style = new SolrotraElementStyle(styleJson);
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getMember_type() {
        return member_type;
    }

    public String getType_name() {
        return type_name;
    }

    public int getOrg_id() {
        return org_id;
    }

    public int getGroup_status() {
        return group_status;
    }

    public String getGroup_description() {
        return group_description;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public SolrotraElementStyle getStyle() {
        return style;
    }

    public String getRole() {
        return role;
    }

    @Override
    public void subcriseLoc(Context context, PushMsgListener<MapLocMessage> listener, PushCallBack back) {
        MapLocTopic locTopic = TopicFactory.buildMapLocTopic(org_id, user_id);
        new PushTask(TopicType.MapLoc)
                .subcrise(context, locTopic, listener, back);
    }

    @Override
    public void unSubcriseLoc(Context context, PushCallBack back) {
        MapLocTopic locTopic = TopicFactory.buildMapLocTopic(org_id, user_id);
        new PushTask(TopicType.MapLoc)
                .unSubcrise(context, locTopic, back);
    }

    public String getMacid() {
        return macid;
    }

    public boolean isAdmin() {
        // Any role containing the text "admin" anywhere counts, so "superadmin" and "admin,user"
        // both return true. A null role throws NullPointerException.
        return role.contains("admin");
    }

}
