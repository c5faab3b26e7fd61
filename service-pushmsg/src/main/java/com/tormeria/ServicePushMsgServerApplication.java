/*
 * Starts the Spring Boot message-push service; the class annotations turn on component scanning
 * and auto-configuration, service-discovery registration, Feign client scanning and scheduled-task
 * support.
 */
package com.tormeria;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 消息推送服务
 */
@SpringBootApplication
@EnableDiscoveryClient
@EnableFeignClients
@EnableScheduling
public class ServicePushMsgServerApplication {

    public static void main(String[] args) {
    	SpringApplication.run(ServicePushMsgServerApplication.class,args);
    }

}
