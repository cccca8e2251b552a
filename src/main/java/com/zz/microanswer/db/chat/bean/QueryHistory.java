/*
 * Holds one search-history entry: a nullable Long id, the searched text, and a time kept as a
 * String.
 */
package com.zz.microanswer.db.chat.bean;

/**
 * <b>Title</b>: QueryHistory
 * <p>
 * Description: 搜索历史表
 * </p>
 */
public class QueryHistory {

    private Long id;
    private String content;
    /**
     * time is stored as text. No format is parsed or checked here.
     */
    private String time;

    public QueryHistory() {
    }

    public QueryHistory(Long id) {
        this.id = id;
    }

    /**
     * The arguments are assigned in declaration order: id, content, time.
     */
    public QueryHistory(Long id, String content, String time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
