/*
 * Paged list of MainPhotoItem entries, not Serializable. The paging values page_size, page_total
 * and total arrive as strings under their own field names, so they need parsing, for example with
 * Integer.parseInt, before any numeric comparison.
 */
package com.gartavik.twinuni.bean;

import java.util.List;

public class MainPhotoBean {

    private List<MainPhotoItem> list;
    private String page_size;
    private String page_total;
    private String total;


    public List<MainPhotoItem> getList() {
        return list;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getPage_total() {
        return page_total;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<MainPhotoItem> list) {
        this.list = list;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setPage_total(String page_total) {
        this.page_total = page_total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
