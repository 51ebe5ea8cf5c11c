/*
 * Plain holder of a goods row's id, userId and goodsname, all as strings; its fields match the ID,
 * USERID and GOODSNAME columns by name.
 */
package com.braneza.ecmobile.db;

public class UserInfo {
    private String id;
    private String userId;
    private String goodsname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
}
