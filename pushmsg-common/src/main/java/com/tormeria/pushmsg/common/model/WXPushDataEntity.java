/*
 * Holds four WXPushContentEntity slots (first, keyword1, keyword2 and remark) behind plain getters
 * and setters with no checks; a slot stays null until it is set.
 */
package com.tormeria.pushmsg.common.model;

public class WXPushDataEntity {

    //头部信息
    private WXPushContentEntity first;
    //备注
    private WXPushContentEntity remark;

    /**
     * The setters store the passed reference itself, so later changes to that entity show through
     * the getter.
     */
    private WXPushContentEntity keyword1;

    private WXPushContentEntity keyword2;


    public WXPushContentEntity getFirst() {
        return first;
    }

    public void setFirst(WXPushContentEntity first) {
        this.first = first;
    }

    public WXPushContentEntity getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(WXPushContentEntity keyword1) {
        this.keyword1 = keyword1;
    }

    public WXPushContentEntity getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(WXPushContentEntity keyword2) {
        this.keyword2 = keyword2;
    }

    public WXPushContentEntity getRemark() {
        return remark;
    }

    public void setRemark(WXPushContentEntity remark) {
        this.remark = remark;
    }
}
