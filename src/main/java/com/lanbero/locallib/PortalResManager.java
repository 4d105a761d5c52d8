/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.lanbero.locallib;

public class PortalResManager {
}
