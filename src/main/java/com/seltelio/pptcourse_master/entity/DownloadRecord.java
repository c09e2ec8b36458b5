/*
 * One row of the download-record table, holding a source id, cover image, source URL, title,
 * description, keywords and two timestamps. DownloadRecordDao maps each field to a column and back
 * in declaration order. The full constructor is what readEntity calls, so its parameter order must
 * match the column order. Every field is nullable, and a null field is stored as SQL NULL.
 */
package com.seltelio.pptcourse_master.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 模板下载记录 (greenDAO entity; its DAO in entity.dao is written by hand as the Gradle plug-in would
 * generate it).
 */
@Entity
public class DownloadRecord {
    /**
     * The id stays null until the row is inserted; the DAO then copies the SQLite row id in. A
     * non-null id is what DownloadRecordDao.hasKey reports as having a key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String sourceId;
    private String coverImage;
    private String sourceUrl;
    private String sourceTitle;
    private String sourceDesc;
    private String sourceKeyWords;
    /**
     * Both dates are stored as epoch milliseconds in INTEGER columns and rebuilt as Date objects
     * when read.
     */
    private Date createDate;
    private Date updateDate;

    /**
     * The arguments are in the order of columns 0 to 8, which is the order readEntity passes them.
     * Reordering these parameters without changing the DAO would put values into the wrong fields.
     */
    public DownloadRecord(Long id, String sourceId, String coverImage, String sourceUrl,
            String sourceTitle, String sourceDesc, String sourceKeyWords, Date createDate,
            Date updateDate) {
        this.id = id;
        this.sourceId = sourceId;
        this.coverImage = coverImage;
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.sourceDesc = sourceDesc;
        this.sourceKeyWords = sourceKeyWords;
        this.createDate = createDate;
        this.updateDate = updateDate;
    }

    /**
     * Builds a record with every field null, which is filled through the setters before insert.
     */
    public DownloadRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceTitle() {
        return this.sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getSourceDesc() {
        return this.sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getSourceKeyWords() {
        return this.sourceKeyWords;
    }

    public void setSourceKeyWords(String sourceKeyWords) {
        this.sourceKeyWords = sourceKeyWords;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
