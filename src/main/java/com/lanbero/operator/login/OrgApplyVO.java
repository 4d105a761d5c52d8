/*
 * Plain view state for the org-apply screen; both visibilities default to View.GONE.
 */
package com.lanbero.operator.login;

import android.view.View;

public class OrgApplyVO {
    public String org;//组织简称
    public String requestInfo;//请求信息
    public int refreshBtnVisible= View.GONE;//刷新按钮状态
    public int requestLayoutVisible= View.GONE;//请求输入框布局
}
