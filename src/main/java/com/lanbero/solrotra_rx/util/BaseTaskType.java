package com.lanbero.solrotra_rx.util;

/**
 * A task's path below BaseTask.BASE_URL, or a full URL (OtherType).
 */
public interface BaseTaskType {
    String url();
}
