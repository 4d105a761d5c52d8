/*
 * Captures ArrayList<CellsyFriends> as a Gson type token so the element type survives erasure when
 * deserializing.
 */
package com.lanbero.operator.center.scan;

import com.lanbero.solrotra_rx.core.CellsyFriends;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FriendListToken extends TypeToken<ArrayList<CellsyFriends>> {

    public FriendListToken() {
    }
}
