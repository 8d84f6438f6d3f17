/*
 * Holds one row of a document list: a subset of the t_data columns plus a count of pages. It
 * carries no @Entity or @ColumnInfo annotations, so it names no table or columns itself. It has
 * only plain getters and setters. imgPath and topic can be null here, unlike in ScanDataEntity.
 */
package com.obrilix.counterking.repository.db.entity;

/**
 * A document row of the list query: its t_data columns and the number of its t_info rows.
 */
public class ScanDataWithCount {
    private long id;
    private String imgPath;
    private String topic;
    private int type;
    private long time;
    private long modifyTime;
    private int count;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getModifyTime() { return modifyTime; }
    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
