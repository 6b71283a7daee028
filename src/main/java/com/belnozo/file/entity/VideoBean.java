/*
 * Maps one row of the local video table; collected and watched videos share the table and differ
 * only by the type string, so reads must filter on type.
 */
package com.belnozo.file.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A video kept on this device: collected (type "collect") or watched (type "history").
 */
@Entity
public class VideoBean {
    /**
     * Row key, separate from videoId: null before insert and set by greenDAO after, and nothing
     * here stops the same videoId from having several rows, for instance one as collect and one as
     * history.
     */
    @Id(autoincrement = true)
    private Long id;
    private String videoId;
    private String title;
    private String coverImage;
    private String type;

    public VideoBean(Long id, String videoId, String title, String coverImage, String type) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.coverImage = coverImage;
        this.type = type;
    }

    public VideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
