package com.lanbero.operator.center.friends;

import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps the ArrayList<SolrotraDevice> element type at runtime for
 * deserializing.
 */
class DeviceListToken extends TypeToken<ArrayList<SolrotraDevice>> {
}
