/*
 * Empty class with no members, state or behaviour.
 */
package com.lanbero.operator.common.adapter;

public class LoadMoreAdapter {
}
