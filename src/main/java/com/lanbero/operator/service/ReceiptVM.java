/*
 * View model that checks the per-user BLE database to see whether every part of a sent message has
 * come back as a D011 receipt.
 */
package com.lanbero.operator.service;

import android.content.Context;

import com.lanbero.base.IBaseVM;
import com.lanbero.ble.bean.blepackage.D010;
import com.lanbero.ble.sqlite.BleDataBase;
import com.lanbero.ble.sqlite.D010Dao;
import com.lanbero.operator.business.AccountBusiness;

import java.util.List;

public class ReceiptVM implements IBaseVM {

    Context context;

    public ReceiptVM(Context context) {
        this.context = context;

    }

    /**
     * Opens the database keyed by the signed-in user's id on every call, so an account must be
     * logged in.
     */
    private D010Dao getDao() {
        int code = AccountBusiness.getSolrotraAccount().getSolrotraUser().getId();
        BleDataBase db = BleDataBase.getInstance(context, code);
        return db.d010Dao();
    }

    /**
     * 检测终端是否已收到包号为pkgNo的消息：
     * 查询该包号的所有D011包，总包数与已收包数一致即表示已全部接收
     */
    public boolean checkMsgReceipt(int pkgNo) {
        List<D010> blePackageList = getDao().loadAllOrderByPkgNumber("D011", 0x27, pkgNo);
        if (blePackageList != null && blePackageList.size() > 0) {
            // Compares the first record's total with the record count: a total of 3 with 3 records
            // is true, with 2 it is false, and no records is false.
            if (blePackageList.get(0).totalPkgNumber == blePackageList.size()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

}
