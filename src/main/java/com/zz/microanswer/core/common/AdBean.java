/*
 * Event payload posted by GetDidManager with the start-screen ad image and jump links.
 */
package com.zz.microanswer.core.common;

public class AdBean {
    public String adUrl;
    public String jumbUrl;
}
