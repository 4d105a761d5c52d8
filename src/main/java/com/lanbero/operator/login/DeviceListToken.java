package com.lanbero.operator.login;

import com.lanbero.solrotra_rx.core.SolrotraDevice;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * This TypeToken subclass keeps ArrayList<SolrotraDevice> at runtime for Gson deserialization.
 */
class DeviceListToken extends TypeToken<ArrayList<SolrotraDevice>> {
}
