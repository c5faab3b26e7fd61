CREATE TABLE IF NOT EXISTS system_push_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT,
    user_type INT,
    status INT,
    push_type INT,
    is_read INT,
    type INT,
    push_code INT,
    business_type INT,
    push_key VARCHAR(64),
    business_key VARCHAR(128),
    business_extend VARCHAR(1024),
    content VARCHAR(1024),
    title VARCHAR(255),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_push_key (push_key),
    KEY idx_user (user_id, user_type)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS user_devices_record (
    id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT,
    user_type INT,
    client_id VARCHAR(64),
    platform VARCHAR(16),
    status INT,
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_user (user_id, user_type),
    KEY idx_client_id (client_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS message_record (
    id BIGINT NOT NULL AUTO_INCREMENT,
    phone VARCHAR(20),
    template_code VARCHAR(32),
    template_param VARCHAR(1024),
    code VARCHAR(64),
    message VARCHAR(255),
    biz_id VARCHAR(64),
    create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id),
    KEY idx_phone (phone)
) DEFAULT CHARSET = utf8mb4;
