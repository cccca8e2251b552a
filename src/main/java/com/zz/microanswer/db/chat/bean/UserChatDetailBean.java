/*
 * Holds one chat message. Twelve private fields are set in order by the full constructor and
 * exposed through getters and setters; their numeric codes are nullable Integers. Eight public
 * fields carry per-message extras such as image size, image path, an attached merchant or user
 * card, and display text, all used on screen.
 */
package com.zz.microanswer.db.chat.bean;

import android.text.SpannableString;

import com.zz.microanswer.core.message.MerchatBean;
import com.zz.microanswer.core.user.bean.UserListBean;

/**
 * <b>Title</b>: UserChatDetailBean
 * <p>
 * Description: 对话表
 * </p>
 */
public class UserChatDetailBean {

    private Long id;
    private String qid;
    private String targetUserId;
    /**
     * whoSend, contentType, sendState and msgState are Integer codes whose allowed values are not
     * defined in this class. Each one can be null.
     */
    private Integer whoSend;
    private String content;
    private Integer contentType;
    private String msgTime;
    private Integer sendState;
    /**
     * This msgState is a private Integer with a getter and setter. It is separate from
     * ChatListBean's public int msgState.
     */
    private Integer msgState;
    private String askUserId;
    private String chatId;
    /**
     * audioTime is a nullable Integer. Unboxing it to int when it is null throws
     * NullPointerException.
     */
    private Integer audioTime;

    /**
     * The fields below are not stored: they carry a message's upload flag, image size and paths,
     * merchant or user card, and display text while it is on screen.
     */
    public boolean upload;
    /**
     * imgWidth and imgHeight are plain ints, so they read 0 until a caller sets them.
     */
    public int imgWidth;
    public int imgHeight;
    public String bigImg;
    /**
     * merchant and userList hold the nested card types from other packages. Both start null.
     */
    public MerchatBean.Merchant merchant;
    public UserListBean.UserList userList;
    /**
     * spannableString and textContent are both display text and both start null. Nothing in this
     * class keeps them in sync with content.
     */
    public SpannableString spannableString;
    public CharSequence textContent;

    /**
     * The no-arg constructor leaves every private field null and every public field at its
     * default.
     */
    public UserChatDetailBean() {
    }

    public UserChatDetailBean(Long id) {
        this.id = id;
    }

    /**
     * The arguments map onto the twelve private fields in declaration order. The public extras are
     * not set here.
     */
    public UserChatDetailBean(Long id, String qid, String targetUserId, Integer whoSend, String content, Integer contentType, String msgTime, Integer sendState, Integer msgState, String askUserId, String chatId, Integer audioTime) {
        this.id = id;
        this.qid = qid;
        this.targetUserId = targetUserId;
        this.whoSend = whoSend;
        this.content = content;
        this.contentType = contentType;
        this.msgTime = msgTime;
        this.sendState = sendState;
        this.msgState = msgState;
        this.askUserId = askUserId;
        this.chatId = chatId;
        this.audioTime = audioTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Integer getWhoSend() {
        return whoSend;
    }

    public void setWhoSend(Integer whoSend) {
        this.whoSend = whoSend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public Integer getSendState() {
        return sendState;
    }

    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }

    public Integer getMsgState() {
        return msgState;
    }

    public void setMsgState(Integer msgState) {
        this.msgState = msgState;
    }

    public String getAskUserId() {
        return askUserId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * The getter may return null, for example for a message built without an audio length.
     */
    public Integer getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(Integer audioTime) {
        this.audioTime = audioTime;
    }
}
