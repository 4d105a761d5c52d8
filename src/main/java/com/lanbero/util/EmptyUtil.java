/*
 * Null and empty are treated alike, so callers need no separate null check first.
 */
package com.lanbero.util;

import java.util.Collection;

/**
 * Null-or-empty checks.
 */
public class EmptyUtil {

    /**
     * Text of only spaces is not empty: only the length counts.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
