/*
 * Decodes a received byte frame through DecodingServer and keeps the sender and target MAC
 * addresses, the serial number as a string, and paging data. The first four characters of the
 * decoded content are a page header. The rest is the message text. If decoding fails, or the
 * header is malformed, the constructor throws.
 */
package com.lanbero.operator.chat;

import com.solrotra.encapsulation.pojo.MessageInfo;
import com.solrotra.encapsulation.server.DecodingServer;

public class LanberoMessage {
    private String serialNumber;
    private String senderMacAddress;
    private String receiverMacAddress;
    private String contnet;
    private int currentPage;
    private int maxPage;

    public LanberoMessage(byte[] bytes) throws Exception{
        DecodingServer decodingServer = new DecodingServer();
        MessageInfo info = decodingServer.decodingMessage(bytes);
        serialNumber = info.getSerialNumber()+"";
        senderMacAddress = info.getSendMac();
        receiverMacAddress = info.getTargetMac();
        String encapsulatedContent = info.getEncapsulatedContent();

        // Content shorter than four characters throws StringIndexOutOfBoundsException here.
        String totalPage = encapsulatedContent.substring(0, 4);
        contnet = encapsulatedContent.substring(4);
        // The header holds two 2-digit hex fields: current page, then max page. For example,
        // "0103hello" gives currentPage 1, maxPage 3 and text "hello". Non-hex characters throw
        // NumberFormatException.
        currentPage = Integer.valueOf(totalPage.substring(0, 2), 16);
        maxPage = Integer.valueOf(totalPage.substring(2, 4), 16);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getSenderMacAddress() {
        return senderMacAddress;
    }

    public String getReceiverMacAddress() {
        return receiverMacAddress;
    }

    public String getContnet() {
        return contnet;
    }
}
