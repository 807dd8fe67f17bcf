/*
 * States of an invite link, each pairing the integer code that persistence stores with a display
 * description.
 */
package cn.obvanex.org.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 邀请链接状态
 */
@Getter
@AllArgsConstructor
public enum InviteLinkStateEnum {

    VALID(1, "有效"),
    EXPIRED(2, "过期"),
    DISABLED(3, "禁用");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;
}
