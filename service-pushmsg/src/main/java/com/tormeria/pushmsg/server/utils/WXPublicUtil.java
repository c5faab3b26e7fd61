/*
 * Talks to the WeChat official account API over RestTemplate. Both public methods first look for
 * an access token in Redis under one fixed key and, if it is missing or blank, fetch one from the
 * token endpoint and cache it for TWO_HOURS seconds, so the two share a token. access_Token then
 * lists the account's tags, picks the one whose name equals labelName and posts its id to read the
 * openids under it, returning that openid list as JSON text, or null when no tag matches.
 * accessToken posts pushContent to the template-message endpoint and returns the raw reply.
 */
package com.tormeria.pushmsg.server.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.cache.client.RedisClient;
import com.tormeria.framework.common.ResultInfo;
import com.tormeria.pushmsg.server.enums.ReturnCodeEnum;
import com.tormeria.pushmsg.common.model.WXPushLabelEntity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestTemplate;

public class WXPublicUtil {
    //日志
    private static final Logger log = LoggerFactory.getLogger(WXPublicUtil.class);
    // access_token 缓存时间（秒）
    public static final int TWO_HOURS = 110 * 60;

    /**
     * 获取access_token并查询标签下用户openid
     * @param restTemplate
     */
    public static String access_Token(RestTemplate restTemplate,RedisClient redisClient, String appid, String appSecret,String labelName)
    {
        // Only a SUCCEED code with a non-blank value counts as a hit; anything else falls through
        // to a fresh token request.
        ResultInfo<String> resultInfo = redisClient.get("de6c55539470b7b1294e3c351476f8e2_access_tokens");
        if (resultInfo.getCode() == ReturnCodeEnum.SUCCEED.getValue() ){
            String accessToken = resultInfo.getResult();
            if (StringUtils.isNoneBlank(accessToken)) { //缓存存在
               return createdLabel(restTemplate,accessToken,labelName);
            }
        }
        // 获取access_token
        String access_tokenUrl="https://api.weixin.qq.com/cgi-bin/token?"+"appid="+appid
                +"&secret="+appSecret+"&grant_type=client_credential";
        // The logged address stops after appid, leaving the secret out of the log.
        log.info("获取access_token的地址"+"https://api.weixin.qq.com/cgi-bin/token?"+"appid="+appid);
        String access_tokenGet = restTemplate.getForObject(access_tokenUrl, String.class);
        JSONObject access_tokenGetJson = JSON.parseObject(access_tokenGet);
        // getString yields null when the reply carries no access_token field, and that value is
        // what gets cached and passed on.
        String accessToken = access_tokenGetJson.getString("access_token");     //存储到缓存
        // 110 × 60 = 6600 seconds, so the cached token expires ten minutes short of two hours.
        redisClient.set("de6c55539470b7b1294e3c351476f8e2_access_tokens",accessToken,TWO_HOURS);
        return createdLabel(restTemplate,accessToken,labelName);
    }


    /**
     * 查询已创建的标签
     * @param restTemplate
     */
    private static String createdLabel(RestTemplate restTemplate,String accessToken,String labelName) {
        //查询已创建的标签接口
        String url="https://api.weixin.qq.com/cgi-bin/tags/get?access_token="+accessToken;
        String created_label = restTemplate.getForObject(url, String.class);
        try {
            // Re-reads the text as UTF-8 bytes that were decoded as ISO-8859-1, so non-Latin tag
            // names compare correctly with labelName.
            created_label = new String(created_label.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            log.error("查询已创建的标签接口失败："+e.getMessage());
        }
        JSONObject created_labelList = JSON.parseObject(created_label);
        String tags = created_labelList.getString("tags");
        List<WXPushLabelEntity> createdLabelList = JSON.parseArray(tags, WXPushLabelEntity.class);
        for(WXPushLabelEntity createdList:createdLabelList){
            // Exact, case-sensitive match; the first matching tag wins and later ones are ignored.
            if(createdList.getName().equals(labelName)){
                return labelUser(restTemplate,accessToken,createdList.getId().toString());
            }
        }
        // Reached when no tag name matches; access_Token hands this null straight back to its
        // caller.
        return null;
    }

    /**
     * 获取标签下所有用户openid
     * @param restTemplate
     */
    private static String labelUser(RestTemplate restTemplate,String accessToken,String id) {
        //获取标签下所有用户openid接口
        String addTabelurl = "https://api.weixin.qq.com/cgi-bin/user/tag/get?access_token="+ accessToken;
        JSONObject addTagJson = new JSONObject();
        try {
            // The tag id goes out as a string and an empty next_openid starts from the first user;
            // only this one page is requested.
            addTagJson.put("tagid",id);
            addTagJson.put("next_openid","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String addTabelUsers = restTemplate.postForObject(addTabelurl,addTagJson.toString(),String.class);
        try {
            // Same charset repair as in createdLabel, applied to the user list reply.
            addTabelUsers = new String(addTabelUsers.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            log.error("查询已创建的标签接口失败："+e.getMessage());
        }
        JSONObject TabelUsersList = JSON.parseObject(addTabelUsers);
        String data = TabelUsersList.getString("data");

        JSONObject dataList = JSON.parseObject(data);
        // The openid array inside data is returned as its JSON text, not as a parsed list.
        String openIdList = dataList.getString("openid");
        System.out.println("查询已创建的标签下用户："+openIdList);
        return openIdList;
    }

    /**
     * 模板消息推送
     * @param restTemplate
     * @return
     */
    public static String accessToken(RestTemplate restTemplate,RedisClient redisClient, String appid, String appSecret,String pushContent)
    {
        // Shares the cache key with access_Token, so a token fetched by either method serves both.
        ResultInfo<String> resultInfo = redisClient.get("de6c55539470b7b1294e3c351476f8e2_access_tokens");
        if (resultInfo.getCode() == ReturnCodeEnum.SUCCEED.getValue() ){
            String accessToken = resultInfo.getResult();
            if (StringUtils.isNoneBlank(accessToken)) { //缓存存在
                return wXTemplate(restTemplate,accessToken,pushContent);
            }
        }
        // 获取access_token
        String access_tokenUrl="https://api.weixin.qq.com/cgi-bin/token?"+"appid="+appid
                +"&secret="+appSecret+"&grant_type=client_credential";
        log.info("获取access_token的地址"+"https://api.weixin.qq.com/cgi-bin/token?"+"appid="+appid);
        String access_tokenGet = restTemplate.getForObject(access_tokenUrl, String.class);
        JSONObject access_tokenGetJson = JSON.parseObject(access_tokenGet);
        String accessToken = access_tokenGetJson.getString("access_token");     //存储到缓存
        redisClient.set("de6c55539470b7b1294e3c351476f8e2_access_tokens",accessToken,TWO_HOURS);
        return wXTemplate(restTemplate,accessToken,pushContent);
    }

    /**
     * 消息模板发送
     * @param restTemplate
     * @param accessToken
     * @param pushContent
     */
    private static String wXTemplate(RestTemplate restTemplate,String accessToken,String pushContent) {
        // 发送模板消息
        String templateUrl="https://api.weixin.qq.com/cgi-bin/message/template/send?access_token="+accessToken;
        // pushContent is posted unchanged, so the caller builds the whole template-message JSON;
        // the token travels only in the URL.
        String pushMessage = restTemplate.postForObject(templateUrl, pushContent,String.class);
        // The reply is logged at error level on every call, whatever its errcode.
        log.error("推送消息："+pushMessage);
        // Returns the raw JSON reply without inspecting it; callers read errcode themselves.
        return pushMessage;
    }

}
