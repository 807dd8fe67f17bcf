/*
 * MyBatis-Plus row of org_member_invite: one invitation addressed to a phone number for an
 * organization and department, found again through its inviteCode.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 成员邀请表
 */
@Data
@TableName("org_member_invite")
public class MemberInvitePO {

    @TableId(type = IdType.AUTO)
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
    private Integer state; // MemberInviteStateEnum 编码
    /**
     * Set when the invitation is accepted; MemberJobsTest reads it back as non-null after accept
     * and save.
     */
    private LocalDateTime confirmTime;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
