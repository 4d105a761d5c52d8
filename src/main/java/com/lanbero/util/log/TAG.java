/*
 * Defines one public string constant, BASE, for other classes to reference.
 */
package com.lanbero.util.log;

public class TAG {

	public final static String BASE = "lanbero.util";
}
