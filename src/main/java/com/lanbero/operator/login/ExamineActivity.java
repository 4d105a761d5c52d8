/*
 * Shows a review list and submits a join application through applyJoinOrg. An ExamineViewModel
 * presenter supplies the list in loadData and a repository stream watched from onCreate; both are
 * observed on the main thread. Each onResume reads the stored organisation id and name and submits
 * the application. Each onStart reloads the list and starts ListenService. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.lanbero.operator.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanbero.solrotra_rx.core.SolrotraUser;
import com.lanbero.operator.R;
import com.lanbero.operator.common.MyApplication;
import com.lanbero.operator.service.ListenService;

import base.BaseBindingActivity;
import base.BasePresenter;

import bindings.ExamineBinding;

import dialogs.LoadingDialog;

import marker.ExamineDataListener;

import receiver.ExamineReceiver;

import scheduler.SchedulerProvider;

import user.UserManager;

import java.util.ArrayList;

public class ExamineActivity extends BaseBindingActivity implements ExamineContract {

    public ExamineViewModel presenter;
    public ExamineBinding binding;
    public ExamineListFragment listFragment;
    public final static int DEFAULT_VALUE = 0;
    public int orgId;
    public String orgName = "";
    public LoadingDialog loadingDialog;
    public final boolean isActive = true;
    public ExamineReceiver examineReceiver;

    public ExamineActivity() {
        new ArrayList<>();
    }

    @Override
    public final BasePresenter createPresenter() {
        // This is the only place presenter is assigned; onCreate and loadData read it without a
        // null check.
        presenter = new ExamineViewModel(context);
        return presenter;
    }

    @Override
    public final View inflateView(LayoutInflater inflaterActivity) {
        setBackVisible(true);
        setPageType(1);
        binding = DataBindingUtil.inflate(inflaterActivity, R.layout.activity_examine, null, false);
        listFragment = new ExamineListFragment();
        binding.setListFragment(listFragment);
        binding.setView(this);
        binding.btnApply.setOnClickListener(new ExamineClickListener(this, 0));
        binding.btnCancel.setOnClickListener(new ExamineClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void loadData() {
        // Results are switched to the main thread before ExamineSubscriber, which receives this
        // activity and mode 0, is called.
        presenter.getExamineList()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ExamineSubscriber(this, 0));
    }

    @Override
    public final void sendApplication() {
        SolrotraUser solrotraUser = UserManager.getInstance().getUser();
        Context context = MyApplication.instance.getApplicationContext();
        // Stamps the application with the current time in milliseconds and reports back through
        // UserInfoCallback mode 1.
        solrotraUser.applyJoinOrg(context, orgId, orgName, System.currentTimeMillis(),
                new UserInfoCallback(1, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having created the presenter; otherwise presenter would still
        // be null here.
        presenter.repository.observeOn(SchedulerProvider.mainThread())
                .subscribe(new ExamineDataListener(this, context, 18, 0));
        IntentFilter filter = new IntentFilter("com.example.MY_BROADCAST_ACTION");
        examineReceiver = new ExamineReceiver(3, this);
        // Registered here and unregistered in onDestroy. The pair must stay matched, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(examineReceiver, filter);
    }

    @Override
    public final void onStart() {
        super.onStart();
        loadData();
        startService(new Intent(context, ListenService.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(examineReceiver);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context subContext = MyApplication.instance.getApplicationContext();
        SharedPreferences sharedPreferencesId = subContext.getSharedPreferences("orgId",
                Context.MODE_PRIVATE);
        // Two separate preference files each hold one value. With nothing stored, orgId is 0 and
        // orgName is empty, and these defaults are still sent.
        orgId = sharedPreferencesId.getInt("orgId", 0);
        SharedPreferences sharedPreferences = subContext.getSharedPreferences("orgName",
                Context.MODE_PRIVATE);
        orgName = sharedPreferences.getString("orgName", "");
        System.out.println("申请id:" + orgId);
        System.out.println("申请name:" + orgName);
        // Sends an application on every resume, so leaving and returning submits it again.
        sendApplication();
    }

    @Override
    public final void dismissLoading() {
        okio.v_2.s(this, Boolean.FALSE);
    }

    @Override
    public final void onNoData() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super.
        finish();
    }
}
