package com.zz.microanswer.constant;

import com.zz.microanswer.R;

public class StringConstant {

    /**
     * Rows of the contacts letter index, top to bottom. Friend groups are matched by equal text.
     */
    public static final String[] CONTACTS_FIRST_NAME = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Title string ids of UserListFragment, by its mode: 0 questions, 1 answers, 2 thanks.
     */
    public static final int[] USER_LIST = {R.string.ui_title_my_question, R.string.ui_title_my_answer,
            R.string.ui_title_my_thank};

    /**
     * Title string ids of the user list screens, by UserListBaseActivity's activity type (MY_QUESTION
     * 0 to AROUND_ANSWER 7); 8 is another user's added answers.
     */
    public static final int[] USER_LIST_TITLE = {R.string.ui_title_my_question, R.string.ui_title_my_answer,
            R.string.ui_title_my_collection, R.string.ui_title_my_thank, R.string.ui_title_my_add_answer,
            R.string.ui_title_ta_answer, R.string.ui_title_ta_question, R.string.ui_title_around_answer,
            R.string.ui_title_ta_add_answer};

    /**
     * Domain suffixes that make a word in chat text a link (joined into one regex group).
     */
    public static final String[] ext = {"com", "cn", "net", "org", "edu", "gov", "info", "biz", "cc", "tv", "me", "io"};
}
