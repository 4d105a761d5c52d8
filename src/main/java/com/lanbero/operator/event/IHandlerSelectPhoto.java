/*
 * Click-handler contract for the photo picker: add a photo, remove one, or open a photo's detail.
 */
package com.lanbero.operator.event;

public interface IHandlerSelectPhoto {
    void addPhoto();
    void removePhoto();
    void photoDetail();
}
