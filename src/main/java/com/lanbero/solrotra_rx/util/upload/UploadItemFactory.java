/*
 * Turns each file path of an event into an UploadItem and keeps the paths unprefixed. A null event
 * or a null path list gives an empty list, never null.
 */
package com.lanbero.solrotra_rx.util.upload;

import com.lanbero.solrotra_rx.core.SolrotraEvent;

import java.util.ArrayList;
import java.util.List;

public class UploadItemFactory {

    public static List<UploadItem> createListFromEvent(SolrotraEvent event) {
        List<UploadItem> list = new ArrayList<>();
        if (event == null || event.getFile_path() == null) {
            return list;
        }
        for (String path : event.getFile_path()) {
            UploadItem item = new UploadItem(path, event);
            list.add(item);
        }
        return list;
    }
}
