/*
 * Generic record of one edit to an object, holding when it happened, its edit type, its commit
 * state, an enable flag and an integer uid.
 */
package com.lanbero.operator.common.data.res;

public class EditRecordBean<T> {

    public static final int COMMIT_WAIT = 0;
    public static final int COMMIT_SUCESS = 1;
    public static final int COMMIT_FAIL = 2;

    /**
     * Creation reuses CurrentBean.ACTION_CREATE, so both classes use 1 for it.
     */
    public static final int EDIT_TYPE_CREATE = CurrentBean.ACTION_CREATE;
    public static final int EDIT_TYPE_UPDATE = 3;
    public static final int EDIT_TYPE_DELETE = 2;

    public static final int ENABLE_TRUE = 1;
    public static final int ENABLE_FALSE = 0;

    public T protogenesis;
    public long editTime;
    public int editType;
    public int commitStatu;

    public int enable;

    public int uid;
}
