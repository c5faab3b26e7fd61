package com.tormeria.framework.common;

import com.github.pagehelper.Page;

import java.util.List;

/**
 * 替身：框架公共库的分页结果，取自 PageHelper 的 Page。
 * Stand-in for the maker's framework library class, which is not published.
 */
public class PageResult<T> {

    /** 页码 */
    private int page;

    /** 每页条数 */
    private int size;

    /** 总条数 */
    private long total;

    /** 当前页数据 */
    private List<T> list;

    public PageResult(Page<T> page) {
        this.page = page.getPageNum();
        this.size = page.getPageSize();
        this.total = page.getTotal();
        this.list = page.getResult();
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
