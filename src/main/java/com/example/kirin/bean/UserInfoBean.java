package com.example.kirin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Small list model of the screens: a filter choice (name, id, form, good = chosen) or a feed entry
 * (name, content, num, good = liked, imageUrl, showCheckAll, expanded).
 */
public class UserInfoBean {

    private String name;
    private String id;
    private String form;
    private boolean good;
    private String content;
    private int num;
    /**
     * Never null: an entry without pictures has an empty list.
     */
    private List<String> imageUrl = new ArrayList<>();
    private boolean showCheckAll;
    private boolean expanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public boolean isGood() {
        return good;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl == null ? new ArrayList<String>() : imageUrl;
    }

    public boolean isShowCheckAll() {
        return showCheckAll;
    }

    public void setShowCheckAll(boolean showCheckAll) {
        this.showCheckAll = showCheckAll;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
