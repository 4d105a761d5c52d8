/*
 * Queries the server for the newest app version, keeps the result in fields and hands the launcher
 * a LauncherVO copy of it. update then opens the stored download address with an ACTION_VIEW
 * intent.
 */
package com.lanbero.operator.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lanbero.solrotra_rx.core.SolrotraAppVerson;
import com.lanbero.solrotra_rx.system.Cellsystem;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class LauncherVM implements ILauncherVM {

    boolean isNeedUpdate = false;
    boolean isForceUpdate = false;
    SolrotraAppVerson solrotraAppVerson;

    @Override
    public Observable<LauncherVO> checkUpdate(Context context) {
        // The results are stored in fields before the VO is built. update() reads solrotraAppVerson
        // from here, so call it only after this has emitted.
        return Cellsystem.queryLastestVersion().map(new Function<SolrotraAppVerson, LauncherVO>() {
            @Override
            public LauncherVO apply(SolrotraAppVerson versonInfo) throws Exception {
                solrotraAppVerson = versonInfo;
                isNeedUpdate = needUpdate(context, versonInfo);
                // Status 1 is treated as a forced update; any other status leaves the update
                // optional.
                isForceUpdate = versonInfo.getStatus() == 1;
                return new LauncherVO(LauncherVM.this);
            }
        });
    }

    @Override
    public void update(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the version info stored by the last checkUpdate emission.
        intent.setData(Uri.parse(solrotraAppVerson.getUrl()));
        context.startActivity(intent);
    }

    /**
     * 是否需要更新
     */
    private boolean needUpdate(Context context, SolrotraAppVerson versonInfo) throws PackageManager.NameNotFoundException {
        // A NameNotFoundException here leaves the map function and reaches subscribers as onError,
        // which the launcher treats as a pass.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // Compares the installed versionCode with the server's version: installed 12 against
        // server 13 needs an update, while 13 against 13 does not.
        return packageInfo.versionCode < versonInfo.getVersion();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }
}
