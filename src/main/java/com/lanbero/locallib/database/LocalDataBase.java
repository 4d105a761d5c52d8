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
    private static int instanceUserId;

    // The userId picks the database file. A call with a userId other than the current instance's
    // closes that instance and opens the file of the given userId.
    public static synchronized LocalDataBase getInstance(Context context,int userId){
        if (instance == null || instanceUserId != userId){
            if (instance != null){
                instance.close();
            }
            instance = create(context,userId);
            instanceUserId = userId;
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
