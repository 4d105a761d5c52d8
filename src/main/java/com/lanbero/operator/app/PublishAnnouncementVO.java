/*
 * Form fields for an announcement, bound to the publish screen.
 */
package com.lanbero.operator.app;

public class PublishAnnouncementVO {
    public String title;
    public String content;
}
