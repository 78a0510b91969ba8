/*
 * Holds one row of the pic_bean table as DBHelp reads and writes it. id, name, type and content
 * are fixed once constructed, while the two flags and two counts have setters, matching the four
 * columns that DBHelp.updateList writes back.
 */
package com.raldator.cookbook.bean;

/**
 * A recipe: its category (type), its text (ingredients and steps), new/hot flags and counts.
 */
public class PicBean {
    /**
     * The table's primary key, which DBHelp.updateList uses to find the row to rewrite.
     */
    private long id;
    private String name;
    private String type;
    private String content;
    private boolean isNew;
    private boolean isHot;
    /**
     * collectNum and lookNum are the counts CookbookAdapter shows beside the category.
     */
    private int collectNum;
    private int lookNum;

    public PicBean(long id, String name, String type, String content, boolean isNew, boolean isHot, int collectNum, int lookNum) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.content = content;
        this.isNew = isNew;
        this.isHot = isHot;
        this.collectNum = collectNum;
        this.lookNum = lookNum;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean isHot) {
        this.isHot = isHot;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }
}
