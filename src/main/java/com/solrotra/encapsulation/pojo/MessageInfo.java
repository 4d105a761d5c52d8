/*
 * Mutable holder for one framed message. SealServer.sealMessage fills it from a key-value map, and
 * DecodingServer.decodingMessage fills it from received bytes. SealServer then reads it back field
 * by field to build text or bytes. Each field is a plain get/set pair with no checks, so a value
 * keeps the form its filler gave it: MACs, manufacturer, command word and checksum stay as text,
 * while the numeric fields hold parsed ints.
 */
package com.solrotra.encapsulation.pojo;

public class MessageInfo {
	/**
	 * Frame start marker as text; sealMessage defaults it to "2f2f", and decodingMessage takes the
	 * first four characters of the hex form.
	 */
	private String dataFirst;				/* 开始 固定值 */
	private int ttl;								/* 消处时间 */
	private int retransmission;			/* 重发标识 */
	private int emergency;						/* 紧急标识 */
	private int encryption;						/* 加密标志 */
	private int random;							/* 随机数 */
	/**
	 * Kept as hex text; decodingMessage reads 16 characters for it, the same width objToStr and
	 * objToSix give completion when writing it.
	 */
	private String sendMac;					/* 原始mac */
	private int serialNumber;							/* 序列号 */
	private String targetMac;					/* 目标MAC */
	private String manufacturer;			/* 	制造商的缩写 */
	private int deviceType;						/* 收发器类型 */
	private int dataLength;							/* 消息长度 */
	private String commandWord;				/* 命令字 */
	private String encapsulatedContent;		/* 报文内容 */
	/**
	 * Hex text of the CRC that sealMessage computes over the earlier fields, or the four
	 * characters after the content when decoded.
	 */
	private String checkResults;			/* 校验和 */
	/**
	 * Set only by sealMessage, to "2d2d"; decodingMessage never sets it, so it stays null there.
	 */
	private String dataLast;					/* 结尾 */

	public String getDataFirst() {
		return dataFirst;
	}
	public void setDataFirst(String dataFirst) {
		this.dataFirst = dataFirst;
	}

	public int getTtl() {
		return ttl;
	}
	public void setTtl(int ttl) {
		this.ttl = ttl;
	}

	public int getRetransmission() {
		return retransmission;
	}
	public void setRetransmission(int retransmission) {
		this.retransmission = retransmission;
	}

	public int getEmergency() {
		return emergency;
	}
	public void setEmergency(int emergency) {
		this.emergency = emergency;
	}

	public int getEncryption() {
		return encryption;
	}

	public void setEncryption(int encryption) {
		this.encryption = encryption;
	}

	public int getRandom() {
		return random;
	}

	public void setRandom(int random) {
		this.random = random;
	}

	public String getSendMac() {
		return sendMac;
	}

	public void setSendMac(String sendMac) {
		this.sendMac = sendMac;
	}

	public int getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getTargetMac() {
		return targetMac;
	}

	public void setTargetMac(String targetMac) {
		this.targetMac = targetMac;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getDataLength() {
		return dataLength;
	}

	public void setDataLength(int dataLength) {
		this.dataLength = dataLength;
	}

	public String getCommandWord() {
		return commandWord;
	}

	public void setCommandWord(String commandWord) {
		this.commandWord = commandWord;
	}

	public String getEncapsulatedContent() {
		return encapsulatedContent;
	}

	public void setEncapsulatedContent(String encapsulatedContent) {
		this.encapsulatedContent = encapsulatedContent;
	}

	public String getCheckResults() {
		return checkResults;
	}

	public void setCheckResults(String checkResults) {
		this.checkResults = checkResults;
	}

	public String getDataLast() {
		return dataLast;
	}

	public void setDataLast(String dataLast) {
		this.dataLast = dataLast;
	}
}
