/*
 * Opens a template screen for one SolrotraApp: the static startActivity packs the app into the
 * intent, and setFragment reads it back and builds the matching fragment. Unsupported ids are
 * refused on both sides, with a toast before launch or with an error and finish after it.
 */
package com.lanbero.operator.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanbero.base.BaseFragmentActivity;
import com.lanbero.base.IBaseVM;
import com.lanbero.base.tip.TipHelper;
import com.lanbero.solrotra_rx.core.SolrotraApp;
import com.lanbero.operator.common.exception.MyException;

/**
 * Hosts one template fragment, chosen by the model id of the SolrotraApp passed in the "solrotraApp"
 * extra.
 */
public class AppActivity extends BaseFragmentActivity {

    /**
     * Kept after setFragment reads it from the intent.
     */
    SolrotraApp solrotraApp;

    @Override
    public Fragment setFragment() {
        // Any failure here, such as missing extras, a wrong type or an unsupported model id, ends
        // in loadError and finish, and a null fragment is returned.
        try{
            solrotraApp = (SolrotraApp) getIntent().getExtras().get("solrotraApp");
            return createFragmentBySolrotraApp(solrotraApp);
        }catch (Exception e){
            // A MyException carries its own message; every other exception is reported with one
            // fixed message.
            if(e instanceof MyException) loadError(e.getMessage());
            else loadError("获取bundle异常");
            finish();
            return null;
        }
    }

    /**
     * Maps the model id to a fragment: 1 gives communication, 2 gives map and 7 gives convenient
     * record, while any other id throws MyException.
     */
    private Fragment createFragmentBySolrotraApp(SolrotraApp app) throws MyException{
        int model_id = app.getModel_id();
        switch (model_id){
            case 1:
                return CommunicationAppFragment.newInstance(app);
            case 2:
                return MapAppFragment.newInstance(app);
            case 7:
                return ConvenientRecordFragment.newInstance(app);
            default:
                throw new MyException("暂不支持的模板","");
        }
    }


    /**
     * The accepted ids 1, 2 and 7 must match createFragmentBySolrotraApp, or the opened activity
     * fails at once.
     */
    public static void startActivity(Context context, SolrotraApp app) {
        int model_id = app.getModel_id();
        switch (model_id){
            case 1:
            case 2:
            case 7:{
                Bundle bundle = new Bundle();
                bundle.putSerializable("solrotraApp", app);
                Intent intent = new Intent();
                intent.setClass(context, AppActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }break;
            default:
                TipHelper.toast(context,"暂不支持的模板");
                break;
        }
    }

    /**
     * This activity uses no view model.
     */
    @Override
    public IBaseVM setVM() {
        return null;
    }
}
