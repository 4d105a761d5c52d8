/*
 * Hosts the marker type list under a title, opened from the list fragment's load-more button; it
 * passes no maxItems argument, so the fragment gives its adapter -1.
 */
package com.lanbero.operator.element.marker;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class MoreMarkerTypeListActivity extends BaseFragmentActivity {

    public static void startActivity(Context context){
        Intent intent = new Intent(context,MoreMarkerTypeListActivity.class) ;
        context.startActivity(intent);
    }

    @Override
    public Fragment setFragment() {
        setTitle("标记类型");

        return MarkerTyperListFragment2.newInstance() ;
    }

    @Override
    public IBaseVM setVM() {
        return null ;
    }
}
