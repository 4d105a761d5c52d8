/*
 * A plain form with a name field, a description field and a create button that passes both texts
 * to LineManagerDO.createLineType. Two static helpers launch it for a result, one from a fragment
 * and one from an activity, each with the caller's request code.
 */
package com.lanbero.operator.element.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;

public class AddLineTypeActivity extends BaseActivity {
    EditText etTypeName;
    EditText etDesc;
    Button btnCreate;
    LineManagerDO lineManagerDO;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("新建路线类型");
        View v = inflater.inflate(R.layout.activity_add_line_type, null);
        initView(v);
        lineManagerDO = new LineManagerDO(this);
        return v;
    }

    private void initView(View v ){
        etTypeName = v.findViewById(R.id.et_type_name);
        etDesc = v.findViewById(R.id.et_desc);
        btnCreate = v.findViewById(R.id.btn_create);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read at click time; empty fields go through as empty strings, with no
                // check here.
                addLineType(etTypeName.getText().toString(), etDesc.getText().toString());
            }
        });
    }

    private void addLineType(String name, String desc){
        lineManagerDO.createLineType(name, desc);
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    public static void startActivityForResult(Fragment fragment, int code){
        Intent intent = new Intent();
        // The fragment must be attached, since its context is used to build the intent.
        intent.setClass(fragment.getContext(), AddLineTypeActivity.class);
        fragment.startActivityForResult(intent, code);
    }

    public static void startActivityForResult(Activity activity, int code){
        Intent intent = new Intent();
        intent.setClass(activity, AddLineTypeActivity.class);
        activity.startActivityForResult(intent, code);
    }
}
