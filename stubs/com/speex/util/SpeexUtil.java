// Stand-in for the Speex JNI wrapper (com.speex.util.SpeexUtil), which no registry serves: no
// codec is here, so "encoding" passes the PCM through as 8-bit linear samples (the high byte of
// each 16-bit sample) and "decoding" widens them back. The framing is the one VoiceMsgHelper
// expects: a 160-sample frame encodes into its 160-byte output buffer, and any chunk of encoded
// bytes decodes on its own (one sample per byte).
package com.speex.util;

public class SpeexUtil {
    private static SpeexUtil instance;

    public static synchronized SpeexUtil getInstance() {
        if (instance == null) {
            instance = new SpeexUtil();
        }
        return instance;
    }

    /** Encodes size samples of lin from offset into encoded; returns the bytes written. */
    public int encode(short[] lin, int offset, byte[] encoded, int size) {
        int n = Math.min(size, encoded.length);
        for (int i = 0; i < n; i++) {
            encoded[i] = (byte) (lin[offset + i] >> 8);
        }
        return n;
    }

    /** Decodes size bytes of encoded into lin; returns the samples written. */
    public int decode(byte[] encoded, short[] lin, int size) {
        int n = Math.min(size, lin.length);
        for (int i = 0; i < n; i++) {
            lin[i] = (short) (encoded[i] << 8);
        }
        return n;
    }
}
