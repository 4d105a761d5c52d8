/*
 * Holds either a picker LocalMedia or an InternetMedia. isLocalMedia records which constructor
 * ran, and only the matching field is set.
 */
package com.lanbero.operator.event;

import com.luck.picture.lib.entity.LocalMedia;

public class EventImageMedia {
    public boolean isLocalMedia = false;
    public LocalMedia localMedia;
    public InternetMedia internetMedia;

    public EventImageMedia(InternetMedia internetMedia){
        this.internetMedia = internetMedia;
    }

    public EventImageMedia(LocalMedia localMedia){
        this.isLocalMedia = true;
        this.localMedia = localMedia;
    }

}
