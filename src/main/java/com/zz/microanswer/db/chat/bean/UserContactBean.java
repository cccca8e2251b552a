/*
 * Holds one contact row in memory, and the chat DaoSession registers this class with its contact
 * DAO. It has a no-argument constructor, an id-only constructor, a constructor taking every field,
 * and a getter and setter per field. Every field uses a wrapper type (Long, String, Integer), so
 * any of them can be null. No method validates or converts values: whatever is set is returned
 * unchanged.
 */
package com.zz.microanswer.db.chat.bean;

/**
 * <b>Title</b>: UserContactBean
 * <p>
 * Description: 联系人表
 * </p>
 */
public class UserContactBean {
    /**
     * Boxed Long, so a bean made with the no-argument constructor has a null id until one is set.
     */
    private Long id;
    private String uid;
    private String avatar;
    private String letter;
    private String nick;
    private String signature;
    /**
     * Integer rather than int, so an unset count reads as null and auto-unboxing it would throw
     * NullPointerException.
     */
    private Integer helperNum;
    private Integer acceptNum;
    private Integer isFriend;
    private String hobbyTag;

    public UserContactBean() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public UserContactBean(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order. Swapping two same-typed neighbours, such as helperNum and
     * acceptNum or nick and signature, still compiles and silently stores values in the wrong
     * fields.
     */
    public UserContactBean(Long id, String uid, String avatar, String letter, String nick, String signature, Integer helperNum, Integer acceptNum, Integer isFriend, String hobbyTag) {
        this.id = id;
        this.uid = uid;
        this.avatar = avatar;
        this.letter = letter;
        this.nick = nick;
        this.signature = signature;
        this.helperNum = helperNum;
        this.acceptNum = acceptNum;
        this.isFriend = isFriend;
        this.hobbyTag = hobbyTag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getHelperNum() {
        return helperNum;
    }

    public void setHelperNum(Integer helperNum) {
        this.helperNum = helperNum;
    }

    public Integer getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(Integer acceptNum) {
        this.acceptNum = acceptNum;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public String getHobbyTag() {
        return hobbyTag;
    }

    public void setHobbyTag(String hobbyTag) {
        this.hobbyTag = hobbyTag;
    }
}
