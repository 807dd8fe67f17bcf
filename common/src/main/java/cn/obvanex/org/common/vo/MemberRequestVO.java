/*
 * Read model of a join request; type and state hold raw enum codes, approval fills in auditBy and
 * auditTime, and rejection also stores rejectReason, as MemberJobsTest shows.
 */
package cn.obvanex.org.common.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 成员申请视图
 */
@Data
public class MemberRequestVO {

    private Long id;
    private Long organizationId;
    private Long userId;
    private String phone;
    private String name;
    private Long deptId;
    private Integer type;
    private Long inviteLinkId;
    private String reason;
    private Integer state;
    private String rejectReason;
    private LocalDateTime auditTime;
    private Long auditBy;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
