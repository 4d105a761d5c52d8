/*
 * Holds a server-side file path. The one-argument constructor adds a fixed resource directory in
 * front of it; the two-argument constructor keeps the path as given.
 */
package com.lanbero.solrotra_rx.util.upload;

import com.lanbero.solrotra_rx.core.SolrotraEvent;

public class UploadItem {
    private String path;

    UploadItem(String url) {
        //附加特定路径
        path = "/resources/basePic/solrotraApp" + url;
    }

    UploadItem(String url, SolrotraEvent event) {
        path = url;
    }

    public String getPath() {
        return path;
    }
}
