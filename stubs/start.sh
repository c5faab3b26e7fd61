#!/usr/bin/env bash
# 启动命令：先启动 stubs/ 的替身服务程序（阿里云短信 API、GoEasy REST、微信公众号 API），
# 再启动 service-pushmsg，并用设置和 JVM 参数把它指向这些替身。先在项目根目录执行 mvn -B install。
# Start command: the stand-in servers from stubs/, then the service pointed at them. Extra
# arguments go to the service as settings, e.g. --goEasy.appKey=wrong.
set -e
cd "$(dirname "$0")/.."
JAR=service-pushmsg/target/service-pushmsg-1.0.0.jar
STORE=target/stand-in.p12
java -cp "$JAR" -Dloader.main=com.tormeria.stubs.StandInServer org.springframework.boot.loader.PropertiesLauncher "$STORE" &
STAND_IN=$!
trap 'kill $STAND_IN' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; do
    kill -0 $STAND_IN
    sleep 1
done
java -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore="$STORE" -Djavax.net.ssl.trustStorePassword=changeit \
    -jar "$JAR" --aliyun.sms.domain=127.0.0.1:8091 --goEasy.host=http://127.0.0.1:8092 "$@"
