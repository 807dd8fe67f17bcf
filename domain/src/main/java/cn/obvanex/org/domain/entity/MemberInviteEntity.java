/*
 * Holds one invite to join an organization and moves its state with three methods, accept, expire
 * and cancel, each of which sets the state directly. Lombok generates getters, setters, a builder
 * and both constructors, so any field, state included, can also be changed from outside these
 * methods.
 */
package cn.obvanex.org.domain.entity;

import cn.obvanex.org.common.enums.MemberInviteStateEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 成员邀请实体
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MemberInviteEntity {

    private Long id;
    private Long organizationId;
    private String organizationName; // 组织名称
    private Long deptId;
    private String deptName;
    private Long inviteUserId;
    private String inviteUserName;
    private String invitePhone;
    private String inviteCode;
    /**
     * The expiry time is only stored here; expire() never compares it with the clock, so the
     * caller decides when an invite has run out.
     */
    private LocalDateTime expireTime;

    private MemberInviteStateEnum state;
    private Boolean deleted;

    private LocalDateTime confirmTime;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;

    // ==================== 领域行为 ====================

    /**
     * 接受邀请
     */
    public void accept() {
        // The confirm time is read from the clock. The current state is not checked, so any
        // invite can become ACCEPTED.
        this.state = MemberInviteStateEnum.ACCEPTED;
        this.confirmTime = LocalDateTime.now();
    }

    /**
     * 邀请过期
     */
    public void expire() {
        // Only the state changes; confirmTime and the other fields keep their current values.
        this.state = MemberInviteStateEnum.EXPIRED;
    }

    /**
     * 取消邀请
     */
    public void cancel() {
        // Like expire(), this ignores the current state, so even an accepted invite can become
        // CANCELLED.
        this.state = MemberInviteStateEnum.CANCELLED;
    }
}
