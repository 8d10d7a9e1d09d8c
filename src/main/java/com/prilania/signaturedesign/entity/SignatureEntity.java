/*
 * Mutable bean that greenDAO stores one row per signature; a null id means the row has not been
 * inserted yet.
 */
package com.prilania.signaturedesign.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A saved signature: its text (may be empty for a drawn one), the PNG file path and the save time.
 */
@Entity
public class SignatureEntity {
    /**
     * Boxed Long so that null can mean "not yet saved". On insert SQLite picks the id and the DAO
     * writes it back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    private String path;
    /**
     * Epoch milliseconds as callers set them. The two-argument constructor leaves it at 0, so set
     * it before inserting.
     */
    private long date;

    /**
     * Used for new records: id stays null and date stays 0 until setDate is called.
     */
    public SignatureEntity(String content, String path) {
        this.content = content;
        this.path = path;
    }

    public SignatureEntity(Long id, String content, String path, long date) {
        this.id = id;
        this.content = content;
        this.path = path;
        this.date = date;
    }

    public SignatureEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
