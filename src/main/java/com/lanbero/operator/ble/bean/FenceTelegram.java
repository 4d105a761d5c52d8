/*
 * Decodes a type 14 fence frame into public fields, following the layout in the class comment: six
 * 4-byte ints, then two single bytes.
 */
package com.lanbero.operator.ble.bean;

import com.lanbero.operator.ble.analysic.SolrotraBleMessage;
import com.lanbero.ble.utils.BytesTranslateUtil;

/**
 * <pre>
 *     type = 14
 *     content = {
 *         group_id:4B,
 *         fence_id:4B,
 *         user_id:4B,
 *         lng:4B,
 *         lat:4B,
 *         timeout:4B,
 *         ability:1B,
 *         type:1B
 *     }
 * </pre>
 */
public class FenceTelegram {
    /**
     * Filled from the first four content bytes, which the class comment names group_id.
     */
    public int orgId;
    public int fenceId;
    public int userId;
    public double lng;
    public double lat;
    public int time;
    public int ability;
    public int type;

    /**
     * Content needs at least 26 bytes, 24 for the ints plus two single bytes, or the copies and
     * index reads throw. Bytes past offset 25 are ignored.
     */
    public FenceTelegram(SolrotraBleMessage message) {
        byte[] mOrgIdBytes = new byte[4];
        byte[] mFenceIdBytes = new byte[4];
        byte[] mUserIdBytes = new byte[4];
        byte[] mLngBytes = new byte[4];
        byte[] mLatBytes = new byte[4];
        byte[] mTimeBytes = new byte[4];
        byte mAbility;
        byte mType;

        byte[] mContentBytes = message.getContent();
        System.arraycopy(mContentBytes, 0, mOrgIdBytes, 0, 4);
        System.arraycopy(mContentBytes, 4, mFenceIdBytes, 0, 4);
        System.arraycopy(mContentBytes, 8, mUserIdBytes, 0, 4);
        System.arraycopy(mContentBytes, 12, mLngBytes, 0, 4);
        System.arraycopy(mContentBytes, 16, mLatBytes, 0, 4);
        System.arraycopy(mContentBytes, 20, mTimeBytes, 0, 4);
        // These bytes are signed, so the int casts below give -128 to 127, and a byte of 0xFF
        // becomes -1.
        mAbility = mContentBytes[24];
        mType = mContentBytes[25];

        orgId = BytesTranslateUtil._4bytesToInt(mOrgIdBytes);
        fenceId = BytesTranslateUtil._4bytesToInt(mFenceIdBytes);
        userId = BytesTranslateUtil._4bytesToInt(mUserIdBytes);
        // Longitude and latitude keep the int as read, widened to double, with no division.
        lng = BytesTranslateUtil._4bytesToInt(mLngBytes);
        lat = BytesTranslateUtil._4bytesToInt(mLatBytes);
        time = BytesTranslateUtil._4bytesToInt(mTimeBytes);
        ability = (int) mAbility;
        type = (int) mType;
    }
}
