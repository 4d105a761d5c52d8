/*
 * Business exception for Speex voice-file decoding failures that also carries the path of the
 * affected file, readable through getPemFilePath.
 */
package com.lanbero.operator.common.exception;

/**
 * 解码speex语音文件异常
 */

public class DecodeSpeexFileException extends MyException {
    private String pemFilePath;
    public DecodeSpeexFileException(String pemFilePath,String solrotraMsg, String message) {
        super(solrotraMsg,message);
        this.pemFilePath = pemFilePath;
    }

    public String getPemFilePath() {
        return pemFilePath;
    }
}
