package com.lanbero.operator.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbero.operator.model.Position;

/**
 * The app's own Room database: the positions the box reports (PositionBusiness), one file per
 * user. Annotation processing is off in this build, so OperatorDataBase_Impl and PositionDao_Impl
 * are written in the form Room generates.
 */
@Database(entities = {Position.class}, version = 1)
public abstract class OperatorDataBase extends RoomDatabase {

    private volatile static OperatorDataBase instance;
    private static int instanceUserId;

    public static synchronized OperatorDataBase getInstance(Context context, int userId) {
        if (instance != null && instanceUserId != userId) {
            instance.close();
            instance = null;
        }
        if (instance == null) {
            instanceUserId = userId;
            instance = Room.databaseBuilder(context, OperatorDataBase.class, "operator_" + userId + "_release")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract PositionDao positionDao();
}
