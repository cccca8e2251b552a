/*
 * Red-dot update payload: type 1 targets contacts, other types messages.
 */
package com.zz.microanswer.core.common;

public class MsgNotifyBean {
    public boolean show;
    public boolean showMsgUI;
    public int type;
    public int count;
}
