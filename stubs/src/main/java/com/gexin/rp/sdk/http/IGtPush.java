package com.gexin.rp.sdk.http;

import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.IQueryResult;
import com.gexin.rp.sdk.base.impl.AppMessage;
import com.gexin.rp.sdk.base.impl.Message;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.Target;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 替身：个推服务端 SDK（任何可用的仓库都不提供）的推送入口。
 * Stand-in for the GeTui server SDK's push client. It sends nothing: it checks what it is given
 * (a single push targets a cid or an alias, not both), logs the push and answers from that -
 * result "ok" with a task id, "Success" for setClientTag, or an error word (sign_error,
 * target_error, template_error, tag_error).
 */
public class IGtPush {

    private static final Logger log = LoggerFactory.getLogger(IGtPush.class);

    private String host;

    private String appKey;

    private String masterSecret;

    public IGtPush(String host, String appKey, String masterSecret) {
        this.host = host;
        this.appKey = appKey;
        this.masterSecret = masterSecret;
    }

    public IPushResult pushMessageToSingle(SingleMessage message, Target target) {
        return pushMessageToSingle(message, target, null);
    }

    public IPushResult pushMessageToSingle(SingleMessage message, Target target, String requestId) {
        String clientId = target == null ? null : target.getClientId();
        String alias = target == null ? null : target.getAlias();
        // cid 和别名只能二者选其一
        return push(message, isBlank(clientId) == isBlank(alias), "cid=" + clientId + " alias=" + alias);
    }

    public IPushResult pushMessageToApp(AppMessage message) {
        List<String> appIdList = message.getAppIdList();
        boolean noTarget = appIdList == null || appIdList.isEmpty() || appIdList.stream().anyMatch(IGtPush::isBlank);
        return push(message, noTarget, "appIdList=" + appIdList + " conditions=" + message.getConditions());
    }

    public IQueryResult setClientTag(String appId, String clientId, List<String> tagList) {
        String error = signError();
        if (error == null && (isBlank(appId) || isBlank(clientId))) {
            error = "target_error";
        } else if (error == null && tagList == null) {
            error = "tag_error";
        }
        Map<String, Object> response = new HashMap<>();
        response.put("result", error == null ? "Success" : error);
        log.info("======个推替身 " + host + " 设置标签 cid=" + clientId + " tags=" + tagList + " 应答=" + response + "======");
        return () -> response;
    }

    private IPushResult push(Message message, boolean noTarget, String target) {
        String error = signError();
        if (error == null && noTarget) {
            error = "target_error";
        } else if (error == null && message.getData() == null) {
            error = "template_error";
        }
        Map<String, Object> response = new HashMap<>();
        response.put("result", error == null ? "ok" : error);
        if (error == null) {
            // The real client receives its taskId from the GeTui service; here it is a random
            // local value that names no task anywhere.
            response.put("taskId", "OSS-" + UUID.randomUUID().toString().replace("-", ""));
        }
        log.info("======个推替身 " + host + " 推送 " + target + " 内容=" + message.getData() + " 应答=" + response + "======");
        return () -> response;
    }

    private String signError() {
        // Only a blank appKey or masterSecret gives sign_error here, so any non-blank pair is
        // accepted; the real service rejects credentials that do not match the app.
        return isBlank(appKey) || isBlank(masterSecret) ? "sign_error" : null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
