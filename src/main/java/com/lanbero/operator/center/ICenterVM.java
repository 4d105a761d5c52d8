/*
 * View model contract for the center screen: load a CenterVO, and log out from an activity.
 */
package com.lanbero.operator.center;

import android.app.Activity;

import com.lanbero.base.IBaseVM;

import io.reactivex.Observable;

public interface ICenterVM extends IBaseVM {
   Observable<CenterVO> loadInfo();
   void logout(Activity activity);
}
