/*
 * Encodes and decodes BLE packets that share one layout: a 2-byte type, a 2-byte length, a 4-byte
 * actionTime, four 1-byte fields (actionTimeType, tag, alarmStatus, emergency), a type-specific
 * body, and a CRC-8 in the last byte. The length field counts every byte after itself, so a packet
 * is length + 4 bytes; for example, F102's length of 49 gives 12 header bytes, 40 body bytes and
 * the crc, 53 in all. The F101 to F104 create methods set the fields, encode once to compute the
 * crc over every byte but the last, and store it for the encode that follows. D010Factory works
 * the other way round, wrapping SolrotraBleMessage frames into monitor telegrams through
 * EncapsulationMonitor.
 */
package com.lanbero.ble.bean.blepackage;

import com.lanbero.ble.BleConfig;
import com.lanbero.ble.bean.SolrotraBleMessage;
import com.lanbero.ble.bean.SolrotraBleMessageFactory;
import com.lanbero.ble.utils.BytesTranslateUtil;
import com.lanbero.ble.utils.CRC8;
import com.lanbero.ble.utils.DateTimeUtil;
import com.solrotra.ble.EncapsulationMonitor;
import com.solrotra.pojo.MonitorD011;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 说明：蓝牙数据包的编解码工具
 */
public class BlePackageFactory {
    /**
     * 解包中 公共字段的 解析
     */
    private static void baseDecode(BaseBlePackage block, byte[] arr) {
        //范围 0-1
        byte[] bytes2_1 = new byte[2];
        // The array needs at least the 12 header bytes plus the crc byte; a shorter array makes
        // these copies throw IndexOutOfBoundsException.
        System.arraycopy(arr, 0, bytes2_1, 0, 2);

        //范围2-3
        byte[] bytes2_2 = new byte[2];
        System.arraycopy(arr, 2, bytes2_2, 0, 2);

        //范围4-7
        byte[] bytes4_3 = new byte[4];
        // actionTime and the four 1-byte fields after it are optional: when every byte of a field
        // is 0x88, isValueValid fails and the field decodes as null instead of a number.
        System.arraycopy(arr, 4, bytes4_3, 0, 4);

        //范围8-8
        byte[] bytes1_4 = new byte[1];
        System.arraycopy(arr, 8, bytes1_4, 0, 1);

        //范围9
        byte[] bytes1_5 = new byte[1];
        System.arraycopy(arr, 9, bytes1_5, 0, 1);

        //范围10
        byte[] bytes1_6 = new byte[1];
        System.arraycopy(arr, 10, bytes1_6, 0, 1);

        //范围11
        byte[] bytes1_7 = new byte[1];
        // The crc8 below is taken from the last byte whatever the packet length; 002F and F100
        // decoding verify it with checkCrc8 before calling this.
        System.arraycopy(arr, 11, bytes1_7, 0, 1);

        //length
        block.length = BytesTranslateUtil._2bytesToInt(bytes2_2);

        //actionTime
        block.actionTime = isValueValid(bytes4_3) ? BytesTranslateUtil._4bytesToInt(bytes4_3) : null;

        //actionTimeType
        block.actionTimeType = isValueValid(bytes1_4) ? BytesTranslateUtil._1bytesToInt(bytes1_4[0]) : null;

        //tag
        block.tag = isValueValid(bytes1_5) ? BytesTranslateUtil._1bytesToInt(bytes1_5[0]) : null;

        //alarmStatus
        block.alarmStatus = isValueValid(bytes1_6) ? BytesTranslateUtil._1bytesToInt(bytes1_6[0]) : null;

        //emergency
        block.emergency = isValueValid(bytes1_7) ? BytesTranslateUtil._1bytesToInt(bytes1_7[0]) : null;
        //crc8
        block.crc8 = (arr[arr.length - 1] & 0xff);
    }

    /**
     * Sets the header every created packet starts with: actionTime 0, 136 (0x88, the no-value
     * byte) for actionTimeType and alarmStatus, and F100's tag and emergency defaults.
     */
    private static void baseCreate(BaseBlePackage block) {
        block.actionTime = 0;
        block.actionTimeType = 136;
        block.tag = F100.TAG_SET;
        block.alarmStatus = 136;
        block.emergency = F100.EMERGENCY_DEFAULT;
    }

    /**
     * Writes the shared 12-byte header at its fixed offsets; encode must already be length + 4
     * bytes long, and the body and crc are left to the caller.
     */
    private static void baseEncode(BaseBlePackage block, byte[] encode) {
        System.arraycopy(BytesTranslateUtil.intTo2Bytes(block.getType().typeValue()), 0, encode, 0, 2);
        System.arraycopy(BytesTranslateUtil.intTo2Bytes(block.length), 0, encode, 2, 2);
        System.arraycopy(BytesTranslateUtil.intTo4Bytes(block.actionTime), 0, encode, 4, 4);
        System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.actionTimeType)}, 0, encode, 8, 1);
        System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.tag)}, 0, encode, 9, 1);
        System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.alarmStatus)}, 0, encode, 10, 1);
        System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.emergency)}, 0, encode, 11, 1);
    }


    /**
     * 从包头读取包类型
     */
    public static BlePackageType getPackageType(byte[] arr) {
        //范围 0-1
        byte[] bytes2_1 = new byte[2];
        // Reads bytes 0-1 so that a caller can pick the matching factory before decoding the rest.
        System.arraycopy(arr, 0, bytes2_1, 0, 2);
        int type = BytesTranslateUtil._2bytesToInt(bytes2_1);
        // Linear search of the enum; a type that no constant carries gives null, which callers
        // have to handle.
        BlePackageType as[] = BlePackageType.values();
        for (BlePackageType ts : as) {
            if (ts.typeValue() == type) {
                return ts;
            }
        }
        return null;
    }

    /**
     * Computes the CRC-8 over every byte but the last and compares it with the last byte; both
     * sides are signed bytes, so the comparison also holds for values above 127.
     */
    public static boolean checkCrc8(byte[] arr) {
        byte crc8 = CRC8.calcCrc8(arr, 0, arr.length - 1);
        byte nArr = arr[arr.length - 1];
        return nArr == crc8;
    }

    /**
     * 只要有一个字节不是无效值(0x88)即视为有效
     */
    public static boolean isValueValid(byte[] bytes) {
        // -120 is 0x88 as a signed byte. An empty array has no differing byte, so it returns
        // false.
        for (byte b : bytes) {
            if (b != -120) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-byte form of the same test, used for the 1-byte fields of 002F device records.
     */
    public static boolean isValueValid(byte b) {
        return b != -120;
    }

    /**
     * 002F 设备状态数据包解析
     */
    public static class _002FFactory {
        /**
         * decode
         */
        public static _002F decode002F(byte[] arr) throws Exception {
            // 15 bytes is the smallest 002F packet: 12 header bytes, the 2-byte device count and
            // the crc, which is a count of zero.
            if (arr == null || arr.length < 15) {
                throw new Exception("002F\u6570\u636e\u957f\u5ea6\u9519\u8bef");
            }
            // The crc is checked before any field is parsed, so a corrupted packet never yields a
            // partly filled block.
            if (!checkCrc8(arr)) {
                throw new Exception("crc8\u6821\u9a8c\u5931\u8d25");
            }
            _002F block = new _002F();
            baseDecode(block, arr);

            //range 12 - 13 设备个数
            byte[] bytes_device_count = new byte[2];
            System.arraycopy(arr, 12, bytes_device_count, 0, 2);
            block.deviceCount = BytesTranslateUtil._2bytesToInt(bytes_device_count);

            // Device records start right after the count, at byte 14.
            int offset = 14;
            // Each record is 24 bytes (6 mac, 1 type, three 4-byte values, 1 position state, 1
            // message type, 2 time, 1 spare), and all records must end before the crc byte; for 2
            // devices, 14 + 48 = 62 must not exceed arr.length - 1, so the packet needs at least
            // 63 bytes. Long arithmetic keeps a huge count from wrapping, and any bytes after the
            // last record are ignored.
            if (block.deviceCount < 0 || (long) offset + (long) block.deviceCount * 24L > arr.length - 1) {
                throw new Exception("002F\u6570\u636e\u957f\u5ea6\u9519\u8bef");
            }
            // The array is sized only after the check above, so a bad count never allocates a huge
            // array.
            block.deviceStates = new _002F.DeviceState[block.deviceCount];
            for (int index = 0; index < block.deviceCount; index++) {
                _002F.DeviceState state = new _002F.DeviceState();

                //mac 6byte
                byte[] bytes_mac = new byte[6];
                System.arraycopy(arr, offset, bytes_mac, 0, 6);
                state.mac = BytesTranslateUtil.bytesToHexFun2(bytes_mac);
                // offset advances by each field's width, so the reads below depend on this exact
                // field order.
                offset += 6;

                //latLngType 1byte
                byte latLngType = arr[offset];
                offset += 1;
                state.latLngType = isValueValid(latLngType) ? Integer.valueOf(BytesTranslateUtil._1bytesToInt(latLngType)) : null;

                //longitude 4byte，单位 1/1000000
                byte[] bytes_longitude = new byte[4];
                System.arraycopy(arr, offset, bytes_longitude, 0, 4);
                if (isValueValid(bytes_longitude)) {
                    // Stored in millionths: a raw 116123456 becomes 116.123456, and four 0x88
                    // bytes give null.
                    state.longitude = BytesTranslateUtil._4bytesToInt(bytes_longitude) / 1E06;
                } else {
                    state.longitude = null;
                }
                offset += 4;

                //latitude 4byte，单位 1/1000000
                byte[] bytes_latitude = new byte[4];
                System.arraycopy(arr, offset, bytes_latitude, 0, 4);
                if (isValueValid(bytes_latitude)) {
                    state.latitude = BytesTranslateUtil._4bytesToInt(bytes_latitude) / 1E06;
                } else {
                    state.latitude = null;
                }
                offset += 4;

                //high 4byte，单位 1/1000000
                byte[] bytes_high = new byte[4];
                System.arraycopy(arr, offset, bytes_high, 0, 4);
                if (isValueValid(bytes_high)) {
                    // high uses the same millionths scale as the two values before it.
                    state.high = BytesTranslateUtil._4bytesToInt(bytes_high) / 1E06;
                } else {
                    state.high = null;
                }
                offset += 4;

                //positionState 1byte
                byte positionState = arr[offset];
                offset += 1;
                state.positionState = isValueValid(positionState) ? Integer.valueOf(BytesTranslateUtil._1bytesToInt(positionState)) : null;

                //canRecMsgType 1byte
                byte canRecMsgType = arr[offset];
                offset += 1;
                state.canRecMsgType = isValueValid(canRecMsgType) ? Integer.valueOf(BytesTranslateUtil._1bytesToInt(canRecMsgType)) : null;

                //lastCommniuTimeDIF 2byte
                byte[] bytes_time_dif = new byte[2];
                System.arraycopy(arr, offset, bytes_time_dif, 0, 2);
                // Null only when both bytes are 0x88; one valid byte is enough to decode the pair.
                state.lastCommniuTimeDIF = isValueValid(bytes_time_dif) ? Integer.valueOf(BytesTranslateUtil._2bytesToInt(bytes_time_dif)) : null;
                offset += 2;

                //backUp 1byte
                state.backUp = arr[offset];
                // backUp is kept as the raw byte with no 0x88 test; this step leaves offset at the
                // next record, 24 bytes on from the last one.
                offset += 1;

                block.deviceStates[index] = state;
            }
            return block;
        }
    }

    /**
     * F100 保留字符解析
     */
    public static class F100Factory {
        /**
         * decode
         */
        public static F100 decodeF100(byte[] arr) throws Exception {
            F100 block = new F100();
            // The packet must hold at least 45 bytes (12 header, 32 keep, crc); the crc is
            // verified before anything is parsed.
            if (!checkCrc8(arr)) {
                throw new Exception("crc8\u6821\u9a8c\u5931\u8d25");
            }
            baseDecode(block, arr);

            //keep 范围12 - 43 。32个字节的长度
            byte[] keep = new byte[32];
            System.arraycopy(arr, 12, keep, 0, 32);
            block.keep = keep;
            return block;
        }

        /**
         * create
         */
        public static F100 createF100(byte[] keepSource) {
            // keep is always 32 bytes: a shorter keepSource is zero-padded (10 bytes give 10
            // copied and 22 zeros), a longer one is cut at 32, and null gives all zeros.
            byte[] keepBytes = new byte[32];
            if (keepSource != null) {
                System.arraycopy(keepSource, 0, keepBytes, 0, keepSource.length < 32 ? keepSource.length : 32);
            }
            F100 block = new F100();
            // 32 keep bytes plus 9 (the 8 header bytes after the length field and the crc), so the
            // packet is 45 bytes.
            block.length = 32 + 9;
            // These are the same defaults baseCreate sets, written out here.
            block.actionTime = 0;
            block.actionTimeType = 136;
            block.tag = F100.TAG_SET;
            block.alarmStatus = 136;
            block.emergency = F100.EMERGENCY_DEFAULT;
            block.keep = keepBytes;

            byte[] actionTimeTypeBytes = new byte[1];
            byte[] tagBytes = new byte[1];
            byte[] alarmStatusBytes = new byte[1];
            byte[] emergencyBytes = new byte[1];
            byte[] typeBytes = BytesTranslateUtil.intTo2Bytes(block.getType().typeValue());
            byte[] lengthBytes = BytesTranslateUtil.intTo2Bytes(block.length);
            byte[] actionTimeBytes = BytesTranslateUtil.intTo4Bytes(block.actionTime);
            actionTimeTypeBytes[0] = BytesTranslateUtil.intToByte(block.actionTimeType);
            tagBytes[0] = BytesTranslateUtil.intToByte(block.tag);
            alarmStatusBytes[0] = BytesTranslateUtil.intToByte(block.alarmStatus);
            emergencyBytes[0] = BytesTranslateUtil.intToByte(block.emergency);

            //新建empty数组（没有加入crc相关的校验），然后将其还原成byte[],用于crc8计算
            byte[] empty = new byte[block.length + 4 - 1];
            // empty is 41 + 4 - 1 = 44 bytes, the whole packet minus the crc byte, which is the
            // span checkCrc8 later recomputes over.
            System.arraycopy(typeBytes, 0, empty, 0, 2);//type  (0-1)
            System.arraycopy(lengthBytes, 0, empty, 2, 2); //length  (2-3)
            System.arraycopy(actionTimeBytes, 0, empty, 4, 4); // actionTime  (4-7)
            System.arraycopy(actionTimeTypeBytes, 0, empty, 8, 1); //actionTimeType  (8)
            System.arraycopy(tagBytes, 0, empty, 9, 1);//tag  (9)
            System.arraycopy(alarmStatusBytes, 0, empty, 10, 1);//alarmStatus   (10)
            System.arraycopy(emergencyBytes, 0, empty, 11, 1);//emergency   (11)
            System.arraycopy(keepBytes, 0, empty, 12, 32);//keepBytes  (12-43)
            // Only the crc is stored; encodeF100 rebuilds the bytes from the fields.
            block.crc8 = CRC8.calcCrc8(empty);
            return block;
        }

        public static byte[] encodeF100(F100 block) throws Exception {
            byte[] actionTimeBytes = BytesTranslateUtil.intTo4Bytes(block.actionTime);
            byte[] actionTimeTypeBytes = new byte[1];
            actionTimeTypeBytes[0] = BytesTranslateUtil.intToByte(block.actionTimeType);
            byte[] tagBytes = new byte[1];
            tagBytes[0] = BytesTranslateUtil.intToByte(block.tag);
            byte[] alarmStatusBytes = new byte[1];
            alarmStatusBytes[0] = BytesTranslateUtil.intToByte(block.alarmStatus);
            byte[] emergencyBytes = new byte[1];
            emergencyBytes[0] = BytesTranslateUtil.intToByte(block.emergency);

            byte[] typeBytes = BytesTranslateUtil.intTo2Bytes(block.getType().typeValue());
            byte[] lengthBytes = BytesTranslateUtil.intTo2Bytes(block.length);
            byte[] keep = block.keep;
            // The stored crc goes into the last byte unchanged, so changing any field after
            // createF100 without a new crc makes the check below throw.
            byte crc8 = (byte) block.crc8;

            //encode
            byte[] encode = new byte[block.length + 4];
            // encode is length + 4 bytes, which is 45 for a block from createF100.
            System.arraycopy(typeBytes, 0, encode, 0, 2);//type  (0-1)
            System.arraycopy(lengthBytes, 0, encode, 2, 2); //length  (2-3)
            System.arraycopy(actionTimeBytes, 0, encode, 4, 4); // actionTime  (4-7)
            System.arraycopy(actionTimeTypeBytes, 0, encode, 8, 1); //actionTimeType  (8)
            System.arraycopy(tagBytes, 0, encode, 9, 1);//tag  (9)
            System.arraycopy(alarmStatusBytes, 0, encode, 10, 1);//alarmStatus   (10)
            System.arraycopy(emergencyBytes, 0, encode, 11, 1);//emergency   (11)
            // keep fills from byte 12; a 32-byte keep ends at 43, just before the crc.
            System.arraycopy(keep, 0, encode, 12, keep.length);//keepBytes  (12-)
            encode[encode.length - 1] = crc8;
            // Verifies the stored crc against the bytes just written before returning them.
            if (!checkCrc8(encode)) {
                throw new Exception("crc8\u6821\u9a8c\u5931\u8d25");
            }

            return encode;
        }
    }

    /**
     * F101 应用信息数据包解析
     */
    public static class F101Factory {
        /**
         * decode
         */
        public static F101 decodeF101(byte[] arr) throws Exception {
            F101 block = new F101();
            baseDecode(block, arr);
            //appinfo 从12开始，到crc8之前
            byte[] contentBytes = new byte[arr.length - 12 - 1];
            // appinfo is every byte between the header and the crc, so its size follows from
            // arr.length: a 20-byte packet gives 20 - 12 - 1 = 7 bytes.
            System.arraycopy(arr, 12, contentBytes, 0, arr.length - 12 - 1);
            byte[] crcBytes = new byte[1];
            // (arr.length - 13) + 12 is arr.length - 1, the last byte.
            System.arraycopy(arr, (arr.length - 12 - 1) + 12, crcBytes, 0, 1);

            //crc8 最后一个字节
            int crc8 = BytesTranslateUtil._1bytesToInt(crcBytes[0]);
            block.crc8 = crc8;
            // appinfo gets its own copy of the same span.
            block.appinfo = new byte[arr.length - 12 - 1];
            System.arraycopy(arr, 12, block.appinfo, 0, arr.length - 12 - 1);
            return block;
        }

        /**
         * create
         */
        public static F101 createF101(byte[] appinfo) throws Exception {
            F101 block = new F101();
            baseCreate(block);
            // The 4096-byte cap limits the packet to 4096 + 13 bytes; a null appinfo throws
            // NullPointerException here.
            if (appinfo.length > 4096) {
                throw new Exception("appinfo\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc7 4096");
            }
            // appinfo is kept by reference, not copied.
            block.appinfo = appinfo;
            //计算长度
            block.length = appinfo.length + 9;
            // This first encode puts the block's current crc8 in the last byte, which the crc
            // below does not cover, so that placeholder value has no effect.
            byte[] bytes = encodeF101(block);

            // CRC over every byte but the last, stored as an int; buildF101Package encodes again
            // to put it in place.
            block.crc8 = BytesTranslateUtil._1bytesToInt(CRC8.calcCrc8(bytes, 0, bytes.length - 1));
            return block;
        }

        public static byte[] encodeF101(F101 block) throws Exception {
            //encode
            byte[] encode = new byte[block.length + 4];
            // baseEncode fills bytes 0-11; appinfo and the crc follow.
            baseEncode(block, encode);

            int start = 12;

            //appinfo
            int appinfoLength = encode.length - start - 1;
            byte[] appinfoBytes = new byte[appinfoLength];
            // appinfoLength = (length + 4) - 13, which equals appinfo.length when length was set
            // as appinfo.length + 9; if length and appinfo disagree, this copy either throws or
            // copies only part of appinfo.
            System.arraycopy(block.appinfo, 0, encode, start, appinfoLength);//appinfo  (12- encode.length -1)

            //crc8 放置在最后
            byte crc8 = BytesTranslateUtil.intToByte(block.crc8);
            // appinfoLength + 12 is encode.length - 1, the last byte.
            System.arraycopy(new byte[]{crc8}, 0, encode, appinfoLength + start, 1);
            return encode;
        }

        /**
         * 根据appinfo创建F101包
         */
        public static BlePackage buildF101Package(byte[] appMessageInfo) throws Exception {
            // Two encodes happen: one inside createF101 to compute the crc, and this one with the
            // crc in place.
            F101 created = F101Factory.createF101(appMessageInfo);
            byte[] encode = F101Factory.encodeF101(created);
            // raw holds the full encoded packet, crc included.
            BlePackage pachage = new BlePackage();
            pachage.raw = encode;
            return pachage;
        }
    }

    /**
     * F102 数据包解析
     */
    public static class F102Factory {
        /**
         * decode
         */
        public static F102 decodeF102(byte[] arr) throws Exception {
            // F102 has a fixed 53-byte layout: offset at 12-15, length at 16-19, 32 keep bytes at
            // 20-51, and the crc at 52; shorter input throws, and extra bytes are ignored.
            F102 block = new F102();
            baseDecode(block, arr);

            //range 12 - 15
            byte[] bytes_f_offset = new byte[4];
            System.arraycopy(arr, 12, bytes_f_offset, 0, 4);

            //range 16 - 19
            byte[] bytes_f_length = new byte[4];
            System.arraycopy(arr, 16, bytes_f_length, 0, 4);

            //range 20 - 51
            byte[] bytes_keep = new byte[32];
            System.arraycopy(arr, 20, bytes_keep, 0, 32);

            //range 52 - 52
            byte[] bytes1 = new byte[1];
            System.arraycopy(arr, 52, bytes1, 0, 1);


            // Offset and length are plain 4-byte integers, decoded without the 0x88 test the
            // header fields get.
            block.f_offset = BytesTranslateUtil._4bytesToInt(bytes_f_offset);
            block.f_length = BytesTranslateUtil._4bytesToInt(bytes_f_length);
            block.keep = bytes_keep;
            block.crc8 = BytesTranslateUtil._1bytesToInt(bytes1[0]);
            return block;
        }

        /**
         * create
         */
        public static F102 createF102(int f_offset, int f_length, byte[] keep) throws Exception {
            F102 block = new F102();
            baseCreate(block);
            block.f_offset = f_offset;
            block.f_length = f_length;
            // keep needs at least 32 bytes, or encodeF102 throws; only the first 32 are sent.
            block.keep = keep;
            // 49 = 40 body bytes (offset, length, keep) + 9, which gives 53 bytes on the wire.
            block.length = 49;

            // Encoded with whatever crc8 the block holds; the crc over bytes 0-51 is then stored,
            // and callers encode again to send it.
            byte[] bytes = encodeF102(block);
            block.crc8 = BytesTranslateUtil._1bytesToInt(CRC8.calcCrc8(bytes, 0, bytes.length - 1));
            return block;
        }

        /**
         * encode
         */
        public static byte[] encodeF102(F102 block) throws Exception {
            //encode
            byte[] encode = new byte[block.length + 4];

            baseEncode(block, encode);
            //range 12 - 15
            byte[] bytes_f_offset = BytesTranslateUtil.intTo4Bytes(block.f_offset);
            System.arraycopy(bytes_f_offset, 0, encode, 12, bytes_f_offset.length);//f_offset  4byte(12 - 15)

            //range 16 - 19
            byte[] bytes_f_length = BytesTranslateUtil.intTo4Bytes(block.f_length);
            System.arraycopy(bytes_f_length, 0, encode, 16, bytes_f_length.length);//f_length  4byte(16 - 19)

            //range 20 - 51
            System.arraycopy(block.keep, 0, encode, 20, 32);//keep  32byte(20 - 51)

            //range 52 - 52
            System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.crc8)}, 0, encode, 52, 1);
            return encode;
        }
    }

    /**
     * F103 文件传输数据包解析
     */
    public static class F103Factory {
        /**
         * decode
         */
        public static F103 decodeF103(byte[] arr) throws Exception {
            // Layout: status at 12-15, offset at 16-19, length at 20-23, and content from 24 up to
            // the crc. The content size is arr.length - 25, so a 125-byte packet carries 100
            // bytes, and input under 25 bytes throws.
            F103 block = new F103();
            baseDecode(block, arr);

            //range 12 - 15
            byte[] bytes_f_statu = new byte[4];
            System.arraycopy(arr, 12, bytes_f_statu, 0, 4);

            //range 16 - 19
            byte[] bytes_f_offset = new byte[4];
            System.arraycopy(arr, 16, bytes_f_offset, 0, 4);

            //range 20 - 23
            byte[] bytes_f_length = new byte[4];
            System.arraycopy(arr, 20, bytes_f_length, 0, 4);

            //range 24 - xx
            byte[] bytes_f_content = new byte[arr.length - 12 - 13];
            System.arraycopy(arr, 24, bytes_f_content, 0, arr.length - 12 - 13);

            //range xx+1
            byte[] bytes1 = new byte[1];
            // 23 + arr.length - 24 is arr.length - 1, the last byte.
            System.arraycopy(arr, 23 + arr.length - 24, bytes1, 0, 1);


            block.f_offset = BytesTranslateUtil._4bytesToInt(bytes_f_offset);
            block.f_length = BytesTranslateUtil._4bytesToInt(bytes_f_length);
            block.f_statu = BytesTranslateUtil._4bytesToInt(bytes_f_statu);
            block.crc8 = BytesTranslateUtil._1bytesToInt(bytes1[0]);
            block.f_content = new byte[arr.length - 12 - 13];
            System.arraycopy(arr, 24, block.f_content, 0, arr.length - 12 - 13);
            return block;
        }

        /**
         * create
         */
        public static F103 createF103(int f_statu,
                                      int f_offset,
                                      int f_length,
                                      byte[] f_content) throws Exception {
            F103 block = new F103();
            baseCreate(block);

            block.f_statu = f_statu;
            block.f_offset = f_offset;
            block.f_length = f_length;

            if (f_content.length > 4096) {
                throw new Exception("f_content\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc7 4096");
            }
            block.f_content = f_content;
            // length is the content plus 21 (the 12 status, offset and length bytes plus 9), so a
            // full 4096-byte part is 4121 bytes on the wire.
            block.length = f_content.length + 21;

            // Same crc pattern as F101: the first encode ignores the last byte, and the crc over
            // the rest is stored for the next encode.
            byte[] bytes = encodeF103(block);
            block.crc8 = BytesTranslateUtil._1bytesToInt(CRC8.calcCrc8(bytes, 0, bytes.length - 1));
            return block;
        }


        /**
         * encode
         */
        public static byte[] encodeF103(F103 block) throws Exception {
            //encode
            byte[] encode = new byte[block.length + 4];

            // Bytes 0-11 come from the shared header, followed by the three 4-byte fields in
            // order.
            baseEncode(block, encode);
            //range 12 - 15
            byte[] bytes_f_statu = BytesTranslateUtil.intTo4Bytes(block.f_statu);
            System.arraycopy(bytes_f_statu, 0, encode, 12, bytes_f_statu.length);//f_statu  4byte(12 - 15)

            //range 16 - 19
            byte[] bytes_f_offset = BytesTranslateUtil.intTo4Bytes(block.f_offset);
            System.arraycopy(bytes_f_offset, 0, encode, 16, bytes_f_offset.length);//f_offset  4byte(16 - 19)

            //range 20 - 23
            byte[] bytes_f_length = BytesTranslateUtil.intTo4Bytes(block.f_length);
            System.arraycopy(bytes_f_length, 0, encode, 20, bytes_f_length.length);//f_length  4byte(20 - 23)

            //range 24 - xx
            byte[] content = new byte[encode.length - 12 - 13];
            // content only supplies the size: encode.length - 25 equals f_content.length when
            // createF103 set length, and the bytes go straight from f_content into encode.
            System.arraycopy(block.f_content, 0, encode, 24, content.length);

            //range crc8
            System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.crc8)}, 0, encode, 24 + content.length, 1);
            return encode;
        }

        /**
         * Expects a block whose crc8 is already set, such as one from createF103; it is encoded as
         * is.
         */
        public static BlePackage buildF103Package(F103 filePart) throws Exception {
            byte[] encode = encodeF103(filePart);
            BlePackage pachage = new BlePackage();
            pachage.raw = encode;
            return pachage;
        }
    }

    /**
     * F104 升级状态数据包解析
     */
    public static class F104Factory {
        /**
         * decode
         */
        public static F104 decodeF104(byte[] arr) throws Exception {
            // Fixed 57-byte layout: status at 12-15, current length at 16-19, total length at
            // 20-23, 32 keep bytes at 24-55, and the crc at 56.
            F104 block = new F104();
            baseDecode(block, arr);

            //range 12 - 15
            byte[] bytes_upgrade_statu = new byte[4];
            System.arraycopy(arr, 12, bytes_upgrade_statu, 0, 4);

            //range 16 - 19
            byte[] bytes_current_len = new byte[4];
            System.arraycopy(arr, 16, bytes_current_len, 0, 4);

            //range 20 - 23
            byte[] bytes_count_len = new byte[4];
            System.arraycopy(arr, 20, bytes_count_len, 0, 4);

            //range 24 - 55
            byte[] bytes_keep = new byte[32];
            System.arraycopy(arr, 24, bytes_keep, 0, 32);

            //range 56 - 56
            byte[] bytes1 = new byte[1];
            System.arraycopy(arr, 56, bytes1, 0, 1);


            // The three counters are plain 4-byte integers, with no 0x88 test.
            block.upgrade_statu = BytesTranslateUtil._4bytesToInt(bytes_upgrade_statu);
            block.current_len = BytesTranslateUtil._4bytesToInt(bytes_current_len);
            block.count_len = BytesTranslateUtil._4bytesToInt(bytes_count_len);
            block.keep = bytes_keep;
            block.crc8 = BytesTranslateUtil._1bytesToInt(bytes1[0]);
            return block;
        }

        /**
         * create
         */
        public static F104 createF104(int upgrade_statu,
                                      int current_len,
                                      int count_len,
                                      byte[] keep) throws Exception {
            F104 block = new F104();
            baseCreate(block);

            block.upgrade_statu = upgrade_statu;
            block.current_len = current_len;
            block.count_len = count_len;
            block.keep = keep;
            // 53 = 44 body bytes + 9, which gives 57 bytes; keep needs at least 32 bytes for
            // encodeF104.
            block.length = 53;


            // Same two-step crc pattern as F102, so callers encode the returned block again to
            // send it.
            byte[] bytes = encodeF104(block);
            block.crc8 = BytesTranslateUtil._1bytesToInt(CRC8.calcCrc8(bytes, 0, bytes.length - 1));
            return block;
        }

        /**
         * encode
         */
        public static byte[] encodeF104(F104 block) throws Exception {
            //encode
            byte[] encode = new byte[block.length + 4];

            baseEncode(block, encode);
            //range 12 - 15
            byte[] bytes_upgrade_statu = BytesTranslateUtil.intTo4Bytes(block.upgrade_statu);
            System.arraycopy(bytes_upgrade_statu, 0, encode, 12, bytes_upgrade_statu.length);//upgrade_statu  4byte(12 - 15)

            //range 16 - 19
            byte[] bytes_current_len = BytesTranslateUtil.intTo4Bytes(block.current_len);
            System.arraycopy(bytes_current_len, 0, encode, 16, bytes_current_len.length);//current_len  4byte(16 - 19)

            //range 20 - 23
            byte[] bytes_count_len = BytesTranslateUtil.intTo4Bytes(block.count_len);
            System.arraycopy(bytes_count_len, 0, encode, 20, bytes_count_len.length);//count_len  4byte(20 - 23)

            //range 24 - 55
            System.arraycopy(block.keep, 0, encode, 24, 32);//keep  32byte(24 - 55)

            //range 56 - 56
            System.arraycopy(new byte[]{BytesTranslateUtil.intToByte(block.crc8)}, 0, encode, 56, 1);
            return encode;
        }
    }

    /**
     * D010 监控数据包打包
     */
    public static class D010Factory {
        /**
         * Keys of the map EncapsulationMonitor returns: the status code and the encoded bytes.
         */
        private static final String KEY_ENCODE_RESULT_CODE = "code";
        private static final String KEY_ENCODE_CONTENT = "monitor";

        /**
         * Values a caller passes as msgType; version 1 uses the value as the send port as given.
         */
        public static final int VOICE_PORT = 147;
        public static final int TXT_PORT = 145;

        /**
         * 根据CellBleMsg创建D010Pack
         */
        public static List<BlePackage> buildD010PackListWithCellBleMsg(List<SolrotraBleMessage> cellBleMsgList, String senderMac, String receiverMac, int msgType) throws Exception {
            List<BlePackage> pkgList = new ArrayList<BlePackage>();
            // One package per frame, in list order; the first frame that fails to encode or wrap
            // throws, and the whole list is lost.
            for (SolrotraBleMessage cellBleMessage : cellBleMsgList) {
                //1 将CellBleMsg转换为byte[]作为监控指令的content内容
                byte[] msgBytes = SolrotraBleMessageFactory.encode(cellBleMessage);
                //2 将msgBytes作为content内容创建BlePackage，并将对象添加到返回的集合中
                BlePackage blePackage = new BlePackage();
                blePackage.raw = buildTelegraph(msgBytes, senderMac, receiverMac, msgType);
                pkgList.add(blePackage);
            }
            return pkgList;
        }


        /**
         * 根据D010版本，采用不同的打包方式
         */
        private static byte[] buildTelegraph(byte[] content, String senderMac, String receiverMac, int msgType) throws Exception {
            // Most of the monitor header is fixed strings; only the time, emergency status, macs,
            // content and ports vary.
            MonitorD011 monCom = new MonitorD011();
            monCom.setDateTime(DateTimeUtil.getCurrentSecondTimeStamp());
            monCom.setDateType("5");
            monCom.setAlarmStatus("88");
            monCom.setEmergencyStatus(BleConfig.EmergencyStatus + "");
            monCom.setGroupId("0");
            monCom.setDataStatus("25");
            monCom.setSendMac(senderMac);
            monCom.setReceiverMac(receiverMac);
            // content is the encoded SolrotraBleMessage frame, at most 51 bytes.
            monCom.setContent(content);
            // Version 1 sends on port msgType with whether "1"; other versions always send on port
            // 129 and use whether instead, "0" for VOICE_PORT and "3" for anything else, so
            // TXT_PORT and other values are treated alike. Both branches receive on port 130.
            if (BleConfig.D010Ver == BleConfig.D010_VERSION_1) {
                monCom.setSendPort(msgType);
                monCom.setWhether("1");
                monCom.setReceivePort(130);
            } else {
                if (msgType == VOICE_PORT) {
                    monCom.setWhether("0");
                } else {
                    monCom.setWhether("3");
                }
                monCom.setSendPort(129);
                monCom.setReceivePort(130);
            }
            EncapsulationMonitor encapsulationMonitor = new EncapsulationMonitor();
            byte[] monitorBytes = null;
            Map<String, Object> map = encapsulationMonitor.encapsulationMonitor(monCom);
            // The code must be present in the map, since it is unboxed before the check; a code
            // other than 200 becomes an exception whose message comes from errorCodeToMessage.
            int code = (int) map.get(KEY_ENCODE_RESULT_CODE);
            monitorBytes = (byte[]) map.get(KEY_ENCODE_CONTENT);
            if (code != 200) {
                throw new Exception(errorCodeToMessage(code));
            }
            return monitorBytes;
        }

        /**
         * Codes 200 to 203 each have their own message, and every other code gets one default
         * message; buildTelegraph never passes 200.
         */
        private static String errorCodeToMessage(int code) {
            if (code == 200) {
                return "\u6210\u529f";
            } else if (code == 201) {
                return "\u6d88\u606f\u5185\u5bb9\u8fc7\u957f\u6216\u4e3a\u7a7a";
            } else if (code == 202) {
                return "\u53d1\u9001\u65b9MAC\u4e3a\u7a7a\u6216\u8005\u957f\u5ea6\u9519\u8bef";
            } else if (code == 203) {
                return "\u63a5\u6536\u65b9\u7684MAC\u4e3a\u7a7a\u6216\u8005\u957f\u5ea6\u9519\u8bef";
            } else {
                return "\u672a\u77e5\u9519\u8bef";
            }
        }
    }
}
