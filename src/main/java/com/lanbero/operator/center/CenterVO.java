/*
 * Flattens a user and an organization into plain public fields for data binding; the WeChat flag
 * comes from the user's oauth list.
 */
package com.lanbero.operator.center;

import com.lanbero.solrotra_rx.core.SolrotraOrg;
import com.lanbero.solrotra_rx.core.SolrotraUser;

public class CenterVO {

    public String realName;
    public String userName;
    public String phone;
    public String email;
    public String orgName;
    public String device;
    public boolean hasBindWeChat = false;

    public CenterVO(SolrotraUser user, SolrotraOrg org) {
        realName = user.getRealname();
        userName = user.getUsername();
        phone = user.getMobile();
        email = user.getEmail();
        orgName = org.getName();

        // A null or empty oauth list leaves hasBindWeChat false. For example, ["qq", "wechat"]
        // sets it true; the match is exact and case-sensitive, so "WeChat" would not count.
        if (user.getOauth() != null && user.getOauth().size() > 0) {
            for (String s : user.getOauth()) {
                if (s.equals("wechat")) {
                    hasBindWeChat = true;
                }
            }
        }
    }
}
