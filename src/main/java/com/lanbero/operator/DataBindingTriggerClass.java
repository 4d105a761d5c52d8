/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanbero.operator;

public class DataBindingTriggerClass {
}
