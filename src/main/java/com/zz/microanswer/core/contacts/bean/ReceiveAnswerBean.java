/*
 * A plain data holder for one question push, with private fields behind getters and setters and
 * five public fields that have no accessors.
 */
package com.zz.microanswer.core.contacts.bean;

/**
 * 提问相关的推送：回答人数统计（type 11）或回答者加入（type 9）。
 * ids are the socket's numbers; quTime is the question's time in seconds as the socket sends it.
 */
public class ReceiveAnswerBean {
    /**
     * Numeric ids are primitive ints, so an id that was never set reads as 0 rather than null, and
     * 0 is the only sign that it is missing.
     */
    private int qid;
    private int targetUserId;
    private int sendUserCount;
    private int hadReceiveNum;
    private int contentType;
    private String nick;
    private String avatar;
    private String content;
    private String address;

    /**
     * Unlike the fields above, these five are public with no getters or setters, so code reads and
     * writes them by name.
     */
    public String quTime;
    public int voiceSeconds;
    /**
     * These are plain doubles, so an unset position reads as 0.0, and the code cannot tell a
     * missing coordinate from a real one at zero.
     */
    public double lat;
    public double lng;
    public int isQPrivacy;

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getSendUserCount() {
        return sendUserCount;
    }

    public void setSendUserCount(int sendUserCount) {
        this.sendUserCount = sendUserCount;
    }

    public int getHadReceiveNum() {
        return hadReceiveNum;
    }

    public void setHadReceiveNum(int hadReceiveNum) {
        this.hadReceiveNum = hadReceiveNum;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
