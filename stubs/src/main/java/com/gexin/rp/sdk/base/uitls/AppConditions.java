package com.gexin.rp.sdk.base.uitls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的群推筛选条件。
 * Stand-in for the GeTui server SDK's app push conditions.
 */
public class AppConditions {

    private Map<String, List<String>> conditions = new HashMap<>();

    public void addCondition(String key, List<String> values) {
        conditions.put(key, values);
    }

    @Override
    public String toString() {
        return conditions.toString();
    }
}
