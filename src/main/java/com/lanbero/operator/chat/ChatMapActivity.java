/*
 * Hosts a map fragment that shows one shared location. The location comes from the lat, lng and
 * name intent extras that startActivity writes.
 */
package com.lanbero.operator.chat;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;

public class ChatMapActivity extends BaseFragmentActivity {
    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        try{
            // A missing extra reads as -1, so an absent coordinate fails the check below.
            double aDouble = getIntent().getDoubleExtra("lat",-1);
            double aDouble1 = getIntent().getDoubleExtra("lng",-1);
            String aName = getIntent().getStringExtra("name");
            // Only coordinates where both values are zero or greater go on to build the fragment.
            // For example, lat 31.2 with lng -0.5 takes the error branch.
            if(aDouble>=0&&aDouble1>=0){

            }else{
                throw new Exception("坐标异常");
            }
            return ChatMapFragment.newInstance(aDouble,aDouble1,aName);
        }catch (Exception e){
            finish();
            loadError("坐标异常");
        }
        return null;
    }

    public static void startActivity(Context context, double lat, double lng,String name){
        Intent intent = new Intent(context,ChatMapActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }
}
