/*
 * Mutable holder for the name and email shown and submitted.
 */
package com.lanbero.operator.center;

public class ChangeUserInfoVO {
   public String name;
   public String email;
}
