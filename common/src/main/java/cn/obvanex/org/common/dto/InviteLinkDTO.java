/*
 * Input naming the organization, department and optional use cap for an invite link.
 */
package cn.obvanex.org.common.dto;

import lombok.Data;

/**
 * 邀请链接入参
 */
@Data
public class InviteLinkDTO {

    private Long organizationId;
    private Long deptId;
    private Integer maxUseCount;
}
