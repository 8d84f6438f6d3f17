/*
 * Room entity for t_info, with a getter and setter for each column. The foreign key ties p_id to a
 * t_data id, so deleting that document deletes its pages by cascade.
 */
package com.obrilix.counterking.repository.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * One page of a document: a t_info row, linked to its t_data row by p_id.
 */
@Entity(tableName = "t_info", foreignKeys = @ForeignKey(entity = ScanDataEntity.class, parentColumns = "id",
        childColumns = "p_id", onDelete = ForeignKey.CASCADE))
public class DataContentEntity {
    /**
     * 0 means not yet stored. The DAO's insert turns 0 into NULL, so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "img_path")
    private String imgPath;
    private String content;
    /**
     * The default 0 matches no document id. A page needs a real parent id before insert, or the
     * foreign key rejects it.
     */
    @ColumnInfo(name = "p_id", defaultValue = "0")
    private long parentId;
    @ColumnInfo(defaultValue = "0")
    private long time;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getParentId() { return parentId; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
