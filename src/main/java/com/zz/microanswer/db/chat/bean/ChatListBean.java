/*
 * Holds one row of the chat list. Eighteen private fields are set in declaration order by the full
 * constructor and read through plain getters and setters. Two public fields carry list-display
 * state alongside the stored data. Numeric fields use wrapper types, so any of them can be null.
 */
package com.zz.microanswer.db.chat.bean;

/**
 * <b>Title</b>: ChatListBean
 * <p>
 * Description: 聊天列表表
 * </p>
 */
public class ChatListBean {

    /**
     * id stays null for instances built with the no-arg constructor until a caller sets it.
     */
    private Long id;
    private String targetUserId;
    private String nick;
    private String avatar;
    private String lastContent;
    private String lastTime;
    /**
     * unReadCount is an Integer. Unboxing a null value to int throws NullPointerException, so
     * callers that do arithmetic on it must check for null first.
     */
    private Integer unReadCount;
    private String askUserId;
    /**
     * qid and the question fields hold plain strings. No link between them is enforced here.
     */
    private String qid;
    private Integer answerNum;
    private String question;
    private String questionTime;
    /**
     * canChat and type are Integer codes. Their allowed values are not defined or checked in this
     * class.
     */
    private Integer canChat;
    private Integer type;
    /**
     * lat and lng are nullable Doubles and are set independently, so one can be null while the
     * other holds a value.
     */
    private Double lat;
    private Double lng;
    /**
     * isAPrivacy and isQPrivacy are nullable Integer flags with no range checks.
     */
    private Integer isAPrivacy;
    private Integer isQPrivacy;

    /**
     * Not stored. What the list does with this row when it is posted: 1 add at the top, 2 update
     * and move to the top, 3 update the unread count, 4 remove.
     */
    public int msgState;
    /**
     * Not stored. The last message as displayed, with faces replaced.
     */
    public CharSequence textContent;

    /**
     * Every field starts null here, except msgState, which starts at 0.
     */
    public ChatListBean() {
    }

    public ChatListBean(Long id) {
        this.id = id;
    }

    /**
     * The arguments map one to one onto the private fields in declaration order. Reordering the
     * parameters would silently swap same-typed values such as nick and avatar.
     */
    public ChatListBean(Long id, String targetUserId, String nick, String avatar, String lastContent, String lastTime, Integer unReadCount, String askUserId, String qid, Integer answerNum, String question, String questionTime, Integer canChat, Integer type, Double lat, Double lng, Integer isAPrivacy, Integer isQPrivacy) {
        this.id = id;
        this.targetUserId = targetUserId;
        this.nick = nick;
        this.avatar = avatar;
        this.lastContent = lastContent;
        this.lastTime = lastTime;
        this.unReadCount = unReadCount;
        this.askUserId = askUserId;
        this.qid = qid;
        this.answerNum = answerNum;
        this.question = question;
        this.questionTime = questionTime;
        this.canChat = canChat;
        this.type = type;
        this.lat = lat;
        this.lng = lng;
        this.isAPrivacy = isAPrivacy;
        this.isQPrivacy = isQPrivacy;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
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

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The getter may return null when the count was never set.
     */
    public Integer getUnReadCount() {
        return unReadCount;
    }

    /**
     * The setter accepts null and any integer, including negative values. No check is made.
     */
    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getAskUserId() {
        return askUserId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public Integer getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(Integer answerNum) {
        this.answerNum = answerNum;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public Integer getCanChat() {
        return canChat;
    }

    public void setCanChat(Integer canChat) {
        this.canChat = canChat;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Integer getIsAPrivacy() {
        return isAPrivacy;
    }

    public void setIsAPrivacy(Integer isAPrivacy) {
        this.isAPrivacy = isAPrivacy;
    }

    public Integer getIsQPrivacy() {
        return isQPrivacy;
    }

    public void setIsQPrivacy(Integer isQPrivacy) {
        this.isQPrivacy = isQPrivacy;
    }
}
