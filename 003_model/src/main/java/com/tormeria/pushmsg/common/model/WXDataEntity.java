package com.tormeria.pushmsg.common.model;

/**
 * Holds the data slots of one message; every field starts null and no setter checks its argument,
 * so callers must fill each slot they need.
 */
public class WXDataEntity {

    //头部信息
    private WXContentEntity first;
    //备注
    private WXContentEntity remark;

    private WXContentEntity keyword1;

    private WXContentEntity keyword2;


    public WXContentEntity getFirst() {
        return first;
    }

    public void setFirst(WXContentEntity first) {
        this.first = first;
    }

    public WXContentEntity getKeyword1() {
        return keyword1;
    }

    public void setKeyword1(WXContentEntity keyword1) {
        this.keyword1 = keyword1;
    }

    public WXContentEntity getKeyword2() {
        return keyword2;
    }

    public void setKeyword2(WXContentEntity keyword2) {
        this.keyword2 = keyword2;
    }

    public WXContentEntity getRemark() {
        return remark;
    }

    public void setRemark(WXContentEntity remark) {
        this.remark = remark;
    }
}
