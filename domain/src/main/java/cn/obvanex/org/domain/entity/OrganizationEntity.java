/*
 * Keeps an organization's data and enforces which state changes are allowed. Approval and
 * rejection move PENDING to ACTIVE or REJECTED. submitCertification moves ACTIVE to
 * PENDING_CERTIFY, and certification then moves it to CERTIFIED or back to ACTIVE. Each guarded
 * change throws OrgException before writing anything when the current state does not match, so a
 * refused call leaves the entity as it was. The four audit outcomes overwrite auditBy and
 * auditTime with the latest reviewer and the system clock time.
 */
package cn.obvanex.org.domain.entity;

import cn.obvanex.org.common.enums.OrgExceptionEnum;
import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.common.enums.OrganizationTypeEnum;
import cn.obvanex.org.common.exception.OrgException;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 组织领域实体
 * 
 * 充血模型：包含组织的所有业务行为
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrganizationEntity {
    
    private Long id;
    private String name;
    private String code;
    private String logo;
    private String description;
    private String industry;
    private String address;
    private String contactPhone;
    private OrganizationStateEnum state;
    private OrganizationTypeEnum type;
    private OrganizationLevelEnum level;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
    private Long auditBy;
    private LocalDateTime auditTime;
    private String rejectReason;
    
    /**
     * 审核通过
     * 
     * @param auditBy 审核人ID
     */
    public void approve(Long auditBy) {
        // Only a PENDING organization can be approved, so a second approve call on the same entity
        // throws instead of replacing the audit record.
        if (this.state != OrganizationStateEnum.PENDING) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_NOT_PENDING);
        }
        this.state = OrganizationStateEnum.ACTIVE;
        this.auditBy = auditBy;
        this.auditTime = LocalDateTime.now();
    }
    
    /**
     * 审核驳回
     * 
     * @param rejectReason 驳回原因
     * @param auditBy 审核人ID
     */
    public void reject(String rejectReason, Long auditBy) {
        if (this.state != OrganizationStateEnum.PENDING) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_NOT_PENDING);
        }
        this.state = OrganizationStateEnum.REJECTED;
        // rejectReason is only ever overwritten here and in rejectCertification and never cleared,
        // so a later approval or certification keeps the last reason.
        this.rejectReason = rejectReason;
        this.auditBy = auditBy;
        this.auditTime = LocalDateTime.now();
    }
    
    /**
     * 提交认证申请
     */
    public void submitCertification() {
        if (this.state != OrganizationStateEnum.ACTIVE) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_NOT_ACTIVE);
        }
        this.state = OrganizationStateEnum.PENDING_CERTIFY;
    }
    
    /**
     * 认证通过
     * 
     * @param auditBy 审核人ID
     */
    public void certify(Long auditBy) {
        if (this.state != OrganizationStateEnum.PENDING_CERTIFY) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_NOT_PENDING_CERTIFY);
        }
        this.state = OrganizationStateEnum.CERTIFIED;
        this.auditBy = auditBy;
        this.auditTime = LocalDateTime.now();
    }
    
    /**
     * 认证驳回
     * 
     * @param rejectReason 驳回原因
     * @param auditBy 审核人ID
     */
    public void rejectCertification(String rejectReason, Long auditBy) {
        if (this.state != OrganizationStateEnum.PENDING_CERTIFY) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_NOT_PENDING_CERTIFY);
        }
        // A failed certification returns the organization to ACTIVE rather than REJECTED, so
        // canSubmitCertification is true again and it may reapply.
        this.state = OrganizationStateEnum.ACTIVE;
        this.rejectReason = rejectReason;
        this.auditBy = auditBy;
        this.auditTime = LocalDateTime.now();
    }
    
    /**
     * 升级组织等级
     * 
     * @param targetLevel 目标等级
     */
    public void upgrade(OrganizationLevelEnum targetLevel) {
        // The target must have a strictly higher code than the current level, and level must
        // already be set. If the current code is 2, a target with code 2 or 1 throws and code 3 is
        // accepted. Downgrades are impossible here.
        if (targetLevel == null || targetLevel.getCode() <= this.level.getCode()) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_UPGRADE_INVALID);
        }
        this.level = targetLevel;
    }
    
    /**
     * 启用组织
     */
    public void enable() {
        // Sets ACTIVE from any state, including REJECTED or DISABLED, without the guard the review
        // transitions use and without touching audit fields.
        this.state = OrganizationStateEnum.ACTIVE;
    }
    
    /**
     * 停用组织
     */
    public void disable() {
        this.state = OrganizationStateEnum.DISABLED;
    }
    
    /**
     * 是否已激活
     */
    public boolean isActive() {
        return this.state == OrganizationStateEnum.ACTIVE;
    }
    
    /**
     * 是否已认证
     */
    public boolean isCertified() {
        return this.state == OrganizationStateEnum.CERTIFIED;
    }
    
    /**
     * 是否可以提交认证
     */
    public boolean canSubmitCertification() {
        // This uses the same test as isActive and as the guard in submitCertification, so that
        // call throws exactly when this returns false.
        return this.state == OrganizationStateEnum.ACTIVE;
    }
}
