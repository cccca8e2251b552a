/*
 * Operations every chat table helper provides: per-entity insert, update, delete and existence
 * check, plus whole-table read, count, clear and DAO access.
 */
package com.zz.microanswer.db.chat.helper;

import java.util.List;

/**
 * <b>Title</b>: MaDaoHelperInterface
 * <p>
 * Description: 数据表辅助类的公共操作
 * </p>
 */
public interface MaDaoHelperInterface {

    <T> void insert(T t);

    <T> void delete(T t);

    List findAll();

    void deleteAll();

    <T> void update(T t);

    long getCount();

    boolean isEmpty();

    <T> boolean isExist(T t);

    <T> T getDao();
}
