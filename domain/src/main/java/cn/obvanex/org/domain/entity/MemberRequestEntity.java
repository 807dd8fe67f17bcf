/*
 * Holds one request to join an organization and records its review. approve and reject each set
 * the state, the reviewer id and a review time read from the clock. Neither checks the current
 * state, so a request that has already been decided can be decided again, overwriting its review
 * fields.
 */
package cn.obvanex.org.domain.entity;

import cn.obvanex.org.common.enums.MemberRequestStateEnum;
import cn.obvanex.org.common.enums.MemberRequestTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 成员申请实体
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MemberRequestEntity {

    private Long id;
    private Long organizationId;

    private Long userId;
    private String phone;
    private String name; // 申请时的姓名
    private Long deptId; // 预分配部门
    private MemberRequestTypeEnum type;

    private Long inviteLinkId;
    private String reason;

    private MemberRequestStateEnum state;
    /**
     * Set only by reject(); approve() leaves any earlier reject reason in place.
     */
    private String rejectReason;
    private LocalDateTime auditTime;
    private Long auditBy;

    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;

    // ==================== 领域行为 ====================

    /**
     * 审核通过
     */
    public void approve(Long auditBy) {
        this.state = MemberRequestStateEnum.APPROVED;
        this.auditBy = auditBy;
        // Each call takes a fresh timestamp, so a repeated review replaces the earlier audit time.
        this.auditTime = LocalDateTime.now();
    }

    /**
     * 审核拒绝
     */
    public void reject(String rejectReason, Long auditBy) {
        this.state = MemberRequestStateEnum.REJECTED;
        // The reason is stored as given, null or empty included.
        this.rejectReason = rejectReason;
        this.auditBy = auditBy;
        this.auditTime = LocalDateTime.now();
    }
}
