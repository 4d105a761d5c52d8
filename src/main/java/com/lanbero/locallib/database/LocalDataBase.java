package com.lanbero.locallib.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanbero.locallib.bean.CommitFenceEvent;
import com.lanbero.locallib.bean.CommitSOS;
import com.lanbero.locallib.dao.CommitFenceEventDao;
import com.lanbero.locallib.dao.CommitSOSDao;

@Database(entities = {CommitFenceEvent.class,CommitSOS.class},version = 1)
public abstract class LocalDataBase extends RoomDatabase {

    private volatile static LocalDataBase instance;

    // Only the first call's userId picks the database file. Every later call returns that same
    // instance whatever userId it passes.
    public static synchronized LocalDataBase getInstance(Context context,int userId){
        if (instance == null){
            instance = create(context,userId);
        }
        return instance;
    }

    private static LocalDataBase create(Context context,int userId){
        // For example, userId 7 opens the file "local_7_release".
        return Room.databaseBuilder(context,LocalDataBase.class, "local_"+userId+"_release")
                .build();
    }

    public abstract CommitFenceEventDao commitFenceEventDao();

    public abstract CommitSOSDao commitSOSDao();
}
