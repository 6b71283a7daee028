/*
 * Maps one row of the local greenDAO records table; the type string is what list queries filter
 * on, so a record saved with another type never shows in the collection list.
 */
package com.belnozo.file.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A record the collection list shows: its title, its image and its type.
 */
@Entity
public class DownloadRecord {
    /**
     * Null on a new record; greenDAO fills it with the row id the database assigns on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String imageUrl;
    private String type;

    public DownloadRecord(Long id, String title, String imageUrl, String type) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    /**
     * No-arg constructor, for building a record field by field through the setters.
     */
    public DownloadRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
