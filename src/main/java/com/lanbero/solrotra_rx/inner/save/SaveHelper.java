/*
 * Keeps the auto-login account in a private SharedPreferences file. Saving Java-serializes the
 * account through SerializableUtil, Base64-encodes the bytes and stores them under one key.
 * Loading reverses those steps and returns null when nothing is stored.
 */
package com.lanbero.solrotra_rx.inner.save;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.lanbero.solrotra_rx.core.SolrotraAccount;

import java.io.IOException;

public class SaveHelper {
    private final  String SP_NAME="SolrotraSave";
    private final  String KEY_AUTO_LOGIN_INFO="Cellsystem";
    private Context context = null ;
    public SaveHelper(Context context){
        this.context = context;
    }
    private SharedPreferences getSharePreference(){
        return context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
    }
    public void saveAutoLoginInfo(SolrotraAccount solrotraAccount) throws IOException {
        byte[] bytes = SerializableUtil.save(solrotraAccount);
        String encode = Base64.encodeToString(bytes, Base64.DEFAULT);

        // commit() writes synchronously, so the value is persisted by the time this method
        // returns.
        getSharePreference().edit().putString(KEY_AUTO_LOGIN_INFO,encode).commit();
    }

    public SolrotraAccount loadAutoLoginInfo()throws IOException,ClassNotFoundException{
        String encode = getSharePreference().getString(KEY_AUTO_LOGIN_INFO,null);
        // A missing or empty value skips decoding and falls through to return null.
        if(!TextUtils.isEmpty(encode)){
            byte[] reEncode = Base64.decode(encode,Base64.DEFAULT);
            // Throws ClassCastException if the stored object is not a SolrotraAccount.
            SolrotraAccount solrotraAccount = (SolrotraAccount)SerializableUtil.load(reEncode);
            return solrotraAccount;
        }
        return null;
    }

    public void clearAutoLoginInfo(){
        // clear() removes every key in this preferences file, not only the login key.
        getSharePreference().edit().clear().commit();
    }

}
