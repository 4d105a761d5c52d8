/*
 * Holds the log tag strings used across the app. Each tag is built by appending a dotted suffix to
 * a parent tag, so the tags form a hierarchy under the root "Operator". The indentation mirrors
 * that nesting; for example, ChatService resolves to "Operator.Chat.Service" and
 * BlePerformanceSend resolves to "Operator.ble.performance.send".
 */
package com.lanbero.operator.common.log;

public class TAG {
    /**
     * Root prefix for every tag below; changing it renames all of them at once.
     */
    public final static String BASE = "Operator";
    /**
     * 基础模块，用于一些基础跟用户无关的模块
     */
    public final static String RxJava = BASE +".RxJava";
    /**
     * Nested under RxJava, giving "Operator.RxJava.CommonViewOvserver".
     */
    public final static String CommonViewOvserver = RxJava +".CommonViewOvserver";
    public final static String App = BASE +".App";
        public final static String AppCommunication = App +".Communication";
        public final static String AppMap = App +".Map";
    public final static String NetWork = BASE +".network";
    public final static String Sqlite = BASE +".sqlite";
    public final static String Event = BASE +".Event";
        public final static String EventReport = Event +".Report";
    public final static String Member = BASE +".Member";
        public final static String MemberLocationMap = Member +".LocationMap";
    public final static String Chat = BASE +".Chat";
        public final static String ChatService = Chat +".Service";
        public final static String ChatVoice = Chat +".Voice";
        public static final String ChatTransfer = Chat +".Transfer";
    /**
     * Distinct from AppMap: this resolves to "Operator.Map", while AppMap resolves to
     * "Operator.App.Map".
     */
    public final static String Map = BASE +".Map";
    public final static String Login = BASE +".Login";
    /**
     * MapService is its own branch under the root, so MapLoc resolves to "Operator.MapService.Loc"
     * and not to a tag under Map.
     */
    public final static String MapService = BASE +".MapService";
        public final static String MapLoc = MapService +".Loc";
    public final static String ResDataManager = BASE+".ResDataManager";
    public final static String OfflinePolygon = BASE +".OfflinePolygon";
    public final static String WeChat = BASE+".WeChat";
    /**
     * The suffix is lowercase, so every Bluetooth tag below starts with "Operator.ble".
     */
    public final static String Ble = BASE+".ble";
        public final static String BleCommondMachine = Ble +".commond";
        public final static String BleFrame = Ble +".frame";
        public final static String BleReceipt = Ble +".receipt";
        public final static String BleD010 = Ble +".D010";
        public final static String BleF00E = Ble +".F00E";
        public final static String Ble002F = Ble +".002F";
        public final static String BleConnBug = Ble +".BleConnBug";
        public final static String BlePerformance = Ble +".performance";
            public final static String BlePerformanceSend = BlePerformance +".send";
            public final static String BlePerformanceOther = BlePerformance +".other";
            public final static String BlePerformanceacketlLoss = BlePerformance +".packetlLoss";
            public final static String BlePerformanceStability = BlePerformance +".stability";
        /**
         * Built from BASE rather than Ble, so despite its indentation it resolves to
         * "Operator.scan".
         */
        public final static String BleScan = BASE +".scan";
    public final static String VoiceHelper = BASE+".VoiceHelper";
    public final static String Register = BASE+".Register";
    public final static String ForTest = BASE+".ForTest";
    public final static String Announcement = BASE+".Announcement";
    public final static String Business = BASE+".Business";
        /**
         * Resolves to "Operator.Business.PositionBusiness".
         */
        public final static String PositionBusiness = Business+".PositionBusiness";
    public final static String TTSManager = BASE+".TTSManager";

}
