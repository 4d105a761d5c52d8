package com.lanbero.solrotra_rx.util.edit;

/**
 * Result of EditTask.executeSync: code 200, 401, the HTTP code with the server's message, -2 or -1.
 */
public class EditResult {

    public int code;
    public String msg;
    public EditItem data;

}
