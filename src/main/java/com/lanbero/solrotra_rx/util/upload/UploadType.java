/*
 * Upload categories; every constant returns an empty relative path from url().
 */
package com.lanbero.solrotra_rx.util.upload;

import com.lanbero.solrotra_rx.util.BaseTaskType;

public enum UploadType implements BaseTaskType {

    PersonType, MarkerType, Layer, Event;

    @Override
    public String url() {
        return "";
    }
}
