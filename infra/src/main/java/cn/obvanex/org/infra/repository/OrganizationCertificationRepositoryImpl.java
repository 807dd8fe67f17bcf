/*
 * Gives the domain layer certification storage through OrganizationCertificationRepository,
 * registered as the Spring bean named organizationCertificationRepository. Both methods forward
 * their arguments unchanged to the delegate and return its result directly, with no extra checks.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.OrganizationCertificationEntity;
import cn.obvanex.org.domain.repository.OrganizationCertificationRepository;
import cn.obvanex.org.infra.repository.delegate.OrganizationCertificationRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("organizationCertificationRepository")
public class OrganizationCertificationRepositoryImpl extends RepositoryFacade<OrganizationCertificationEntity, Long, OrganizationCertificationRepositoryDelegate> implements OrganizationCertificationRepository {

    @Override
    public List<OrganizationCertificationEntity> findByOrganizationId(Long organizationId) {
        return getDelegate().findByOrganizationId(organizationId);
    }

    @Override
    public OrganizationCertificationEntity findByOrganizationIdAndState(Long organizationId, Integer state) {
        // Unlike findByOrganizationId, which yields a list, this returns a single entity for one
        // state. The delegate decides the outcome when none or several match.
        return getDelegate().findByOrganizationIdAndState(organizationId, state);
    }
}
