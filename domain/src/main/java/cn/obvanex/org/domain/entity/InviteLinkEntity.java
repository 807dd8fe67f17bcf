/*
 * Models an invitation link into an organization and department, with a usage counter and a
 * lifecycle state. isUsable is the single test for whether the link can still be used. It requires
 * the state to be VALID, the expiry time not yet passed, and the use limit not yet reached. The
 * state changes only through disable and expire. Time-based expiry is computed on each check and
 * never written into state.
 */
package cn.obvanex.org.domain.entity;

import cn.obvanex.org.common.enums.InviteLinkStateEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 邀请链接实体
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class InviteLinkEntity {

    /**
     * 链接id
     */
    private Long id;

    /**
     * 组织id
     */
    private Long organizationId;

    /**
     * 组织名称
     */
    private String organizationName;

    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 邀请人用户id
     */
    private Long inviteUserId;

    /**
     * 邀请人用户名
     */
    private String inviteUserName;

    /**
     * 邀请码
     */
    private String inviteCode;

    /**
     * 过期时间
     */
    private LocalDateTime expireTime;

    /**
     * 最大使用次数
     */
    private Integer maxUseCount;

    /**
     * 当前使用次数
     */
    private Integer useCount;

    /**
     * 状态 (VALID-有效, EXPIRED-过期, DISABLED-禁用)
     */
    private InviteLinkStateEnum state;

    /**
     * 是否删除
     */
    private Boolean deleted;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建者id
     */
    private Long createBy;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 修改者id
     */
    private Long updateBy;

    // ==================== 领域行为 ====================

    /**
     * 禁用链接
     */
    public void disable() {
        this.state = InviteLinkStateEnum.DISABLED;
    }

    /**
     * 标记为过期
     */
    public void expire() {
        this.state = InviteLinkStateEnum.EXPIRED;
    }

    /**
     * 增加使用次数
     */
    public void incrementUseCount() {
        if (this.useCount == null) {
            // A null counter is treated as zero, so the first increment yields 1.
            this.useCount = 0;
        }
        // This does not compare the count with maxUseCount, so callers should check isUsable
        // before incrementing.
        this.useCount++;
    }

    /**
     * 是否已过期
     */
    public boolean isExpired() {
        // A null expireTime means the link never expires. The check is strict, so a link whose
        // expiry equals the current instant still counts as unexpired.
        return this.expireTime != null && this.expireTime.isBefore(LocalDateTime.now());
    }

    /**
     * 判断是否还有剩余使用次数
     */
    public boolean hasRemainingUsage() {
        // A null or 0 maximum means unlimited use, and a null counter counts as unused. For
        // example, with max 5, a count of 4 passes and a count of 5 fails.
        return this.maxUseCount == null || this.maxUseCount == 0
                || this.useCount == null || this.useCount < this.maxUseCount;
    }

    /**
     * 判断链接是否可用
     */
    public boolean isUsable() {
        // A link still marked VALID becomes unusable once its time or uses run out, even if
        // expire() was never called.
        return this.state == InviteLinkStateEnum.VALID && !isExpired() && hasRemainingUsage();
    }
}
