package com.tormeria.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 替身服务程序：代替本机访问不到的阿里云短信 API、GoEasy REST 发布接口和微信公众号 API。
 * Stand-in servers for the Aliyun SMS API, GoEasy's REST publish and the WeChat official-account
 * API. SMS and GoEasy answer over HTTP on the ports in stand-in.properties; WeChat answers HTTPS
 * on 127.0.0.1:443 with a certificate for api.weixin.qq.com that keytool makes on first start.
 */
public class StandInServer {

    private static final Logger log = LoggerFactory.getLogger(StandInServer.class);

    /** 收到并处理的请求，按到达顺序 */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private static final Properties DATA = new Properties();

    /** 号码+模板 -> 上次发送时间，用于分钟级流控 */
    private static final Map<String, Long> LAST_SENT = new ConcurrentHashMap<>();

    private static final AtomicLong MSG_ID = new AtomicLong(1000);

    /**
     * @param args 证书库路径，缺省为 target/stand-in.p12
     */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "target/stand-in.p12");
    }

    public static void start(String keystore) throws Exception {
        try (Reader reader = new InputStreamReader(StandInServer.class.getResourceAsStream("/stand-in.properties"),
                StandardCharsets.UTF_8)) {
            DATA.load(reader);
        }
        HttpServer sms = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(DATA.getProperty("sms.port"))), 0);
        sms.createContext("/", StandInServer::sms);
        HttpServer goEasy = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(DATA.getProperty("goeasy.port"))), 0);
        goEasy.createContext("/v2/pubsub/publish", StandInServer::goEasy);
        HttpsServer weChat = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        // The keytool certificate is self-signed, so clients reach this server only if they trust
        // this keystore, unlike the real host, whose certificate is issued by a public CA.
        weChat.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
        weChat.createContext("/cgi-bin/", StandInServer::weChat);
        sms.start();
        goEasy.start();
        weChat.start();
        log.info("======替身服务已启动 短信:" + sms.getAddress() + " GoEasy:" + goEasy.getAddress() + " 微信:" + weChat.getAddress() + "======");
    }

    /**
     * 阿里云短信 SendSms：号码须为11位数字，同一号码同一模板一分钟内只发一次
     */
    private static void sms(HttpExchange exchange) throws IOException {
        // Unlike the real SendSms, this stub checks no AccessKey, request signature or SignName.
        // It keeps only a one-minute limit per number and template, with no hourly or daily
        // limits.
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery() + "&" + body(exchange));
        String template = params.get("TemplateCode");
        List<String> phones = Arrays.asList(String.valueOf(params.get("PhoneNumbers")).split(","));
        long now = System.currentTimeMillis();
        JSONObject answer = new JSONObject();
        answer.put("RequestId", UUID.randomUUID().toString());
        if (!phones.stream().allMatch(phone -> phone.matches("\\d{11}"))) {
            answer.put("Code", "isv.MOBILE_NUMBER_ILLEGAL");
            answer.put("Message", "非法手机号");
        } else if (phones.stream().anyMatch(phone -> now - LAST_SENT.getOrDefault(phone + template, 0L) < 60_000)) {
            answer.put("Code", "isv.BUSINESS_LIMIT_CONTROL");
            answer.put("Message", "触发分钟级流控");
        } else {
            phones.forEach(phone -> LAST_SENT.put(phone + template, now));
            answer.put("Code", "OK");
            answer.put("Message", "OK");
            answer.put("BizId", MSG_ID.incrementAndGet() + "^0");
        }
        received("sms " + phones + " " + template + " " + params.get("TemplateParam") + " -> " + answer.getString("Code"));
        reply(exchange, 200, "application/json;charset=UTF-8", answer.toJSONString());
    }

    /**
     * GoEasy 发布：校验 appkey、channel 与 content
     */
    private static void goEasy(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery() + "&" + body(exchange));
        JSONObject answer = new JSONObject();
        if (!DATA.getProperty("goeasy.appkey").equals(params.get("appkey"))) {
            answer.put("code", 401);
            answer.put("content", "Invalid appkey");
        } else if (isEmpty(params.get("channel")) || isEmpty(params.get("content"))) {
            answer.put("code", 400);
            answer.put("content", "channel and content are required");
        } else {
            answer.put("code", 200);
            answer.put("content", "OK");
        }
        received("goeasy " + params.get("channel") + " " + params.get("content") + " -> " + answer.getIntValue("code"));
        reply(exchange, answer.getIntValue("code"), "application/json;charset=UTF-8", answer.toJSONString());
    }

    /**
     * 微信公众号：access_token、标签、标签下用户、模板消息。应答不带字符集和 JSON 类型
     */
    private static void weChat(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String body = body(exchange);
        String appId = DATA.getProperty("wechat.appid");
        String secret = DATA.getProperty("wechat.secret");
        // The token depends only on appid and secret, so every call yields the same one and it
        // never expires here, while real tokens lapse after expires_in seconds.
        String token = UUID.nameUUIDFromBytes((appId + ":" + secret).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        JSONObject answer = new JSONObject();
        if (path.endsWith("/cgi-bin/token")) {
            // grant_type is not read here, though the real token API requires it.
            if (appId.equals(query.get("appid")) && secret.equals(query.get("secret"))) {
                answer.put("access_token", token);
                answer.put("expires_in", 7200);
            } else {
                error(answer, 40013, "invalid appid or secret");
            }
        } else if (!token.equals(query.get("access_token"))) {
            error(answer, 40001, "invalid credential, access_token is invalid");
        } else if (path.endsWith("/cgi-bin/tags/get")) {
            JSONArray tags = new JSONArray();
            for (String tag : DATA.getProperty("wechat.tags").split(",")) {
                JSONObject item = new JSONObject();
                item.put("id", Long.parseLong(tag.split(":")[0]));
                item.put("name", tag.split(":")[1]);
                item.put("count", followers(tag.split(":")[0]).size());
                tags.add(item);
            }
            answer.put("tags", tags);
        } else if (path.endsWith("/cgi-bin/user/tag/get")) {
            List<String> openids = followers(JSON.parseObject(body).getString("tagid"));
            answer.put("count", openids.size());
            JSONObject data = new JSONObject();
            data.put("openid", openids);
            answer.put("data", data);
            // Every follower of the tag comes back in one answer with an empty next_openid,
            // whereas the real API returns large tags in pages.
            answer.put("next_openid", "");
        } else if (path.endsWith("/cgi-bin/message/template/send")) {
            JSONObject message = JSON.parseObject(body);
            boolean follower = Arrays.stream(DATA.getProperty("wechat.tags").split(","))
                    .anyMatch(tag -> followers(tag.split(":")[0]).contains(message.getString("touser")));
            if (!follower) {
                error(answer, 40003, "invalid openid");
            } else if (isEmpty(message.getString("template_id"))) {
                error(answer, 40037, "invalid template_id");
            } else {
                error(answer, 0, "ok");
                answer.put("msgid", MSG_ID.incrementAndGet());
            }
        } else {
            error(answer, 404, "unknown api");
        }
        received("wechat " + path + " " + body + " -> " + answer.toJSONString());
        reply(exchange, 200, "text/plain", answer.toJSONString());
    }

    private static List<String> followers(String tagId) {
        String openids = DATA.getProperty("wechat.tag." + tagId, "");
        return openids.isEmpty() ? List.of() : Arrays.asList(openids.split(","));
    }

    private static void error(JSONObject answer, int code, String message) {
        answer.put("errcode", code);
        answer.put("errmsg", message);
    }

    private static void received(String request) {
        RECEIVED.add(request);
        log.info("======替身服务收到 " + request + "======");
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(text).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                params.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * 载入微信替身的证书库，不存在时先用 keytool 生成 api.weixin.qq.com 的自签名证书
     */
    private static SSLContext sslContext(String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        if (!new File(keystore).exists()) {
            new File(keystore).getAbsoluteFile().getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "api.weixin.qq.com", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=api.weixin.qq.com",
                    "-ext", "SAN=dns:api.weixin.qq.com", "-storetype", "PKCS12", "-keystore", keystore,
                    "-storepass", "changeit").inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool 生成证书失败");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }
}
