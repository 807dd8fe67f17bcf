/*
 * Input naming the organization and department that a member invitation targets.
 */
package cn.obvanex.org.common.dto;

import lombok.Data;

/**
 * 成员邀请入参
 */
@Data
public class MemberInviteDTO {

    private Long organizationId;
    private Long deptId;
}
