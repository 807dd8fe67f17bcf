/*
 * States of a member invitation, starting at PENDING with code 0; the integer code is what the
 * invite table stores.
 */
package cn.obvanex.org.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 成员邀请状态
 */
@Getter
@AllArgsConstructor
public enum MemberInviteStateEnum {

    PENDING(0, "待接受"),
    ACCEPTED(1, "已接受"),
    EXPIRED(2, "已过期"),
    CANCELLED(3, "已取消");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;
}
