package com.lanbero.operator.home;

import com.lanbero.base.IBaseVM;
import com.lanbero.operator.app.AppItemVO;
import com.lanbero.operator.event.EventDetailVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * The contract HomePageFragment loads through: one stream per home section, each emitting a whole
 * list, plus the onCreate and onDestory hooks from IBaseVM.
 */
public interface IHomePageVM extends IBaseVM {
    Observable<List<AppItemVO>> loadApps();

    Observable<List<ModuleItemVO>> loadModules();

    Observable<List<CommonCardVO>> loadGroup();

    Observable<List<CommonCardVO>> loadDevice();

    Observable<List<MapCardVO>> loadMap();

    Observable<List<EventDetailVO>> loadEvent();
}
