/*
 * List answer in which each DataBean pairs an article_name with its content, both plain strings
 * kept as received. data stays null when the answer omits it.
 */
package com.example.kirin.bean;

import java.util.List;

public class ArticleResultBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String article_name;
        private String content;

        public String getArticle_name() {
            return article_name;
        }

        public void setArticle_name(String article_name) {
            this.article_name = article_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
