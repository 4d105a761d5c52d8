/*
 * Simple form for creating a marker type from a name and a description. Clicking the create button
 * reads both text fields at that moment and passes them to IMarkerManagerDO.addMarkerType. The
 * result is observed on the main thread, and the activity closes only on a true result.
 */
package com.lanbero.operator.element.marker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;
import com.lanbero.operator.common.CommonViewObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 添加标记类型
 */
public class AddMarkerTypeActivity extends BaseActivity {

    IMarkerManagerDO markerManagerDO;

    EditText etTypeName;
    EditText etDesc;
    Button btnCreate;

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater layoutInflater) {
        setTitle("新建标记类型");

        View view = layoutInflater.inflate(R.layout.activity_add_marker_type,null);

        initView(view);

        // Assigned after initView has attached the click listener; the listener reads this field
        // only when a click happens.
        markerManagerDO = new MarkerManagerDO(mContext);
        return view;
    }

    @Override
    public IBaseVM setVM() {
        return null;
    }

    private void initView(View view){
        etTypeName = view.findViewById(R.id.et_type_name);
        etDesc = view.findViewById(R.id.et_desc);
        btnCreate = view.findViewById(R.id.btn_create);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read at click time, so edits made up to the click are included; empty
                // strings are passed through unchanged.
                addMarkerType(etTypeName.getText().toString(),etDesc.getText().toString());
            }
        });

    }

    private void addMarkerType(String name, String desc){
        markerManagerDO.addMarkerType(name, desc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonViewObserver<Boolean>(mContext) {
                    @Override
                    public void onNext1(Boolean aBoolean) {
                        // On false nothing is shown here and the form stays open.
                        if(aBoolean){
                            loadSuccess("创建成功");
                            finish();
                        }
                    }
                });
    }
}
