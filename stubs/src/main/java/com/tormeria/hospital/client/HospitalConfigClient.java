package com.tormeria.hospital.client;

import com.tormeria.framework.common.ResultInfo;
import com.tormeria.hospital.common.model.HospitalConfigEntity;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 替身：医院服务的客户端，医院配置取自设置 hospital.{医院id}.app-id / app-secret。
 * Stand-in for the hospital service's Feign client, which is not published.
 */
@Component
public class HospitalConfigClient {

    @Autowired
    private Environment environment;

    /**
     * @return 医院的公众号配置，医院不存在时返回失败且无数据
     */
    public ResultInfo<HospitalConfigEntity> getConfigByHospitalId(Long hospitalId) {
        String appId = environment.getProperty("hospital." + hospitalId + ".app-id");
        if (appId == null) {
            return new ResultInfo<>(ReturnCodeEnum.FAILURE.getValue(), "医院配置不存在", null);
        }
        HospitalConfigEntity config = new HospitalConfigEntity();
        config.setAppId(appId);
        config.setAppSecret(environment.getProperty("hospital." + hospitalId + ".app-secret"));
        return new ResultInfo<>(ReturnCodeEnum.SUCCEED.getValue(), ReturnCodeEnum.SUCCEED.getDisplay(), config);
    }
}
