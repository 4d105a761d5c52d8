/*
 * Base for push payloads: the byte[] constructor calls the subclass's analysz to fill fields, and
 * buildMsg encodes them back. Text formats split on Separator through String.split, which drops
 * trailing empty fields.
 */
package com.lanbero.solrotra_rx.push.message;

import com.lanbero.solrotra_rx.inner.exception.SolrotraAnalysisException;

public abstract class PushMessage {
    protected final String Separator = ";";

    PushMessage() {

    }

    /**
     * Runs the subclass's analysz during construction. Any parse failure is rethrown as
     * SolrotraAnalysisException.
     */
    PushMessage(byte[] msg) throws SolrotraAnalysisException {
        try {
            analysz(msg);
        } catch (Exception e) {
            throw new SolrotraAnalysisException(e);
        }
    }

    protected String[] splitMessage(byte[] msg) {
        return new String(msg).split(Separator);
    }

    protected abstract void analysz(byte[] msg) throws Exception;

    public abstract byte[] buildMsg();
}
