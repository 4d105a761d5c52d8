/*
 * Wraps one TextToSpeech engine. init starts it on the application context. When the engine
 * reports its status, init sets speechVoice and passes success or a failure message to the
 * callback. playText queues text only after that success, and release stops and shuts down the
 * engine. release does nothing before init has run, and MyApplication must already be created when
 * init is called.
 */
package com.lanbero.operator.common;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Spoken notices (BleService, PositionBusiness, CellBoxBusiness): the inner TTSManager of
 * SolrotraMapService, with the result of the engine's start handed to a callback.
 */
public class TTSManager {
    private TextToSpeech tts;
    /**
     * This stays false until onInit succeeds. Text passed to playText before then is dropped.
     */
    public boolean speechVoice = false;

    public interface TTSInitCallBack {
        void success();

        void fail(String msg);
    }

    public void init(final TTSInitCallBack callBack) {
        tts = new TextToSpeech(MyApplication.getInstance().getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Both languages are set in turn, so the engine ends on Chinese; the US result
                    // is only checked for support.
                    int tag1 = tts.setLanguage(Locale.US);
                    int tag2 = tts.setLanguage(Locale.CHINA);
                    if (tag1 == TextToSpeech.LANG_MISSING_DATA || tag1 == TextToSpeech.LANG_NOT_SUPPORTED
                            || tag2 == TextToSpeech.LANG_MISSING_DATA || tag2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                        speechVoice = false;
                        callBack.fail("语音播报工具设置异常");
                    } else if (tag1 >= TextToSpeech.LANG_AVAILABLE && tag2 >= TextToSpeech.LANG_AVAILABLE) {
                        speechVoice = true;
                        callBack.success();
                    }
                } else {
                    speechVoice = false;
                    callBack.fail("语音播报工具初始化失败");
                }
            }
        });
    }

    public void playText(String text) {
        if (!speechVoice) {
            return;
        }
        tts.setPitch(1.0f);// 音调
        tts.setSpeechRate(1.0f);// 语速
        // QUEUE_ADD appends to any speech already playing instead of interrupting it.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }

    public void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }
}
