/*
 * Mutable request object holding a batch number, paging values, a query type, a model string and a
 * search text, with one getter and setter per field and no validation.
 */
package com.example.kirin.bean;

public class HistoryQueryRequestBean {


    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getQuary_type() {
        return quary_type;
    }

    public void setQuary_type(int quary_type) {
        this.quary_type = quary_type;
    }

    public String getType_model() {
        return type_model;
    }

    public void setType_model(String type_model) {
        this.type_model = type_model;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Fields are declared after their accessors; limit, page and quary_type read 0 and the strings
     * read null until set.
     */
    private String batch_no;
    private int limit;
    private int page;
    private int quary_type;
    private String type_model;
    private String search;
}
