/*
 * Two writable static floats, shared app-wide, for screen width and height.
 */
package com.zz.microanswer.constant;

public class IntConstant {

    public static float SCREEN_WIDTH;

    public static float SCREEN_HEIGHT;

}
