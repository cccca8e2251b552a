/*
 * Holds the logged-in user record that UserBeanDao maps to the USER_BEAN table. The key is a
 * nullable Long and the other nine fields are nullable Strings. The full constructor lets the DAO
 * build an instance straight from a cursor row, and the setters let it refresh an existing one.
 */
package com.zz.microanswer.db.app.bean;

/**
 * <b>Title</b>: UserBean
 * <p>
 * Description: 登录用户表
 * </p>
 */
public class UserBean {

    /**
     * id is null until a row is inserted. bindValues leaves a null id unbound, so SQLite assigns
     * the INTEGER PRIMARY KEY, and updateKeyAfterInsert then copies the new row id back here.
     */
    private Long id;
    private String phone;
    private String nick;
    private String avatar;
    private String uid;
    private String sid;
    private String signature;
    private String birthday;
    private String sex;
    /**
     * The tags are stored as a single TEXT column (HOBBY_TAGS). No splitting or parsing happens in
     * this class.
     */
    private String hobbyTags;

    /**
     * The no-arg constructor leaves every field null.
     */
    public UserBean() {
    }

    public UserBean(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column indexes 0 to 9 used by UserBeanDao.readEntity.
     * Reordering these parameters would put values in the wrong fields.
     */
    public UserBean(Long id, String phone, String nick, String avatar, String uid, String sid, String signature, String birthday, String sex, String hobbyTags) {
        this.id = id;
        this.phone = phone;
        this.nick = nick;
        this.avatar = avatar;
        this.uid = uid;
        this.sid = sid;
        this.signature = signature;
        this.birthday = birthday;
        this.sex = sex;
        this.hobbyTags = hobbyTags;
    }

    public Long getId() {
        return id;
    }

    /**
     * The setters store values as given, with no validation, so null is accepted for every field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHobbyTags() {
        return hobbyTags;
    }

    public void setHobbyTags(String hobbyTags) {
        this.hobbyTags = hobbyTags;
    }
}
