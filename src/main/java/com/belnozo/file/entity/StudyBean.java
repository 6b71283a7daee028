package com.belnozo.file.entity;

/**
 * A course added to study: its title and cover, and the title of its video watched last.
 */
public class StudyBean {
    private String categoryTitle;
    private String title;
    private String coverImage;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }
}
