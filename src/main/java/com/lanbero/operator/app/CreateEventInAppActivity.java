/*
 * Hosts the create-or-edit event form for an app module. Static launchers put either a SolrotraApp
 * under "create" or a SolrotraEvent under "edit" into the extras, then start this activity for a
 * result with request code 5 or 6. setFragment reads those extras back through initIntentData and
 * picks the matching fragment. No view model is supplied here, so the chosen fragment does the
 * work and sets the result.
 */
package com.lanbero.operator.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.solrotra_rx.core.SolrotraEvent;

/**
 * 上报/共享操作
 */
public class CreateEventInAppActivity extends BaseFragmentActivity{
    /**
     * Filled by initIntentData, and null when the launching intent carried no "create" extra.
     */
    SolrotraApp solrotraApp;
    SolrotraEvent solrotraEvent;

    @Override
    public IBaseVM setVM() {
        return null;
    }

    @Override
    public Fragment setFragment() {
        // Chooses the form from the extras. A SolrotraApp under "create" opens the create form, and
        // a SolrotraEvent under "edit" opens the edit form. Create is checked first, so it wins if
        // both are present.
        try {
            initIntentData();
            if (solrotraApp!=null){
                return CreateEventInAppFragment.newInstance(solrotraApp);
            }else if (solrotraEvent!=null){
                return EditEventInAppFragment.newInstance(solrotraEvent);
            }else {
                loadError("获取'事件/应用模块'数据异常");
                finish();
                return null;
            }
        }catch (Exception e){
            e.printStackTrace();
            finish();
            return null;
        }
    }

    /**
     * If the intent has no extras, getExtras returns null and the first read throws, and a value
     * of another type fails the cast. In either case setFragment catches the exception and
     * finishes the activity.
     */
    private void initIntentData() throws Exception {
        Bundle bundle = getIntent().getExtras();
        solrotraApp = (SolrotraApp) bundle.getSerializable("create");
        solrotraEvent = (SolrotraEvent) bundle.getSerializable("edit");
    }

    /**
     * Request code 5 marks a create launch, so the caller's onActivityResult can tell it apart
     * from an edit launch, which uses 6.
     */
    public static void startActivityToCreateEvent(Activity activity, SolrotraApp solrotraApp) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("create", solrotraApp);
        Intent intent = new Intent(activity, CreateEventInAppActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,5);
    }

    /**
     * Works like the Activity overload, but the result goes back to the fragment's
     * onActivityResult.
     */
    public static void startActivityToCreateEvent(Fragment fragment, SolrotraApp solrotraApp) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("create", solrotraApp);
        Intent intent = new Intent(fragment.getContext(), CreateEventInAppActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,5);
    }

    public static void startActivityToEditEvent(Activity activity, SolrotraEvent solrotraEvent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("edit", solrotraEvent);
        Intent intent = new Intent(activity, CreateEventInAppActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,6);
    }
    public static void startActivityToEditEvent(Fragment fragment, SolrotraEvent solrotraEvent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("edit", solrotraEvent);
        Intent intent = new Intent(fragment.getContext(), CreateEventInAppActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent,6);
    }
}
