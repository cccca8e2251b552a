package com.zz.microanswer.core.contacts.bean;

/**
 * One contact read from the phone's address book: its mobile number (spaces removed) and the name
 * stored with it.
 */
public class ContactsInfo {
    public String phone;
    public String name;
}
