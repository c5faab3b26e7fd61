package com.tormeria.pushmsg.server.enums;

/**
 * 枚举接口
 */
public interface IBaseEnum {
    /**
     * 获取编码
     *
     * @return 编码
     */
    Integer getValue();

    /**
     * 获取描述
     *
     * @return 描述
     */
    String getDisplay();
}
