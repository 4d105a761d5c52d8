/*
 * Feedback form state; commAccountTypeValue holds the picked contact-option index.
 */
package com.lanbero.operator.center;

public class FeedBackVO {
    public String title;
    public String content;
    public String commAccountType;
    public int commAccountTypeValue;
    public String commAccount;

}
