/*
 * Verifies the organization state guards and the upgrade rule. Each transition throws OrgException
 * with a specific code when the entity is in the wrong state, and a refused call leaves state and
 * audit time untouched. An upgrade succeeds only to a strictly higher level.
 */
package cn.obvanex.org.domain.entity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.obvanex.org.common.enums.OrgExceptionEnum;
import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.common.exception.OrgException;

import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;

/**
 * 组织状态守卫与升级规则
 */
class OrganizationEntityTest {

    /**
     * Every fixture starts at STANDARD, so upgrade can be tried both downward and upward.
     */
    private static OrganizationEntity in(OrganizationStateEnum state) {
        return OrganizationEntity.builder().state(state).level(OrganizationLevelEnum.STANDARD).build();
    }

    /**
     * Compares the exception's code field rather than its message, so assertions follow the
     * OrgExceptionEnum codes.
     */
    private static void refused(ThrowingCallable call, OrgExceptionEnum expected) {
        assertThatThrownBy(call).isInstanceOf(OrgException.class).extracting("code").isEqualTo(expected.getCode());
    }

    @Test
    void eachGuardRefusesOutsideItsState() {
        refused(() -> in(OrganizationStateEnum.ACTIVE).approve(1L), OrgExceptionEnum.ORGANIZATION_NOT_PENDING);
        // Rejection also requires PENDING, so an organization that is already rejected cannot be
        // rejected again.
        refused(() -> in(OrganizationStateEnum.REJECTED).reject("x", 1L), OrgExceptionEnum.ORGANIZATION_NOT_PENDING);
        refused(() -> in(OrganizationStateEnum.PENDING).submitCertification(), OrgExceptionEnum.ORGANIZATION_NOT_ACTIVE);
        refused(() -> in(OrganizationStateEnum.ACTIVE).certify(1L), OrgExceptionEnum.ORGANIZATION_NOT_PENDING_CERTIFY);
        refused(() -> in(OrganizationStateEnum.CERTIFIED).rejectCertification("x", 1L),
                OrgExceptionEnum.ORGANIZATION_NOT_PENDING_CERTIFY);

        // A DISABLED organization is refused like any other non-pending one. The failed approve
        // must leave both state and auditTime as they were, so the guard runs before anything
        // changes.
        OrganizationEntity disabled = in(OrganizationStateEnum.DISABLED);
        refused(() -> disabled.approve(1L), OrgExceptionEnum.ORGANIZATION_NOT_PENDING);
        assertThat(disabled.getState()).isEqualTo(OrganizationStateEnum.DISABLED);
        assertThat(disabled.getAuditTime()).isNull();
    }

    @Test
    void upgradeOnlyRaisesTheLevel() {
        OrganizationEntity org = in(OrganizationStateEnum.ACTIVE);
        // The same level, a lower level and null are all refused with
        // ORGANIZATION_UPGRADE_INVALID; only ENTERPRISE, which is above STANDARD, goes through.
        refused(() -> org.upgrade(OrganizationLevelEnum.STANDARD), OrgExceptionEnum.ORGANIZATION_UPGRADE_INVALID);
        refused(() -> org.upgrade(OrganizationLevelEnum.FREE), OrgExceptionEnum.ORGANIZATION_UPGRADE_INVALID);
        refused(() -> org.upgrade(null), OrgExceptionEnum.ORGANIZATION_UPGRADE_INVALID);
        org.upgrade(OrganizationLevelEnum.ENTERPRISE);
        assertThat(org.getLevel()).isEqualTo(OrganizationLevelEnum.ENTERPRISE);
    }
}
