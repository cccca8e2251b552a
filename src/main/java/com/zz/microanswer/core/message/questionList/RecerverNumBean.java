package com.zz.microanswer.core.message.questionList;

/**
 * Event that says whether an answer to question qid may start; text is shown when it may not.
 */
public class RecerverNumBean {
    public boolean canReceive = false;
    public String text;
    public String qid;
}
