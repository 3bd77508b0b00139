/*
 * Holds payment rule data that Gson can fill from JSON: top-level price strings, a slider list, a
 * name, google_ order and price fields, and a list of nested PayRuleListBean entries plus one more
 * entry of that type held apart as luxury. Most top-level setters return this, so a caller can
 * build or adjust an instance in a chain, but setDiscount, setList, setLuxury, setIsPay and
 * setSlider return void and break a chain. Fields are declared in several places in the class, and
 * their position changes nothing about access. Values stay Strings except sheets, an int, and the
 * is_choose_native flags.
 */
package com.gartavik.twinuni.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayRuleBean implements Serializable {
    //原价
    private String original_price;
    //现价
    private String price;
    /**
     * Getter and setter pass this list reference through unchanged, so edits to a returned list
     * change this bean.
     */
    private List<MainSliderBean> slider;
    //标题
    private String name;
    /**
     * Unannotated top-level fields match JSON keys spelled exactly like the field, underscores
     * included, under Gson's default naming.
     */
    private String id;
    private String hot;
    /**
     * The only int at this level: a missing key gives 0, while the String fields around it give
     * null.
     */
    private int sheets;
    private String vip_days;
    private String text;
    private String discount;

    /**
     * The six google_ fields and type each have a setter that returns this, so they can be set
     * together in one chain.
     */
    private String google_order_id;
    private String google_price_native;
    private String google_original_order_id;
    private String google_original_price_native;
    private String google_is_subscribe;
    private String type;
    /**
     * The only annotated top-level field: the JSON key is_pay fills isPay, and its setter, unlike
     * most here, returns void.
     */
    @SerializedName("is_pay")
    private String isPay;
    /**
     * Unannotated camelCase field, so a JSON key would have to be spelled currencyCode to fill it.
     */
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public PayRuleBean setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public String getGoogle_is_subscribe() {
        return google_is_subscribe;
    }

    public PayRuleBean setGoogle_is_subscribe(String google_is_subscribe) {
        this.google_is_subscribe = google_is_subscribe;
        return this;
    }

    public String getGoogle_original_price_native() {
        return google_original_price_native;
    }

    public PayRuleBean setGoogle_original_price_native(String google_original_price_native) {
        this.google_original_price_native = google_original_price_native;
        return this;
    }

    public String getGoogle_price_native() {
        return google_price_native;
    }

    public PayRuleBean setGoogle_price_native(String google_price_native) {
        this.google_price_native = google_price_native;
        return this;
    }

    public String getGoogle_original_order_id() {
        return google_original_order_id;
    }

    public PayRuleBean setGoogle_original_order_id(String google_original_order_id) {
        this.google_original_order_id = google_original_order_id;
        return this;
    }

    public String getGoogle_order_id() {
        return google_order_id;
    }

    public PayRuleBean setGoogle_order_id(String google_order_id) {
        this.google_order_id = google_order_id;
        return this;
    }

    private List<PayRuleListBean> list;
    /**
     * Both list and luxury are null when their keys are absent; luxury holds a single entry of the
     * nested type, kept outside list.
     */
    private PayRuleListBean luxury;

    /**
     * Static nested type, so an entry can be created without an outer PayRuleBean. It implements
     * Serializable, so entries in list and luxury do not block Java serialization of the outer
     * bean.
     */
    public static class PayRuleListBean implements Serializable {
        /**
         * Almost every field is a String kept exactly as received, the prices included, so callers
         * compare or parse the text themselves and must handle null for absent keys.
         */
        private String id;
        private String title;
        private String introduction;
        private String type;
        private String original_price;
        private String pay_price;
        private String model;
        private String model_title;
        private String param_output_img_title;
        private String input_img_nu;
        private String task_quantity;
        private String param_output_img_nu;
        private String param_first_title;
        private String param_first;
        private String param_style_title;
        private String param_style_nu;
        private String is_custom_prompt;
        private String param_end_title;
        private String param_end;
        /**
         * is_luxury and is_custom_prompt are Strings, unlike is_vip and is_choose_native below, so
         * their values are compared as text rather than read as true or false.
         */
        private String is_luxury;
        private String view_price;
        /**
         * A missing key leaves these booleans false; their accessors are named isIs_vip and
         * isIs_choose_native.
         */
        private boolean is_vip;
        private boolean is_choose_native;


        @SerializedName("google_product_id")
        private String googleProductId;
        /**
         * The setter for this field is spelled setGoogleRebuyproductId, with a lowercase p that
         * matches the field name, so callers must use that exact spelling.
         */
        @SerializedName("google_rebuy_product_id")
        private String googleRebuyproductId;

        /**
         * These three fields are filled from snake_case keys through their annotations, and all
         * stay Strings.
         */
        @SerializedName("min_mum_text")
        private String minMumText;
        @SerializedName("num_img")
        private String numImg;
        @SerializedName("num_img_text")
        private String numImgText;

        public String getGoogleProductId() {
            return googleProductId;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public String getGoogleRebuyproductId() {
            return googleRebuyproductId;
        }

        public void setGoogleRebuyproductId(String googleRebuyproductId) {
            this.googleRebuyproductId = googleRebuyproductId;
        }

        public String getId() {
            return id;
        }

        public String getInput_img_nu() {
            return input_img_nu;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIs_custom_prompt() {
            return is_custom_prompt;
        }

        public String getIs_luxury() {
            return is_luxury;
        }

        public String getMinMumText() {
            return minMumText;
        }

        public String getModel() {
            return model;
        }

        public String getModel_title() {
            return model_title;
        }

        public String getNumImg() {
            return numImg;
        }

        public String getNumImgText() {
            return numImgText;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getParam_end() {
            return param_end;
        }

        public String getParam_end_title() {
            return param_end_title;
        }

        public String getParam_first() {
            return param_first;
        }

        public String getParam_first_title() {
            return param_first_title;
        }

        public String getParam_output_img_nu() {
            return param_output_img_nu;
        }

        public String getParam_output_img_title() {
            return param_output_img_title;
        }

        public String getParam_style_nu() {
            return param_style_nu;
        }

        public String getParam_style_title() {
            return param_style_title;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getTask_quantity() {
            return task_quantity;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getView_price() {
            return view_price;
        }

        public boolean isIs_choose_native() {
            return is_choose_native;
        }

        public void setIs_choose_native(boolean is_choose_native) {
            this.is_choose_native = is_choose_native;
        }

        public boolean isIs_vip() {
            return is_vip;
        }

        /**
         * Setters in this nested type return void, unlike most setters of the outer bean, so they
         * cannot be chained.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setInput_img_nu(String input_img_nu) {
            this.input_img_nu = input_img_nu;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIs_custom_prompt(String is_custom_prompt) {
            this.is_custom_prompt = is_custom_prompt;
        }

        public void setIs_luxury(String is_luxury) {
            this.is_luxury = is_luxury;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        public void setMinMumText(String minMumText) {
            this.minMumText = minMumText;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setModel_title(String model_title) {
            this.model_title = model_title;
        }

        public void setNumImg(String numImg) {
            this.numImg = numImg;
        }

        public void setNumImgText(String numImgText) {
            this.numImgText = numImgText;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setParam_end(String param_end) {
            this.param_end = param_end;
        }

        public void setParam_end_title(String param_end_title) {
            this.param_end_title = param_end_title;
        }

        public void setParam_first(String param_first) {
            this.param_first = param_first;
        }

        public void setParam_first_title(String param_first_title) {
            this.param_first_title = param_first_title;
        }

        public void setParam_output_img_nu(String param_output_img_nu) {
            this.param_output_img_nu = param_output_img_nu;
        }

        public void setParam_output_img_title(String param_output_img_title) {
            this.param_output_img_title = param_output_img_title;
        }

        public void setParam_style_nu(String param_style_nu) {
            this.param_style_nu = param_style_nu;
        }

        public void setParam_style_title(String param_style_title) {
            this.param_style_title = param_style_title;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public void setTask_quantity(String task_quantity) {
            this.task_quantity = task_quantity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setView_price(String view_price) {
            this.view_price = view_price;
        }
    }

    /**
     * Reads the outer bean's own flag, which is declared further below and is separate from the
     * flag of the same name on each PayRuleListBean entry.
     */
    public boolean isIs_choose_native() {
        return is_choose_native;
    }

    public PayRuleBean setIs_choose_native(boolean is_choose_native) {
        this.is_choose_native = is_choose_native;
        return this;
    }

    /**
     * Declared after its accessors, which is legal in Java; it starts false until it is set.
     */
    private boolean is_choose_native;

    public String getDiscount() {
        return discount;
    }

    /**
     * Returns void, so it cannot sit inside a chain of the fluent setters.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getText() {
        return text;
    }

    public PayRuleBean setText(String text) {
        this.text = text;
        return this;
    }

    public List<PayRuleListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getList.
     */
    public void setList(List<PayRuleListBean> list) {
        this.list = list;
    }

    public PayRuleListBean getLuxury() {
        return luxury;
    }

    public void setLuxury(PayRuleListBean luxury) {
        this.luxury = luxury;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns void like setDiscount; getIsPay returns the raw is_pay string with no conversion to
     * a boolean.
     */
    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getIsPay() {
        return isPay;
    }

    public PayRuleBean setType(String type) {
        this.type = type;
        return this;
    }

    public PayRuleBean setOriginal_price(String original_price) {
        this.original_price = original_price;
        return this;
    }

    public PayRuleBean setPrice(String price) {
        this.price = price;
        return this;
    }

    public List<MainSliderBean> getSlider() {
        return slider;
    }

    public void setSlider(List<MainSliderBean> slider) {
        this.slider = slider;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getHot() {
        return hot;
    }

    public int getSheets() {
        return sheets;
    }

    public String getVip_days() {
        return vip_days;
    }

    public PayRuleBean setName(String name) {
        this.name = name;
        return this;
    }

    public PayRuleBean setId(String id) {
        this.id = id;
        return this;
    }

    public PayRuleBean setHot(String hot) {
        this.hot = hot;
        return this;
    }

    /**
     * Takes an int, so a caller holding text must parse it before chaining this call.
     */
    public PayRuleBean setSheets(int sheets) {
        this.sheets = sheets;
        return this;
    }

    public PayRuleBean setVip_days(String vip_days) {
        this.vip_days = vip_days;
        return this;
    }

    /**
     * Declared last but an ordinary field all the same; Gson would match it to a key named image,
     * and setImage returns this for chaining.
     */
    private String image;

    public PayRuleBean setImage(String image) {
        this.image = image;
        return this;
    }

    public String getImage() {
        return image;
    }
}
