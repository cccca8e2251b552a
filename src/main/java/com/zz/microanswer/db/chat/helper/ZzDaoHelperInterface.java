package com.zz.microanswer.db.chat.helper;

/**
 * The same operations as {@link MaDaoHelperInterface}, under the name some helpers implement.
 */
public interface ZzDaoHelperInterface extends MaDaoHelperInterface {
}
