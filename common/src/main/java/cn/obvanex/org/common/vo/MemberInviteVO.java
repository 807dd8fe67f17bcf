/*
 * Read model of a member invitation; state keeps the MemberInviteStateEnum code and stateDesc its
 * description, for example code 1 with the ACCEPTED description, as MemberJobsTest checks.
 */
package cn.obvanex.org.common.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 成员邀请视图
 */
@Data
public class MemberInviteVO {

    private Long id;
    private Long organizationId;
    private String organizationName;
    private Long deptId;
    private String deptName;
    private Long inviteUserId;
    private String inviteUserName;
    private String invitePhone;
    private String inviteCode;
    private LocalDateTime expireTime;
    private Integer state;
    private String stateDesc;
    private LocalDateTime createTime;
}
