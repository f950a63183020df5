/*
 * Mutable request object with a keyword, page number, page size, a brand id, a list of activity
 * ids and a nested list of attribute value ids, made of plain accessor pairs with no validation.
 */
package com.example.kirin.bean;

import java.util.List;

public class SearchSpuGoodsRequestBean {

    private String keyword;
    private int page_no;
    private int page_size;
    /**
     * These ints read 0 until assigned.
     */
    private int brand;

    private List<Integer> activity_id_list;
    /**
     * A list of integer lists, so each inner list is one group of ids. Both list fields stay null
     * until set, and the setters store the caller's list object itself rather than a copy.
     */
    private List<List<Integer>> goods_attr_value_list;

    public List<List<Integer>> getGoods_attr_value_list() {
        return goods_attr_value_list;
    }

    public void setGoods_attr_value_list(List<List<Integer>> goods_attr_value_list) {
        this.goods_attr_value_list = goods_attr_value_list;
    }

    public List<Integer> getActivity_id_list() {
        return activity_id_list;
    }

    public void setActivity_id_list(List<Integer> activity_id_list) {
        this.activity_id_list = activity_id_list;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage_no() {
        return page_no;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }
}
