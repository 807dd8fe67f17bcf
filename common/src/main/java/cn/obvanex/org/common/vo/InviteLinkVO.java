/*
 * Read model of an invite link, carrying organization, department and inviter names next to their
 * ids; useCount measured against maxUseCount shows consumption, and state holds an
 * InviteLinkStateEnum code.
 */
package cn.obvanex.org.common.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 邀请链接视图
 */
@Data
public class InviteLinkVO {

    private Long id;
    private Long organizationId;
    private String organizationName;
    private Long deptId;
    private String deptName;
    private Long inviteUserId;
    private String inviteUserName;
    private String inviteCode;
    private LocalDateTime expireTime;
    private Integer maxUseCount;
    private Integer useCount;
    private Integer state;
    private LocalDateTime createTime;
}
