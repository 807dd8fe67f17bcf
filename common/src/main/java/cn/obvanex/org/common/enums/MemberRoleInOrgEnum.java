/*
 * Role a member holds inside an organization, stored as integer code 1 for admin and 2 for member.
 */
package cn.obvanex.org.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 成员组织内角色
 */
@Getter
@AllArgsConstructor
public enum MemberRoleInOrgEnum {

    ADMIN(1, "管理员"),
    MEMBER(2, "成员");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;
}
