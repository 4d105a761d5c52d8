package com.lanbero.operator.ble;

import static org.junit.Assert.assertEquals;

import com.lanbero.operator.ble.bean.CreateMarkerTelegram;
import com.lanbero.operator.ble.bean.Telegram;
import com.lanbero.operator.ble.bean.TelegramFactory;
import com.lanbero.operator.ble.bean.TelegramType;
import com.lanbero.operator.chat.LanberoMessage;
import com.solrotra.encapsulation.utils.ConversionUtil;
import com.solrotra.parsing.template.ParsingMonitor;

import org.junit.Test;

public class BoxFramesTest {

    /** A create-marker telegram carries the CREATE_MARKER type, not ROLL_CALL. */
    @Test
    public void createMarkerTelegramHasCreateMarkerType() {
        Telegram t = TelegramFactory.buildCreateMarkerTelegram(
                new CreateMarkerTelegram(2, 30.5, 114.3), "1111222233334444", "5555666677778888");
        assertEquals(TelegramType.CREATE_MARKER, t.type);
    }

    /** A decoded chat frame keeps the target MAC as receiver, apart from the sender's MAC. */
    @Test
    public void lanberoMessageReceiverIsTheTargetMac() throws Exception {
        // header: 2f2f, ttl..random, send MAC, serial, target MAC, maker, device type,
        // data length 9, command; then "0101hello" as hex and a checksum.
        String hex = "2f2f0500000000" + "1111222233334444" + "000001" + "5555666677778888"
                + "4c42" + "0001" + "0009" + "01" + "303130316865" + "6c6c6f" + "0000";
        LanberoMessage m = new LanberoMessage(ConversionUtil.hexStrToByteArray(hex));
        assertEquals("1111222233334444", m.getSenderMacAddress());
        assertEquals("5555666677778888", m.getReceiverMacAddress());
        assertEquals("hello", m.getContnet());
    }

    /** An F005 battery voltage of 0x0e74 millivolts reads as 3.7 V. */
    @Test
    public void monitorF005BatteryVoltageIsInVolts() {
        StringBuilder block = new StringBuilder("f0050040000000000000000000000e74");
        while (block.length() < 128) block.append('0');
        assertEquals(3.7, (Double) new ParsingMonitor().monitorF005(block.toString()).get("batteryVoltage"), 1e-9);
    }
}
