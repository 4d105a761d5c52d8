/*
 * Drives an organisation application. The user picks an organisation, a member type and a group
 * through three clickable layouts, and each pick returns through onActivityResult with request
 * code 1, 2 or 3. Choosing an organisation clears the earlier member-type and group picks and
 * loads both lists for the new name. confirmApply checks that a member type and a group are set
 * before showing the confirm dialog. onCreate subscribes to presenter events, requests the
 * organisation list and registers a broadcast receiver, which onDestroy unregisters. onStart
 * refreshes the application status and starts ListenService.
 */
package com.lanbero.operator.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;

import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.service.ListenService;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import base.BaseActivity;
import base.BasePresenter;
import bindings.ActivityOrgApply2Binding;
import bindings.ActivityOrgApply2BindingImpl;
import dialog.ConfirmDialogBuilder;
import dialog.CustomDialog;
import handlers.RequestResultHandler;
import helper.SvgRenderer;
import icons.IconLibrary;
import manager.AccountManager;
import observers.ActivityEventObserver;
import query.ApiMethod;
import query.ApiRequest;
import query.QueryBuilder;
import receiver.ActionReceiver;
import remote.RemoteCall;
import remoteapi.RemoteApi;
import scheduler.MainScheduler;
import stream.ResultStream;
import subject.EventSubject;
import widget.IconInfo;
import worker.WorkerSchedulers;

public class OrgApplyActivity2 extends BaseActivity implements OrgApplyView {
    public static final int DEFAULT_FLAG;
    public OrgApplyPresenter presenter;
    /**
     * Parsed from the "id" extra of an organisation pick.
     */
    public int orgId;
    public ActivityOrgApply2Binding binding;
    public OrgApplyViewModel orgViewModel;
    public CustomDialog dialog;
    /**
     * Null until a group is picked; a pick stores exactly one id, and choosing a new organisation
     * resets it to null.
     */
    public int[] groupIds;
    public Boolean isOrgSelected;
    public Boolean isMemberSelected;
    public Boolean isGroupSelected;
    public String orgName;
    public String orgAbbreviation;
    public int orgAbbrCode;
    /**
     * 0 means no member type is chosen yet; confirmApply refuses to continue while it is 0.
     */
    public int memberType;
    /**
     * Registered in onCreate and unregistered in onDestroy, once per activity instance.
     */
    public ActionReceiver receiver;

    static {
        DEFAULT_FLAG = 0;
    }

    public OrgApplyActivity2() {
        Boolean notSelected = Boolean.FALSE;
        isOrgSelected = notSelected;
        isMemberSelected = notSelected;
        isGroupSelected = notSelected;
        orgName = "";
        new ArrayList<>();
        orgAbbreviation = "";
        orgAbbrCode = 0;
        memberType = 0;
    }

    @Override
    public final View createContentView(final LayoutInflater inflater) {
        this.setImmersive(true);
        this.setStatusBarStyle(1);
        // reading the mapper forces the data binding setup to initialise
        DataBinderMapperImpl mapper = androidx.databinding.e_2.a;
        this.binding = (ActivityOrgApply2Binding) androidx.databinding.e_2.a(inflater.inflate(R.layout.activity_org_apply2, (ViewGroup) null, false), R.layout.activity_org_apply2);
        this.orgViewModel = new OrgApplyViewModel();
        // The view model is attached first, then the activity itself is set as a binding variable
        // using the same dirty-flag pattern: bit 1 set under the binding's lock.
        this.binding.setModel(this.orgViewModel);
        // bind the activity as layout variable
        ActivityOrgApply2BindingImpl bindingImpl = (ActivityOrgApply2BindingImpl) this.binding;
        bindingImpl.mActivity = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.c(14);
        bindingImpl.l();
        // The three layouts share one listener type, told apart by selectors 0 to 2.
        this.binding.orgLayout.setOnClickListener(new OrgApplyClickListener(this, 0));
        this.binding.memberTypeLayout.setOnClickListener(new OrgApplyClickListener(this, 1));
        this.binding.groupLayout.setOnClickListener(new OrgApplyClickListener(this, 2));
        return this.binding.e;
    }

    @Override
    public final BasePresenter createPresenter() {
        // Keeps a typed reference, because onCreate reads presenter.statusEvents right after
        // super.onCreate, so this must have run by then.
        this.presenter = new OrgApplyPresenter(this.context);
        return this.presenter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events are observed on the main scheduler so the observer can update this activity's
        // views.
        this.presenter.statusEvents.observeOn(MainScheduler.get()).subscribe(new ActivityEventObserver(this, this.context, 27, 0));
        this.presenter.getClass();
        // Page index 0 with no filter; a copy of the query is what gets executed, and the result
        // goes to OrgApplyActionHandler with selector 1.
        QueryBuilder query = new QueryBuilder();
        query.setPageIndex(0);
        QueryBuilder queryCopy = new QueryBuilder(query);
        new ApiRequest(ApiMethod.GetOrg).execute(queryCopy).observeOn(MainScheduler.get()).subscribe(new OrgApplyActionHandler(this, 1));
        receiver = new ActionReceiver(5, this);
        // Matching unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        this.registerReceiver(receiver, new IntentFilter("com.example.MY_BROADCAST_ACTION"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(receiver);
        Dialog shownDialog = this.dialog;
        // dialog is null unless assigned elsewhere, so dismissal is guarded.
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start. startService on a service that is already running delivers another
        // start command instead of creating a second instance.
        this.refreshApplyStatus();
        Intent intent = new Intent(this.context, ListenService.class);
        this.startService(intent);
    }

    public final void loadMemberTypes(String name) {
        new AtomicReference<>(EventSubject.EMPTY_SUBSCRIPTIONS);
        QueryBuilder query = new QueryBuilder();
        query.setPageIndex(0);
        // Filters by organisation name, not id, so the name set by the organisation pick drives
        // the query.
        query.where("org_name", "=", name);
        QueryBuilder queryCopy = new QueryBuilder(query);
        // RequestResultHandler also receives the name that was queried.
        new ApiRequest(ApiMethod.GetMemberType).execute(queryCopy).observeOn(MainScheduler.get()).subscribe(new RequestResultHandler(2, name, this));
    }

    public final void loadMembers(String name) {
        new AtomicReference<>(EventSubject.EMPTY_SUBSCRIPTIONS);
        QueryBuilder query = new QueryBuilder();
        query.setPageIndex(0);
        query.where("org_name", "=", name);
        QueryBuilder queryCopy = new QueryBuilder(query);
        new ApiRequest(ApiMethod.GetMember).execute(queryCopy).observeOn(MainScheduler.get()).subscribe(new OrgApplyActionHandler(this, 2));
    }

    @Override
    public final void confirmApply() {
        System.out.println("组织简称1：" + this.orgAbbreviation);
        System.out.println("组织简称2：" + this.orgAbbrCode);
        System.out.println("成员类型：" + this.memberType);
        System.out.println("群组：" + (this.groupIds != null ? String.valueOf(this.groupIds[0]) : null));
        // Checks run in order: with neither value chosen, only the member-type toast appears. The
        // dialog shows orgName, with cancel bound to selector 1 and confirm to selector 0.
        if (this.memberType == 0) {
            this.showToast("请选择成员类型");
        } else if (this.groupIds == null) {
            this.showToast("请选择群组");
        } else {
            String message = "请确认要申请的组织简称：" + this.orgName;
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this.context);
            builder.message = message;
            builder.addButton("取消", 1, new OrgApplyActionHandler(this, 1));
            builder.addButton("确定", 2, new OrgApplyActionHandler(this, 0));
            builder.build().show();
        }

    }

    /**
     * Source precedence: a positive iconId tries IconLibrary first, then falls back to the SVG if
     * that gives null and a path is present; a non-positive iconId uses only the SVG path. With no
     * bitmap, info.drawable is used. Every caller here passes null for the drawable, so iconId 0
     * with an empty svgPath clears the image, and the error drawable only appears if
     * setImageDrawable throws.
     */
    public static void loadIconInto(ImageView view, IconInfo info) {
        System.out.println("数据1：" + info.iconId);
        System.out.println("数据2：" + info.iconColor);
        System.out.println("数据3：" + info.svgPath);
        Bitmap bitmap = null;
        if (info.iconId > 0) {
            bitmap = IconLibrary.getBitmap(info.iconId, info.iconColor);
            if (bitmap == null && !TextUtils.isEmpty(info.svgPath)) {
                bitmap = SvgRenderer.render(info.iconColor, info.svgPath);
                System.out.println("数据4：" + bitmap);
            }
        } else if (!TextUtils.isEmpty(info.svgPath)) {
            bitmap = SvgRenderer.render(info.iconColor, info.svgPath);
        }

        if (bitmap == null) {
            try {
                view.setImageDrawable(info.drawable);
            } catch (Exception e) {
                view.setImageDrawable(MyApplication.instance.getDrawable(R.drawable.picture_icon_data_error));
            }
        } else {
            System.out.println("数据5：" + bitmap);
            view.setImageBitmap(bitmap);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        System.out.println("我的数据：" + requestCode);

        // Every extra is read up front. A null intent, or an id that parseInt cannot read, throws
        // into the empty catch, so that result is dropped with no message.
        try {
            String name = intent.getStringExtra("name");
            String id = intent.getStringExtra("id");
            String svgPath = intent.getStringExtra("svgPath");
            int iconId = intent.getIntExtra("iconId", 0);
            int iconColor = intent.getIntExtra("iconColor", 0);

            if (requestCode == 1) {
                // orgName is set before id is parsed, so a missing or non-numeric id leaves the
                // new name in place with the previous orgId.
                this.orgName = name;
                this.orgId = Integer.parseInt(id);
                this.orgAbbreviation = intent.getStringExtra("abbreviation");
                System.out.println("我点击的:" + name + id);
                this.binding.memberTypeText.setText("请选择");
                this.binding.groupText.setText("请选择");
                // A new organisation clears member type, group and their icons, because those
                // picks belong to the old organisation.
                memberType = 0;
                groupIds = null;
                isGroupSelected = isMemberSelected = Boolean.FALSE;
                this.binding.memberTypeIcon.setImageDrawable(null);
                this.binding.groupIcon.setImageDrawable(null);
                IconInfo info = new IconInfo(iconId, iconColor, svgPath, null);
                loadIconInto(this.binding.orgIcon, info);
                this.binding.orgNameText.setText(name);
                this.loadMemberTypes(name);
                this.loadMembers(name);
            } else if (requestCode == 2) {
                this.memberType = Integer.parseInt(id);
                IconInfo info = new IconInfo(iconId, iconColor, svgPath, null);
                loadIconInto(this.binding.memberTypeIcon, info);
                this.binding.memberTypeText.setText(name);
            } else if (requestCode == 3) {
                System.out.println("选这的群组id：" + id);
                // Only one group can be chosen; each pick replaces the array.
                this.groupIds = new int[]{Integer.parseInt(id)};
                IconInfo info = new IconInfo(iconId, iconColor, svgPath, null);
                loadIconInto(this.binding.groupIcon, info);
                this.binding.groupText.setText(name);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void refreshApplyStatus() {
        OrgApplyPresenter presenter = this.presenter;
        // The status query result goes to OrgApplyActionHandler with selector 3 on the main
        // scheduler.
        presenter.queryApplyStatus().observeOn(MainScheduler.get()).subscribe(new OrgApplyActionHandler(this, 3));
    }

    @Override
    public final void cancelApply() {
        try {
            // The cancel call is subscribed on WorkerSchedulers.background and observed on the
            // main scheduler with selector 0. Any exception thrown while getting the account or
            // sending lands in the catch, which shows the re-login toast.
            AccountManager.getInstance().getClass();
            ((ResultStream) new RemoteCall(RemoteApi.OrgApplyCancle).send()).subscribeOn(WorkerSchedulers.background).observeOn(MainScheduler.get()).subscribe(new OrgApplyActionHandler(this, 0));
        } catch (Exception e) {
            this.showToast("获取账号信息异常，请尝试重新登录");
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed.
        this.finish();
    }

    @Override
    public final void exit() {
        okio.v_2.s(this, Boolean.FALSE);
    }
}
