/*
 * Hosts two fragments in stacked frames: a thematic list limited to four entries in the top frame
 * and a layer list in the bottom frame. Both are placed by a single fragment transaction once the
 * layout is inflated.
 */
package com.lanbero.operator.thematic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbero.base.BaseActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.operator.R;

/**
 * 专题地图底层包含两个Fragment <br/>
 * 一个是 {@link ThematicListFragment} 用于显示专题列表，<br/>
 * 另一个是 {@link LayerListFragment} 用于显示图层列表。
 */
public class ThematicMainActivity extends BaseActivity {

    FrameLayout top,bottom;
    ThematicListFragment thematicListFragment;
    LayerListFragment layerListFragment;

    @Override
    public IBaseVM setVM() {
        // This screen has no view model of its own; each fragment supplies its own.
        return null;
    }

    @Override
    public View onCreate(Bundle savedInstanceState, LayoutInflater layoutInflater) {
        setTitle("专题地图");
        View main = layoutInflater.inflate(R.layout.activity_thematic_main,null);
        top = main.findViewById(R.id.fl_content_top);
        bottom = main.findViewById(R.id.fl_content_bottom);
        // Must run after top and bottom are looked up, because the transaction uses their view
        // ids.
        initFragments();
        return main;
    }

    private void initFragments(){
        // A cap of 4 keeps the list short on this overview screen; the full list is reached
        // through the fragment's "load more" button.
        thematicListFragment = ThematicListFragment.newInstance(4);
        layerListFragment = LayerListFragment.newInstance();

        // Both replacements go into one commit, so the two panes appear together, and replace
        // keeps each frame to a single fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(top.getId(), thematicListFragment)
                .replace(bottom.getId(), layerListFragment)
                .commit();
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context, ThematicMainActivity.class);
        context.startActivity(intent);
    }
}
