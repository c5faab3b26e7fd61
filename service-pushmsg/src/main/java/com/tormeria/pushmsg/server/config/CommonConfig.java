/*
 * Registers shared Spring beans: a RestTemplate for outgoing HTTP calls, the RabbitMQ queue named
 * queue_weixin_push_message, and a JSON message converter so queue messages are read and written
 * as JSON.
 */
package com.tormeria.pushmsg.server.config;

import org.springframework.amqp.core.Queue;
import org.springframework.amqp.support.converter.Jackson2JsonMessageConverter;
import org.springframework.amqp.support.converter.MessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class CommonConfig {

    /**
     * One shared instance with the default constructor, so it has no custom timeouts.
     */
    @Bean
    public RestTemplate getRestTemplate() {
        return new RestTemplate();
    }

    /**
     * 微信公众号会诊推送队列
     */
    @Bean
    public Queue weixinPushMessageQueue() {
        // The name-only constructor makes the queue durable, non-exclusive and not auto-deleted.
        return new Queue("queue_weixin_push_message");
    }

    /**
     * 队列消息按JSON转换为监听方法的参数
     */
    @Bean
    public MessageConverter jsonMessageConverter() {
        return new Jackson2JsonMessageConverter();
    }
}
