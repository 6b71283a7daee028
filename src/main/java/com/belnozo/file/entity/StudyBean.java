/*
 * Maps one row of the local study table, where course rows and video rows sit side by side and
 * differ only by the type string, so every read must filter on type to get one kind.
 */
package com.belnozo.file.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A course added to study: the course itself (type "INDEX", its video the one watched last)
 * and each of its videos (type "CHILD"), with the course's video count.
 */
@Entity
public class StudyBean {
    /**
     * Null until inserted; greenDAO then sets it to the database's new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String categoryId;
    private String categoryTitle;
    private String videoId;
    private String title;
    private String coverImage;
    private String type;
    /**
     * Primitive, so a bean made by the no-arg constructor holds 0 here, and the column can't hold
     * null, unlike the String fields.
     */
    private int total;
    /**
     * Also primitive: false until set.
     */
    private boolean complete;

    /**
     * Arguments follow field order; categoryId comes before categoryTitle and videoId before
     * title, all Strings, so a swapped pair compiles and is stored under the wrong column without
     * any error.
     */
    public StudyBean(Long id, String categoryId, String categoryTitle, String videoId, String title, String coverImage, String type, int total, boolean complete) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.videoId = videoId;
        this.title = title;
        this.coverImage = coverImage;
        this.type = type;
        this.total = total;
        this.complete = complete;
    }

    public StudyBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryTitle() {
        return this.categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean getComplete() {
        return this.complete;
    }

    /**
     * Changes only this bean; the stored row stays as it was until the bean is written back
     * through the DAO.
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
