/*
 * MyBatis-Plus row of org_member_request; type and state hold MemberRequestTypeEnum and
 * MemberRequestStateEnum codes.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 成员申请表
 */
@Data
@TableName("org_member_request")
public class MemberRequestPO {

    @TableId(type = IdType.AUTO)
    private Long id;
    private Long organizationId;
    private Long userId;
    private String phone;
    private String name;
    private Long deptId;
    private Integer type; // MemberRequestTypeEnum 编码
    /**
     * Refers to the invite link a request came through; MemberJobsTest saves invite-link requests
     * without setting it.
     */
    private Long inviteLinkId;
    private String reason;
    private Integer state; // MemberRequestStateEnum 编码
    /**
     * Filled only by rejection, while auditTime and auditBy record the reviewer for approval and
     * rejection alike.
     */
    private String rejectReason;
    private LocalDateTime auditTime;
    private Long auditBy;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
