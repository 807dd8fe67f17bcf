/*
 * Exercises the creation policy of OrganizationDomainService against a mocked repository. A new
 * organization becomes ACTIVE at FREE level, and the creator's existing count is consulted only
 * while maxCount is positive.
 */
package cn.obvanex.org.domain.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.domain.OrgProperties;
import cn.obvanex.org.domain.entity.OrganizationEntity;
import cn.obvanex.org.domain.repository.OrganizationRepository;

import org.junit.jupiter.api.Test;

/**
 * 组织创建策略的分支
 */
class OrganizationDomainServiceTest {

    private final OrganizationRepository repository = mock(OrganizationRepository.class);
    /**
     * The service holds this same instance, so a maxCount set inside the test takes effect on the
     * next call.
     */
    private final OrgProperties properties = new OrgProperties();
    private final OrganizationDomainService service = new OrganizationDomainService(repository, properties);

    @Test
    void autoModeLimitsPerCreatorUnlessMaxCountIsZeroOrLess() {
        // Creator 7 already has 2 organizations against a limit of 3, so creation passes.
        properties.getCreation().setMaxCount(3);
        when(repository.countByCreator(7L)).thenReturn(2L);
        OrganizationEntity entity = service.handleCreation(new OrganizationEntity(), 7L);
        assertThat(entity.getState()).isEqualTo(OrganizationStateEnum.ACTIVE);
        assertThat(entity.getLevel()).isEqualTo(OrganizationLevelEnum.FREE);

        // A maxCount of 0 switches the limit off: creator 8 with 100 organizations still gets
        // ACTIVE, and never() confirms the count is not even queried.
        properties.getCreation().setMaxCount(0);
        when(repository.countByCreator(8L)).thenReturn(100L);
        assertThat(service.handleCreation(new OrganizationEntity(), 8L).getState()).isEqualTo(OrganizationStateEnum.ACTIVE);
        verify(repository, never()).countByCreator(8L);
    }
}
