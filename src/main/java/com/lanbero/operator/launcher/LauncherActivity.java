/*
 * Startup gate: the user must first accept the privacy policy, and that consent is stored through
 * SpHelper. A version check and a permission check then report through two PublishSubjects joined
 * with combineLatest. Once both have sent true, the subjects are completed and allCheckPass runs
 * auto-login. Success opens MainActivity or CheckActivity, failure opens LoginActivity, and either
 * way this screen finishes. The combined listener must subscribe before either check reports,
 * because the subjects do not replay earlier values.
 */
package com.lanbero.operator.launcher;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraAccount;
import com.lanbero.operator.CheckActivity;
import com.lanbero.operator.MainActivity;
import com.lanbero.operator.R;
import com.lanbero.operator.business.AccountBusiness;
import com.lanbero.operator.common.save.SpHelper;
import com.lanbero.operator.login.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

/**
 * 启动Activity
 *
 * 启动页检测项：
 * 1、隐私政策
 * 2、动态权限
 * 3、自动登录
 */

public class LauncherActivity extends BaseActivity implements ILauncherHandler {

    /**
     * Assigned in setVM; it is used for the version query and for opening the update.
     */
    ILauncherVM launcherDO;
    Dialog privacyPolicyDialog;

    /**
     * A PublishSubject keeps no value, so a true sent before startListenCheckResult subscribes is
     * lost.
     */
    PublishSubject<Boolean> checkPermissionResult = PublishSubject.create();
    /**
     * The version half of the gate; stopListenCheckResult completes it together with
     * checkPermissionResult.
     */
    PublishSubject<Boolean> checkVersonResult = PublishSubject.create();
    /**
     * Becomes non-null once listening starts, and startListenCheckResult uses it as a guard
     * against a second subscription.
     */
    Observable<Boolean> allCheckResultListener;

    @Override
    public IBaseVM setVM() {
        launcherDO = new LauncherVM();
        return launcherDO;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater layoutInflater) {
        hideTooleBars(true);
        setStatusBarMode(1);
        ViewDataBinding  binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_launch,
                null,
                false);
        // spHelper must exist before onStart reads the stored consent flag.
        spHelper = new SpHelper(mContext);
        return binding.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read again on every start, so once consent is saved, returning to this screen skips the
        // dialog.
        isNeedShowPrivacyPolicyDialog = !spHelper.getPravacyPolicy();
        if(isNeedShowPrivacyPolicyDialog){
            showPrivacyPolicyDialog();
        }else{
            doAfterAgreePrivacyPolicy();
        }
    }

    boolean isNeedShowPrivacyPolicyDialog = true;

    /**
     * Order matters here: the listener subscribes first so that the two passes that follow are not
     * dropped. The version half is marked passed immediately. The permission half passes here when
     * checkAndRequestPermission returns true; otherwise it waits for onRequestPermissionsResult.
     */
    private void doAfterAgreePrivacyPolicy(){
        startListenCheckResult();
        checkVersonPass();
        //开始检查动态权限
        if(checkAndRequestPermission(RequestCode_Permission,permissions)){
            checkPermissionPass();
        }
    }

    SpHelper spHelper;

    /**
     * 隐私政策检测及弹窗
     */
    private void showPrivacyPolicyDialog(){
        // The dialog is built once and kept; later calls only show it again.
        if(privacyPolicyDialog==null){
            privacyPolicyDialog =new AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .create();
            // Shown before its content is set, because AlertDialog installs its own layout on
            // first show and the later setContentView replaces it.
            privacyPolicyDialog.show();
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy_policy,null);
            TextView txtContent = layout.findViewById(R.id.txt_content);
            SpannableString spannableString = new SpannableString(getString(R.string.privacy_policy_content));
            // The offsets are character positions inside privacy_policy_content. If that string's
            // text changes, these offsets must move with it: otherwise the links cover the wrong
            // characters, and setSpan throws if an offset passes the end of the string.
            spannableString.setSpan(new URLSpan("https://www.company.example/agreement.html"), 204, 209,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new URLSpan("https://www.company.example/PrivacyPolicy.html"), 211, 216,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            txtContent.setText(spannableString);
            // Without LinkMovementMethod the URLSpans are only styled and do not respond to taps.
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());
            Button btnAgree = layout.findViewById(R.id.btn_agree);
            Button btnDisagree = layout.findViewById(R.id.btn_disagree);
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(privacyPolicyDialog!=null){
                        privacyPolicyDialog.dismiss();
                    }
                    // Consent is saved before continuing, so the next launch goes straight to the
                    // checks.
                    spHelper.savePravacyPolicy(true);
                    doAfterAgreePrivacyPolicy();
                }
            });
            btnDisagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(privacyPolicyDialog!=null){
                        privacyPolicyDialog.dismiss();
                    }
                    // Declining finishes the launcher without saving anything, so the dialog
                    // appears again on the next launch.
                    finish();
                }
            });

            Window window = privacyPolicyDialog.getWindow();
            WindowManager.LayoutParams windowlp = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
           // Three quarters of the screen in each direction, dividing before multiplying: a width
           // of 1081 pixels gives 270 * 3 = 810.
           windowlp.width =  (dm.widthPixels/4)*3;
           windowlp.height =  (dm.heightPixels/4)*3;
           windowlp.gravity = Gravity.CENTER;
           window.setAttributes(windowlp);
            window.setContentView(layout);
            window.setBackgroundDrawable(getDrawable(R.drawable.bg_round_rect_20_white));
        }else{
            privacyPolicyDialog.show();
        }




    }

    @Override
    public void tipPermissionsRejected() {

    }


    final int RequestCode_Permission = 1;
    /**
     * Requested under RequestCode_Permission, the code that onRequestPermissionsResult matches on.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only answers to this screen's own request take part in the gate; every result still
        // reaches the superclass below.
        if (requestCode == RequestCode_Permission) {
            boolean flag = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        flag = false;
                    }
                }
            }
            // Whatever the grant results are, the permission half of the gate is reported as
            // passed.
            if (flag) {
                checkPermissionPass();
            }else{
                //被拒绝
                checkPermissionPass();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    BroadcastReceiver wechatReceiver;

    private void startListenCheckResult(){
        // Keeps a single combined subscription if the consent path runs more than once.
        if(allCheckResultListener!=null){
            return;
        }
        // combineLatest emits nothing until each subject has emitted at least once, then emits on
        // every later value. For example, version true followed by permission true yields one
        // true.
        allCheckResultListener = Observable.combineLatest(
                checkVersonResult,
                checkPermissionResult,
                new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
                        return aBoolean&&aBoolean2;
                    }
                }
        );
        // Observed on the main thread so that allCheckPass starts from it.
        allCheckResultListener.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            // The subjects are completed before auto-login starts, so no later
                            // pass can trigger a second login.
                            stopListenCheckResult();
                            allCheckPass();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void stopListenCheckResult(){
        // Completing an already completed PublishSubject has no effect, so this can run both after
        // success and again in onDestroy; any exception is only logged.
        try{
            checkVersonResult.onComplete();
            checkPermissionResult.onComplete();
        }catch (Exception e){
            Log.d("Operator.App", "stopListenCheckResult:"+e.getMessage());
        }
    }

    /**
     * Asks the VM for the latest version. A pending update opens the update dialog; otherwise the
     * version half passes. A failed query also passes, so a network error does not block startup.
     */
    private void checkVerson(){
        launcherDO.checkUpdate(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LauncherVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LauncherVO launcherVO) {
                        if(launcherVO.isNeedUpdate){
                            showUpdateDialog(launcherVO);
                        }else{
                            checkVersonPass();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkVersonPass();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void checkPermissionPass(){
        checkPermissionResult.onNext(true);
    }

    private void checkVersonPass(){
        checkVersonResult.onNext(true);
    }

    private void allCheckPass(){
        // The auto-login outcome decides the next screen; any error sends the user to the login
        // screen.
        AccountBusiness.getInstance().autoLogin()//自动登录
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SolrotraAccount>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SolrotraAccount solrotraAccount) {
                        SpHelper sp = new SpHelper(mContext);
                        // The stored app-check result chooses between the main screen and the
                        // check screen.
                        if(sp.getAppCheckResult()){
                            MainActivity.startActivity(mContext);
                        }else{
                            CheckActivity.startActivity(mContext);
                        }

                        // Finishing removes the launcher from the back stack, so Back does not
                        // return to it.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        autoLoginFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 自动登录失败，进入登录界面
     */
    private void autoLoginFail(){
        LoginActivity.startActivity(mContext);
        finish();
    }

    @Override
    public void showUpdateDialog(LauncherVO vo) {
        QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext);

        messageDialogBuilder.setTitle("新版本更新")
                .setMessage(vo.dialogContent)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // For a forced update, cancel finishes the activity instead of passing the
                        // version check.
                        if (vo.isForceUpdate) {
                            finish();
                        } else {
                            dialog.dismiss();
                            // A non-forced cancel closes the dialog and lets startup continue by
                            // passing the version half.
                            checkVersonPass();
                        }
                    }
                })
                .addAction("更新", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Opens the update; for a forced update the dialog stays open, so the user
                        // cannot get past it.
                        launcherDO.update(mContext);
                        if (!vo.isForceUpdate) {
                            dialog.dismiss();
                        }
                    }
                })
                .setCanceledOnTouchOutside(false);
        QMUIDialog messageDialog = messageDialogBuilder.create();
        // For a forced update, any dismissal also finishes the activity, covering ways the dialog
        // can close other than its buttons.
        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(vo.isForceUpdate){
                    finish();
                }
            }
        });
        messageDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Completes the subjects so the combined listener stops if the screen is destroyed
        // mid-check.
        stopListenCheckResult();
        if(wechatReceiver!=null)
            unregisterReceiver(wechatReceiver);
    }

    @Override
    public void hideUpdateDialog() {

    }
}
