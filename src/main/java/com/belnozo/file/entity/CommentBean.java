package com.belnozo.file.entity;

/**
 * A comment on a course: who wrote it, what and when.
 */
public class CommentBean {
    private String name;
    private String content;
    private String time;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
