/*
 * Boots the full Spring context with structure.org.creation.mode set to APPROVAL and checks that
 * organization creation then needs approval and leaves the organization PENDING.
 */
package cn.obvanex.org;

import static org.assertj.core.api.Assertions.assertThat;

import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.domain.entity.OrganizationEntity;
import cn.obvanex.org.domain.service.OrganizationDomainService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * J2：structure.org.creation.mode=APPROVAL 时新组织待审批
 */
@SpringBootTest(properties = "structure.org.creation.mode=APPROVAL")
class ApprovalCreationTest {

    @Autowired
    private OrganizationDomainService organizationDomainService;

    @Test
    void approvalModeLeavesTheOrganizationPending() {
        assertThat(organizationDomainService.requiresApproval()).isTrue();
        // Starts at STANDARD to show that approval mode keeps the given level, unlike the path in
        // OrganizationDomainServiceTest that sets FREE.
        OrganizationEntity entity = OrganizationEntity.builder().level(OrganizationLevelEnum.STANDARD).build();
        // The return value is ignored, because handleCreation changes the passed entity in place.
        organizationDomainService.handleCreation(entity, 7L);
        assertThat(entity.getState()).isEqualTo(OrganizationStateEnum.PENDING);
        assertThat(entity.getLevel()).isEqualTo(OrganizationLevelEnum.STANDARD);
    }
}
