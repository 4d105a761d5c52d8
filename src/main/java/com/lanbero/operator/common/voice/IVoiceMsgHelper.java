/*
 * Declares voice-message recording, Speex conversion between PCM and .spx files, and playback,
 * with a nested callback through which a finished recording later reports the .spx path, a
 * cancellation, or a failure message.
 */
package com.lanbero.operator.common.voice;

import com.lanbero.operator.common.exception.DecodeSpeexFileException;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface IVoiceMsgHelper {
    public void startRecord(String fileName, RecordCallBack callBack);
    public void cancleRecord();
    public void finishRecord();
    public String speexEncode(String pcmFilePath) throws FileNotFoundException, IOException;
    public String speexDecode(String spxFilePath) throws IOException, DecodeSpeexFileException;
    public void play(String spxFilePath);
    public void initSetting(String setting);

    /**
     * 可供外部调用的录音回调
     */
    public interface RecordCallBack{
        public void recordSuccess(String spxFilePath);
        public void recordHadCancle();
        public void recordFail(String errorMsg);
    }
}
