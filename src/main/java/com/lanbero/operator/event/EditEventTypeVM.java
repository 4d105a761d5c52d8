/*
 * Wraps one SolrotraEventType read from a bundle. It exposes the type's name and description and
 * turns its update and remove calls into Observable<Boolean>. Each EditItem emitted becomes true,
 * and errors pass through unchanged.
 */
package com.lanbero.operator.event;

import android.os.Bundle;

import com.lanbero.solrotra_rx.core.SolrotraEventType;
import com.lanbero.solrotra_rx.util.edit.EditItem;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class EditEventTypeVM implements IEditEventTypeVM {
    SolrotraEventType solrotraEventType;

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestory() {

    }

    public EditEventTypeVM(Bundle arguments) throws Exception {


        // Null arguments throw a NullPointerException and a wrong value type throws a
        // ClassCastException. A missing key leaves the field null, so the getters and calls below
        // then fail.
        solrotraEventType = (SolrotraEventType) arguments.getSerializable("solrotraEventType");
    }

    @Override
    public Observable<Boolean> deleteEvent() {
        // The removed item's content is ignored; only its arrival signals success.
        return solrotraEventType.remove()
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public Observable<Boolean> submitChange(String name, String desc) {
        // name and desc are forwarded exactly as given, including null or empty values.
        return solrotraEventType.update(name,desc)
                .map(new Function<EditItem, Boolean>() {
                    @Override
                    public Boolean apply(EditItem editItem) throws Exception {
                        return true;
                    }
                });
    }

    @Override
    public String getTypeName() {
        return solrotraEventType.getName();
    }

    @Override
    public String getTypeDesc() {
        return solrotraEventType.getDescription();
    }
}
