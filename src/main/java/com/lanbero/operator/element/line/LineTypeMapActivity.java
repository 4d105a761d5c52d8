/*
 * Opens a screen that hosts LineTypeMapFragment for one line type. startActivity passes the type
 * as a Serializable extra under "type", and setFragment reads it back.
 */
package com.lanbero.operator.element.line;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraLineType;

public class LineTypeMapActivity extends BaseFragmentActivity
{

    LineTypeMapFragment fragment;

    @Override
    public IBaseVM setVM()
    {
        return null;
    }

    @Override
    public Fragment setFragment()
    {
        try
        {
            // Any failure here, such as missing extras or an object of the wrong class, is caught:
            // an error message is shown, finish() is called, and the field is returned as it
            // stands.
            fragment = LineTypeMapFragment.newInstance((SolrotraLineType) getIntent().getExtras().getSerializable("type"));
        } catch (Exception e)
        {
            loadError("获取类型数据失败");
            finish();
        }
        return fragment;
    }

    public static void startActivity(Context context, SolrotraLineType lineType)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", lineType);
        Intent intent = new Intent(context, LineTypeMapActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
