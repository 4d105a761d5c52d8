/*
 * Minimal screen for creating an area type from a name and description typed into two plain text
 * fields. The create button passes both strings straight to FenceManagerDO.createPolygonType, with
 * no validation here. The two static starters launch it for a result from either a fragment or an
 * activity, passing on the caller's request code.
 */
package com.lanbero.operator.element.polygon;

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

public class AddPolygonTypeActivity extends BaseActivity {
    EditText etTypeName;
    EditText etDesc;
    Button btnCreate;
    FenceManagerDO fenceManagerDO;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater inflater) {
        setTitle("新建区域类型");
        View v = inflater.inflate(R.layout.activity_add_polygon_type, null);
        initView(v);
        fenceManagerDO = new FenceManagerDO(this);
        return v;
    }



    private void initView(View v) {
        etTypeName = v.findViewById(R.id.et_type_name);
        etDesc = v.findViewById(R.id.et_desc);
        btnCreate = v.findViewById(R.id.btn_create);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getText().toString() gives an empty string, not null, for an untouched field, so
                // empty values can reach createPolygonType.
                addMarkerType(etTypeName.getText().toString(), etDesc.getText().toString());
            }
        });
    }

    private void addMarkerType(String name, String desc) {
        fenceManagerDO.createPolygonType(name, desc);
    }

    public static void startActivityForResult(Fragment fragment, int requestcode) {
        Intent intent = new Intent();
        // Builds the intent with the fragment's context but starts it through the fragment, so the
        // result returns to the fragment's onActivityResult.
        intent.setClass(fragment.getContext(), AddPolygonTypeActivity.class);
        fragment.startActivityForResult(intent, requestcode);
    }

    public static void startActivityForResult(Activity activity, int requestcode) {
        Intent intent = new Intent();
        intent.setClass(activity, AddPolygonTypeActivity.class);
        activity.startActivityForResult(intent, requestcode);
    }
}
