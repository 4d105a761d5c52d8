package com.lanbero.locallib.bean;

import androidx.room.PrimaryKey;

public class EditRecordBean {

    //用以自身比对的主键
    @PrimaryKey(autoGenerate = true) public int uid;
    //修改资源的类型 1：新建 2：删除 3：编辑
    public int editType;
    public static final int EDIT_TYPE_CREATE = 1;
    public static final int EDIT_TYPE_DELETE = 2;
    public static final int EDIT_TYPE_UPDATE = 3;
    //编辑的时间
    public long editTime;
    //提交状态
    public int commitStatu;
    /**
     * The DAO upload query treats every status other than 1 as still pending.
     */
    public static final int COMMIT_WAIT = 0;
    public static final int COMMIT_SUCESS = 1;
    public static final int COMMIT_FAIL = 2;
    //有效状态
    public int enable;
    public static final int ENABLE_FALSE = 0;
    public static final int ENABLE_TRUE = 1;

}
