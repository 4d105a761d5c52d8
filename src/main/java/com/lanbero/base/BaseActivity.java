/*
 * Base screen that wraps each subclass layout in a shared frame with a top bar. onCreate makes the
 * status bar translucent and applies the mode, then sets the shared layout and looks up the
 * content frame and top bar. It then adds the view the subclass returns from its own onCreate
 * overload, takes the view model from setVM and calls its onCreate; onDestroy calls its onDestory.
 * The tip methods go through TipHelper on the UI thread and share the tipDialog field, and the
 * permission methods check runtime grants.
 */
package com.lanbero.base;

import static com.lanbero.base.tip.TipHelper.failDialog;
import static com.lanbero.base.tip.TipHelper.releaseDialog;
import static com.lanbero.base.tip.TipHelper.successDialog;
import static com.lanbero.base.tip.TipHelper.toast;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lanbero.base.tip.TipHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView, IPermissionCheck {
    protected Context mContext;
    private FrameLayout content;
    private QMUITopBarLayout topBarLayout;
    protected IBaseVM baseVM;
    /**
     * Holds the last loading, success or fail dialog; each new tip releases the one held here
     * first so tips do not stack.
     */
    Dialog tipDialog;
    /**
     * Applied in onCreate before the layout is set, so a subclass changes the start mode by
     * assigning this in its field initializer; setStatusBarMode keeps it current afterwards.
     */
    protected @Status_bar_mode int status_bar_mode = STATUS_BAR_MODE_LIGHT;
    public static final int STATUS_BAR_MODE_DARK = 0;
    public static final int STATUS_BAR_MODE_LIGHT = 1;

    /**
     * 隐藏标题栏
     */
    public void hideTooleBars(boolean hide) {
        // Fits-system-windows is dropped together with the bar so that content can draw to the top
        // under the translucent status bar, and it is restored when the bar shows.
        topBarLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        topBarLayout.setFitsSystemWindows(!hide);
        content.setFitsSystemWindows(!hide);
    }

    public QMUITopBarLayout getTopBarLayout() {return topBarLayout;}

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onCreate");
        // Order matters: content and topBarLayout are null until findViewById runs, so it must
        // come before initContentView, and the view model is created only after the subclass view
        // exists.
        initStatusBar();
        mContext = this;
        setContentView(R.layout.activity_base);
        findViewById();
        initContentView(savedInstanceState);

        baseVM = setVM();
        if (baseVM != null) baseVM.onCreate();
    }

    @Override protected void onStart() {
        super.onStart();
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onStart");
    }

    @Override protected void onResume() {
        super.onResume();
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onResume");
    }

    @Override protected void onPause() {
        super.onPause();
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onPause");
    }

    @Override protected void onStop() {
        super.onStop();
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onStop");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onDestroy");
        if (baseVM != null) baseVM.onDestory();
    }

    private void initStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        setStatusBarMode(status_bar_mode);

    }

    /**
     * Limits status_bar_mode arguments to the two constants above; with source retention only
     * tooling checks it.
     */
    @IntDef(value = {STATUS_BAR_MODE_DARK, STATUS_BAR_MODE_LIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status_bar_mode { }

    public void setStatusBarMode(@Status_bar_mode int mode) {
        status_bar_mode = mode;
        if (mode == STATUS_BAR_MODE_DARK) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            //白色,深色字体,需要主动转为浅色
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
    }

    /**
     * A subclass that overrides this must call super, or content stays null and initContentView
     * fails.
     */
    protected void findViewById() {
        content = findViewById(R.id.content);
        topBarLayout = findViewById(R.id.topbar);
    }

    public abstract View onCreate(@Nullable Bundle savedInstanceState, LayoutInflater inflater);

    public abstract IBaseVM setVM();

    private void initContentView(@Nullable Bundle savedInstanceState) {
        // Called once per onCreate; the view the subclass returns is added to the content frame
        // here.
        content.addView(onCreate(savedInstanceState, LayoutInflater.from(mContext)));
    }

    public void setTitle(String title) {
        setTitle(title, true);
    }

    /**
     * Always shows the bar; left views are removed in both branches, so repeated calls leave at
     * most one back button, and that button finishes the activity.
     */
    public void setTitle(String title, boolean isShowBack) {
        topBarLayout.setTitle(title);
        topBarLayout.setTitleGravity(Gravity.LEFT);
        hideTooleBars(false);
        if (isShowBack) {
            topBarLayout.removeAllLeftViews();
            topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            topBarLayout.removeAllLeftViews();
        }
    }

    /***
     * 通用处理
     */
    @Override public void loadError(final String msg) {
        // Both toast methods post to the UI thread, so a view model may call them from a worker
        // thread.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                toast(mContext, msg);
            }
        });
    }

    @Override public void loadSuccess(final String msg) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                toast(mContext, msg);
            }
        });
    }

    public void loadSuccessDialog(final String msg) {
        // The new dialog is only assigned on the UI thread. The release 1500 ms later closes
        // only the dialog this call showed, not a tip shown after this one.
        if (tipDialog != null) releaseDialog(tipDialog);
        // Example: a call at 0 ms shows dialog A; a second call at 500 ms releases A and shows B;
        // at 1500 ms the first timer releases A again, and B stays until 2000 ms.
        final Dialog[] shown = new Dialog[1];
        runOnUiThread(new Runnable() {
            @Override public void run() {
                shown[0] = tipDialog = successDialog(mContext, msg);
            }
        });
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
                releaseDialog(shown[0]);
            }
        }, 1500);
    }


    /**
     * Same flow as loadSuccessDialog, with the failure dialog.
     */
    public void loadFailDialog(final String msg) {
        if (tipDialog != null) releaseDialog(tipDialog);
        final Dialog[] shown = new Dialog[1];
        runOnUiThread(new Runnable() {
            @Override public void run() {
                shown[0] = tipDialog = failDialog(mContext, msg);
            }
        });
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override public void run() {
                releaseDialog(shown[0]);
            }
        }, 1500);
    }

    @Override public void loading() {
        // The loading dialog has no timer; it stays until loadFinish or the next tip releases it.
        // The previous tip is released on the calling thread.
        if (tipDialog != null) releaseDialog(tipDialog);
        runOnUiThread(new Runnable() {
            @Override public void run() {
                tipDialog = TipHelper.loading(mContext);
            }
        });
    }

    @Override public void loadFinish() {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // Releases whatever tipDialog holds when this runs, which can also be a success or
                // fail dialog; the field is not set to null.
                TipHelper.releaseDialog(tipDialog);
            }
        });
    }

    /**
     * Stops at the first permission not granted; with no arguments the loop is skipped and the
     * result is true.
     */
    @Override public boolean checkPermission(String... permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the missing permissions are requested, and the grant result arrives later through
     * onRequestPermissionsResult with requestCode, so false means a request was made, not that it
     * was denied.
     */
    @Override public boolean checkAndRequestPermission(int requestCode, String... permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (permissionList.size() > 0) {
            requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                    requestCode);
            return false;
        } else {
            return true;
        }
    }
}
