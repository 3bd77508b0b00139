/*
 * Describes one selectable entry, the element type of SelectStyleBean's list, with a numeric id,
 * text fields for its cover, title, model, video and speci, and a selection flag. Setters return
 * void, so unlike several other beans here they cannot be chained, and no value is checked.
 */
package com.gartavik.twinuni.bean;

public class SelectStyleItemBean{

    /**
     * id is the only int, while category_id, model_id and speci_id are held as Strings, so
     * comparing any of them with id needs a conversion.
     */
    private int id;
    private String cover_1;
    private String category_id;
    private String title;
    private String model;
    private String model_id;
    private String video_1;
    private String speci;
    private String speci_id;

    /**
     * Starts false; isSelect and setSelect read and write it, with the getter using the is-prefix
     * form.
     */
    private boolean isSelect;

    public String getCategory_id() {
        return category_id;
    }

    public String getCover_1() {
        return cover_1;
    }

    public int getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getSpeci() {
        return speci;
    }

    public String getSpeci_id() {
        return speci_id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_1() {
        return video_1;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCover_1(String cover_1) {
        this.cover_1 = cover_1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSpeci(String speci) {
        this.speci = speci;
    }

    public void setSpeci_id(String speci_id) {
        this.speci_id = speci_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_1(String video_1) {
        this.video_1 = video_1;
    }
}
