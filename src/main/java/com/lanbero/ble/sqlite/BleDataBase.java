package com.lanbero.ble.sqlite;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbero.ble.bean.blepackage.D010;
import com.lanbero.ble.bean.blepackage.F00E;

@Database(entities = {D010.class, F00E.class}, version = 5)
public abstract class BleDataBase extends RoomDatabase {
    private static volatile BleDataBase instance;
    private static int instanceVersion;

    public abstract D010Dao d010Dao();

    // The currentVersion picks the database file. A call with a currentVersion other than the
    // current instance's closes that instance and opens the file of the given currentVersion.
    public static synchronized BleDataBase getInstance(Context context, int currentVersion){
        if (instance == null || instanceVersion != currentVersion){
            if (instance != null){
                instance.close();
            }
            instance = create(context, currentVersion);
            instanceVersion = currentVersion;
        }

        return instance;
    }

    private static BleDataBase create(Context context, int version){
        // The version is part of the file name, so each version opens its own file. A schema
        // change with no migration drops and recreates the tables, losing stored rows.
        return Room.databaseBuilder(context,BleDataBase.class,"ble_" + version + "_release")
                .fallbackToDestructiveMigration()
                .build();
    }
}
