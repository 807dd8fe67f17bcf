/*
 * Input for a request to join an organization; type holds a MemberRequestTypeEnum code, and
 * inviteLinkId ties the request to a link.
 */
package cn.obvanex.org.common.dto;

import lombok.Data;

/**
 * 成员申请入参
 */
@Data
public class MemberRequestDTO {

    private Long organizationId;
    private Long userId;
    private String phone;
    private String name;
    private Long deptId;
    private Integer type;
    private Long inviteLinkId;
    private String reason;
}
