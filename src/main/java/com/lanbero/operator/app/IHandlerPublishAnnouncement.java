/*
 * Handler that receives the title and content entered for an announcement.
 */
package com.lanbero.operator.app;

public interface IHandlerPublishAnnouncement {
    void publishAnnouncement(String title,String content);
}
