/*
 * Holds a flat list of picture entries, each with one pic_url string; getData() returns the same
 * list setData stored, or null if never set.
 */
package com.example.kirin.bean;

import java.util.List;

public class ListFocusPictureResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
