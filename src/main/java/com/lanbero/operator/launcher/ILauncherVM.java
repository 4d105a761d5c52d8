/*
 * Launcher logic contract: checkUpdate reports whether a newer version exists, and update acts on
 * that result.
 */
package com.lanbero.operator.launcher;

import android.content.Context;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

public interface ILauncherVM extends IBaseVM {

    Observable<LauncherVO> checkUpdate(Context context);

    void update(Context context);

}
