/*
 * Singleton that holds the current user's latest position as LiveData for observers;
 * PositionBusiness posts to it after each stored fix.
 */
package com.lanbero.operator.business;

import androidx.lifecycle.MutableLiveData;

import com.lanbero.operator.model.Position;

import java.util.ArrayList;
import java.util.List;

public class PersonalBusiness {
    //个人位置信息管理类
    public MutableLiveData<Position> positionMutableLiveData = new MutableLiveData<>();

    private static PersonalBusiness instance;
    private PersonalBusiness() {
    }
    public synchronized static PersonalBusiness getInstance() {
        if (instance == null) {
            instance = new PersonalBusiness();
        }
        return instance;
    }

    //查询当前用户一段时间内的轨迹
    public List<Position> getTrack(Long from,Long to){
       return new ArrayList<>();
    }
}
