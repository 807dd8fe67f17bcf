CREATE TABLE IF NOT EXISTS org_organization (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    code VARCHAR(64),
    logo VARCHAR(512),
    description VARCHAR(1024),
    industry VARCHAR(128),
    address VARCHAR(512),
    contact_phone VARCHAR(32),
    state INT,
    type INT,
    level INT,
    audit_by BIGINT,
    audit_time DATETIME(6),
    reject_reason VARCHAR(512),
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS org_organization_certification (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organization_id BIGINT,
    credit_code VARCHAR(64),
    business_license_url VARCHAR(512),
    legal_person_name VARCHAR(64),
    legal_person_id_card VARCHAR(32),
    description VARCHAR(1024),
    state INT,
    audit_message VARCHAR(512),
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS org_dept (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    code VARCHAR(64),
    parent_id BIGINT,
    tree_path VARCHAR(1024),
    sort INT,
    enabled BOOLEAN,
    organization_id BIGINT,
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS org_member (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    phone VARCHAR(32),
    name VARCHAR(64),
    sex VARCHAR(8),
    dept_id BIGINT,
    state INT,
    role_in_org INT,
    organization_id BIGINT,
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS org_member_invite (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organization_id BIGINT,
    organization_name VARCHAR(128),
    dept_id BIGINT,
    dept_name VARCHAR(128),
    invite_user_id BIGINT,
    invite_user_name VARCHAR(64),
    invite_phone VARCHAR(32),
    invite_code VARCHAR(64),
    expire_time DATETIME(6),
    state INT,
    confirm_time DATETIME(6),
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS org_member_request (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organization_id BIGINT,
    user_id BIGINT,
    phone VARCHAR(32),
    name VARCHAR(64),
    dept_id BIGINT,
    type INT,
    invite_link_id BIGINT,
    reason VARCHAR(512),
    state INT,
    reject_reason VARCHAR(512),
    audit_time DATETIME(6),
    audit_by BIGINT,
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);

CREATE TABLE IF NOT EXISTS org_invite_link (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organization_id BIGINT,
    organization_name VARCHAR(128),
    dept_id BIGINT,
    dept_name VARCHAR(128),
    invite_user_id BIGINT,
    invite_user_name VARCHAR(64),
    invite_code VARCHAR(64),
    expire_time DATETIME(6),
    max_use_count INT,
    use_count INT,
    state INT,
    deleted BOOLEAN,
    create_time DATETIME(6),
    create_by BIGINT,
    update_time DATETIME(6),
    update_by BIGINT
);
