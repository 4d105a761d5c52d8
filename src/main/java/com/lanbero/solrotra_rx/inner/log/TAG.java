package com.lanbero.solrotra_rx.inner.log;

/**
 * Log tags nest by dot, e.g. PUSH_ACTION is solrotra.push.action.
 */
public class TAG {
    public static final String BASE = "solrotra";
    public static final String PUSH = BASE + ".push";
    public static final String PUSH_ACTION = PUSH + ".action";
    public static final String PUSH_LOAD_CLIENT = PUSH + ".loadClient";
}
