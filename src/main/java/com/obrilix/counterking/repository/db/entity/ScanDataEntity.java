/*
 * Room entity for t_data, the parent row of the DataContentEntity pages. Every text field starts
 * as an empty string and is marked @NonNull, matching the NOT NULL text columns. type starts at 1
 * and modifyTime at 0, the same values as the column defaults. cleanPdfPath sets the PDF path back
 * to the empty string instead of null.
 */
package com.obrilix.counterking.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One document: a t_data row. Its pages are t_info rows (DataContentEntity). Text columns hold ""
 * rather than null, because the DAO binds them with bindString.
 */
@Entity(tableName = "t_data")
public class ScanDataEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @NonNull
    @ColumnInfo(name = "img_path")
    private String imgPath = "";
    @NonNull
    private String topic = "";
    @NonNull
    private String content = "";
    private long time;
    @NonNull
    @ColumnInfo(name = "pdf_path")
    private String pdfPath = "";
    /**
     * The defaultValue matches the column's DEFAULT '' in the CREATE TABLE statement.
     */
    @NonNull
    @ColumnInfo(name = "excel_path", defaultValue = "")
    private String excelPath = "";
    /**
     * 1 both as the field's start value and as the column default, so a new object and a row
     * inserted without a type agree.
     */
    @ColumnInfo(defaultValue = "1")
    private int type = 1;
    /**
     * The field is named modifyTime, but the column is m_time.
     */
    @ColumnInfo(name = "m_time", defaultValue = "0")
    private long modifyTime;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    @NonNull public String getImgPath() { return imgPath; }
    public void setImgPath(@NonNull String imgPath) { this.imgPath = imgPath; }
    @NonNull public String getTopic() { return topic; }
    public void setTopic(@NonNull String topic) { this.topic = topic; }
    @NonNull public String getContent() { return content; }
    public void setContent(@NonNull String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    @NonNull public String getPdfPath() { return pdfPath; }
    public void setPdfPath(@NonNull String pdfPath) { this.pdfPath = pdfPath; }
    @NonNull public String getExcelPath() { return excelPath; }
    public void setExcelPath(@NonNull String excelPath) { this.excelPath = excelPath; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getModifyTime() { return modifyTime; }
    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }

    /**
     * Uses "" rather than null, so the NOT NULL pdf_path column still accepts the object when it
     * is written back.
     */
    public void cleanPdfPath() { pdfPath = ""; }
}
