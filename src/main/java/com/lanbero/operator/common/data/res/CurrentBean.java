/*
 * Generic holder that pairs one object of any type with a time and an action code; actionType is
 * meant to hold one of the ACTION_ values, though nothing here checks it.
 */
package com.lanbero.operator.common.data.res;

public class CurrentBean<T> {
    public static final int ACTION_SYNC = 0;//同步
    public static final int ACTION_CREATE = 1;//创建
    public static final int ACTION_UPDATE = 2;//更新
    public static final int ACTION_DELETE = 3;//删除

    public T protogenesis;
    public long time;
    public int actionType;


    @Override
    public String toString() {
        // protogenesis must be non-null here, because its toString is called directly.
        return "CurrentBean{" +
                "protogenesis=" + protogenesis.toString() +
                ", time=" + time +
                ", actionType=" + actionType +
                '}';
    }
}
