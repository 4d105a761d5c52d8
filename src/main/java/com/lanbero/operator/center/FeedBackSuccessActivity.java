/*
 * Confirmation screen opened after a feedback submission succeeds. It sets its title and returns a
 * static layout inflated without a parent, and has no view model. startActivity is the launch
 * helper.
 */
package com.lanbero.operator.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;

public class FeedBackSuccessActivity extends BaseActivity {
    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("提交成功");
        return inflater.inflate(R.layout.activity_feedback_succes, null, false);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedBackSuccessActivity.class);
        context.startActivity(intent);
    }
}
