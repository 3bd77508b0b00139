/*
 * Holds the fields of a login result as plain values, filled through chainable setters and read
 * back through matching getters. Numbers and strings are kept exactly as given, with no checks or
 * conversion between them, so expires_in stays text while expires_time is a long. toString renders
 * the values as a brace-wrapped key/value string. The class is Serializable with no
 * serialVersionUID declared, so its default serial form depends on the field list, and adding,
 * removing or retyping a field changes that form.
 */
package com.gartavik.twinuni.bean;

import java.io.Serializable;

public class QQLoginBean implements Serializable {
    private int ret;
    private String openid;
    private String access_token;
    private String pay_token;
    private String expires_in;
    private String pf;
    private String pfkey;
    private String msg;
    private String nickname;
    private String figureurl_qq_2;
    private int login_cost;
    /**
     * query_authority_cost is a long while login_cost and authority_cost are ints, so a value
     * above 2147483647 fits here but not in those two.
     */
    private long query_authority_cost;
    private int authority_cost;
    private long expires_time;

    public String getAccess_token() {
        return access_token;
    }

    public int getAuthority_cost() {
        return authority_cost;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public long getExpires_time() {
        return expires_time;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public int getLogin_cost() {
        return login_cost;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPay_token() {
        return pay_token;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public long getQuery_authority_cost() {
        return query_authority_cost;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Every setter returns this so calls can be chained, e.g. new
     * QQLoginBean().setRet(0).setOpenid(id), and each stores the value as given, null included.
     */
    public QQLoginBean setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public QQLoginBean setAuthority_cost(int authority_cost) {
        this.authority_cost = authority_cost;
        return this;
    }

    public QQLoginBean setExpires_in(String expires_in) {
        this.expires_in = expires_in;
        return this;
    }

    public QQLoginBean setExpires_time(long expires_time) {
        this.expires_time = expires_time;
        return this;
    }

    public QQLoginBean setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
        return this;
    }

    public QQLoginBean setLogin_cost(int login_cost) {
        this.login_cost = login_cost;
        return this;
    }

    public QQLoginBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public QQLoginBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public QQLoginBean setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public QQLoginBean setPay_token(String pay_token) {
        this.pay_token = pay_token;
        return this;
    }

    public QQLoginBean setPf(String pf) {
        this.pf = pf;
        return this;
    }

    public QQLoginBean setPfkey(String pfkey) {
        this.pfkey = pfkey;
        return this;
    }

    public QQLoginBean setQuery_authority_cost(long query_authority_cost) {
        this.query_authority_cost = query_authority_cost;
        return this;
    }

    public QQLoginBean setRet(int ret) {
        this.ret = ret;
        return this;
    }

    @Override
    public String toString() {
        // Keys are double-quoted, string values single-quoted and numbers bare, and a null string
        // prints as 'null'; with ret 0 and nothing else set the text starts {"ret":0,
        // "openid":'null', and so on. Only twelve of the fourteen fields appear, because nickname
        // and figureurl_qq_2 are not included.
        return "{" +
                "\"ret\":" + ret +
                ", \"openid\":'" + openid + '\'' +
                ", \"access_token\":'" + access_token + '\'' +
                ", \"pay_token\":'" + pay_token + '\'' +
                ", \"expires_in\":'" + expires_in + '\'' +
                ", \"pf\":'" + pf + '\'' +
                ", \"pfkey\":'" + pfkey + '\'' +
                ", \"msg\":'" + msg + '\'' +
                ", \"login_cost\":" + login_cost +
                ", \"query_authority_cost\":" + query_authority_cost +
                ", \"authority_cost\":" + authority_cost +
                ", \"expires_time\":" + expires_time +
                '}';
    }
}
