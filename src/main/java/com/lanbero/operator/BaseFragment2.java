/*
 * Fragment base class that logs every lifecycle callback and provides tip helpers for subclasses.
 * Each log line uses the tag "lanbero.base.life_cycle" and the runtime class name, so a subclass
 * logs under its own name. One tipDialog field is shared by the success, fail and loading helpers:
 * each new tip releases the previous one first, and loadFinish releases whatever the field holds.
 * Dialog creation is posted with runOnUiThread, so these helpers may be called from any thread
 * while the fragment is attached. The keyboard helpers need the fragment attached because they use
 * getContext and getActivity.
 */
package com.lanbero.operator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanbero.util.log.LogUtil;
import com.lanbero.base.tip.TipHelper;

public class BaseFragment2 extends Fragment {


    public BaseFragment2() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onDestroy");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d("lanbero.base.life_cycle", this.getClass().getSimpleName() + "-->onCreateView");
        // The constructor passes no layout id, so super returns null here and a subclass must
        // override this to show a view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Holds the most recent tip from loading, successDialog or failDialog. It is written inside
     * UI-thread runnables but read by the null checks on the caller's thread.
     */
    Dialog tipDialog;

    public void toast(final String message) {
        // A detached fragment has no activity, and then the toast is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TipHelper.toast(getContext(), message);
                }
            });
        }
    }


    public void loadSuccessDialog(final String message) {
        if (getActivity() != null) {
            // This release runs on the caller's thread, before the new dialog is posted to the UI
            // thread.
            if (tipDialog != null) {
                TipHelper.releaseDialog(tipDialog);
            }
            // A one-element array lets both anonymous runnables share the reference: the UI
            // runnable fills it and the delayed one releases it.
            final Dialog[] shown = new Dialog[1];
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shown[0] = tipDialog = TipHelper.successDialog(getContext(), message);
                }
            });
            // The Handler uses the main Looper. After 1500 ms it releases only the dialog this
            // call showed, not a tip shown after this one.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    TipHelper.releaseDialog(shown[0]);
                }
            }, 1500);

        }


    }

    /**
     * Works like loadSuccessDialog but shows the fail dialog, which is also released after 1500
     * ms.
     */
    public void loadFailDialog(final String message) {
        if (getActivity() != null) {
            if (tipDialog != null) {
                TipHelper.releaseDialog(tipDialog);
            }
            final Dialog[] shown = new Dialog[1];
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shown[0] = tipDialog = TipHelper.failDialog(getContext(), message);
                }
            });
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    TipHelper.releaseDialog(shown[0]);
                }
            }, 1500);
        }
    }

    public void loading() {
        if (getActivity() != null) {
            // Release does not reset the field to null, so it is cleared here after the
            // released dialog.
            if (tipDialog != null) {
                TipHelper.releaseDialog(tipDialog);
                tipDialog = null;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field was cleared above, so a new loading dialog is created unless one
                    // has been assigned since.
                    if (tipDialog == null) {
                        tipDialog = TipHelper.loading(getContext());
                    } else if (!tipDialog.isShowing()) {
                        tipDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Releases whatever tipDialog holds when the runnable runs but leaves the field set, so the
     * next loading call releases that same dialog again before it creates a new one.
     */
    public void loadFinish() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TipHelper.releaseDialog(tipDialog);
                }
            });
        }
    }

    /**
     * 让输入框获取焦点并弹出软键盘
     */
    public void showInput(EditText editText) {
        // Focus comes first because the input method opens for the focused view. SHOW_IMPLICIT
        // marks the request as not explicitly made by the user.
        editText.requestFocus();
        InputMethodManager imm = (
                InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideInput() {
        InputMethodManager imm = (
                InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then no hide is
        // requested.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
