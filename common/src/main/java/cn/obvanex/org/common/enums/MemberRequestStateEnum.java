/*
 * Review states of a join request; a request starts at PENDING with code 0, and approve or reject
 * moves it to APPROVED or REJECTED.
 */
package cn.obvanex.org.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 成员申请状态
 */
@Getter
@AllArgsConstructor
public enum MemberRequestStateEnum {

    PENDING(0, "待审核"),
    APPROVED(1, "已通过"),
    REJECTED(2, "已拒绝");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;
}
