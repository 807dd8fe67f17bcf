/*
 * Error catalogue for the organization module; each constant pairs the string code that
 * OrgException carries with its user-facing message.
 */
package cn.obvanex.org.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 组织模块异常枚举
 */
@Getter
@AllArgsConstructor
public enum OrgExceptionEnum {

    /**
     * GlobalExceptionHandlerTest expects the code and message of a constant to reach the response
     * body verbatim.
     */
    ORGANIZATION_CREATE_MAX_COUNT_EXCEEDED("110501", "创建组织数量已达上限"),
    ORGANIZATION_NOT_PENDING("110502", "组织不是待审核状态"),
    ORGANIZATION_NOT_ACTIVE("110503", "组织不是正常状态"),
    ORGANIZATION_NOT_PENDING_CERTIFY("110504", "组织不是待认证状态"),
    ORGANIZATION_UPGRADE_INVALID("110505", "组织升级等级无效"),
    DEPT_PARENT_NOT_FOUND("110506", "上级部门不存在");

    /** 错误码 */
    private final String code;
    /** 错误信息 */
    private final String message;
}
