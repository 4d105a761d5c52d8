/*
 * Fragment counterpart of the base screen. onCreateView inflates the shared frame, looks up its
 * views, and adds the view the subclass returns from onCreateView(LayoutInflater) to the content
 * frame. It then creates the view model if none is set and calls its onCreate; onDestroyView tears
 * it down and clears it, so each new view gets a fresh one from setVM. Tip methods run on the host
 * activity's UI thread, share tipDialog and do nothing while detached.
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
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanbero.base.tip.TipHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements IBaseView, IPermissionCheck {
    protected View rootView;
    View toolbar;
    ImageButton ivBack;
    TextView txTitle;
    private FrameLayout content;
    protected IBaseVM baseVM;
    /**
     * Last tip dialog shown; each new tip releases it first.
     */
    Dialog tipDialog;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onCreate");
    }

    @Override public void onStart() {
        super.onStart();
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onStart");
    }

    @Override public void onResume() {
        super.onResume();
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onResume");
    }

    @Override public void onPause() {
        super.onPause();
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onPause");
    }

    @Override public void onStop() {
        super.onStop();
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onStop");
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onDestroyView");
        if (baseVM != null ) {
            baseVM.onDestory();
            // Clearing it makes the next onCreateView, for example on return from the back stack,
            // call setVM again.
            baseVM = null;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onDestroy");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,@Nullable Bundle savedInstanceState) {
        Log.d("lanbero.base.life_cycle",getClass().getSimpleName()+"-->onCreateView");
        // Inflated without a parent, so the root's layout parameters from the layout file are not
        // applied; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_base, null);
        initView();
        initContentView(inflater);
        // setVM is skipped when a view model is already assigned, such as one a subclass set
        // before its view was created.
        if (baseVM == null) baseVM = setVM();
        if (baseVM!= null) baseVM.onCreate();

        return rootView;
    }

    /**
     * Sets the title on the host, which must be a BaseActivity or the cast throws; the back button
     * is shown.
     */
    public void setTitle(String title) {
        ((BaseActivity) this.getActivity()).setTitle(title);
    }

    /**
     * Must run before initContentView, which adds to content; an override needs to call super.
     */
    protected void initView() {
        ivBack = rootView.findViewById(R.id.img_back);
        content = rootView.findViewById(R.id.content);
        toolbar = rootView.findViewById(R.id.toolbar);
        txTitle = rootView.findViewById(R.id.txt_title);
    }

    protected abstract View onCreateView(LayoutInflater mInflater);

    public abstract IBaseVM setVM();

    private void initContentView(LayoutInflater inflater) {
        content.addView(onCreateView(inflater));
    }

    @Override public void loadError(final String msg) {
        // While the fragment is detached, the message is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    toast(getContext(), msg);
                }
            });
        }
    }

    @Override public void loadSuccess(final String msg) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    toast(getContext(), msg);
                }
            });
        }
    }

    public void loadSuccessDialog(final String msg) {
        if (getActivity() != null) {
            if (tipDialog != null) releaseDialog(tipDialog);
            // The old tip is released at once on the calling thread; the new dialog and its 1500
            // ms release both belong to this call alone.
            final Dialog[] shown = new Dialog[1];
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    shown[0] = tipDialog = successDialog(getContext(), msg);
                }
            });
            // The Handler uses the main Looper. The release 1500 ms later closes only the dialog
            // this call showed, not a tip shown after this one.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override public void run() {
                    releaseDialog(shown[0]);
                }
            }, 1500);
        }
    }

    /**
     * Same flow as loadSuccessDialog, with the failure dialog.
     */
    public void loadFailDialog(final String msg) {
        if (getActivity() != null) {
            if (tipDialog != null) releaseDialog(tipDialog);
            final Dialog[] shown = new Dialog[1];
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    shown[0] = tipDialog = failDialog(getContext(), msg);
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override public void run() {
                    releaseDialog(shown[0]);
                }
            }, 1500);
        }
    }

    @Override public void loading() {
        if (getActivity() != null) {
            // No timer here: the loading dialog stays until loadFinish or the next tip releases
            // it.
            if (tipDialog != null) releaseDialog(tipDialog);
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    tipDialog = TipHelper.loading(getContext());
                }
            });
        }
    }

    @Override public void loadFinish() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    // Releases the current tipDialog, whichever kind it is, and leaves the field
                    // set.
                    releaseDialog(tipDialog);
                }
            });
        }
    }

    public void showInput(EditText editText) {
        // Focus comes first because the input method is shown for the focused view; SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and then nothing is
        // hidden.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override public boolean checkPermission(String... permissions) {
        for (String permission : permissions) {
            // Grants are checked on the host activity, so the fragment must be attached; empty
            // input returns true.
            if (getActivity().checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override public boolean checkAndRequestPermission(int requestCode, String... permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (getActivity().checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (permissionList.size() > 0) {
            // Requested through the fragment, so the result goes to this fragment's
            // onRequestPermissionsResult with requestCode; false means a request is pending.
            requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                    requestCode);
            return false;
        } else {
            return true;
        }
    }
}
