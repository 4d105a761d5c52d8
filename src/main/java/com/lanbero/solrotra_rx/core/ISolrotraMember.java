/*
 * Declares a subscribe and unsubscribe pair for member location pushes; only subscribing takes a
 * listener for MapLocMessage values.
 */
package com.lanbero.solrotra_rx.core;

import android.content.Context;

import com.lanbero.solrotra_rx.push.PushCallBack;
import com.lanbero.solrotra_rx.push.PushMsgListener;
import com.lanbero.solrotra_rx.push.message.MapLocMessage;

public interface ISolrotraMember {
    void subcriseLoc(Context context, PushMsgListener<MapLocMessage> listener, PushCallBack back);

    void unSubcriseLoc(Context context, PushCallBack back);
}
