/*
 * Gives the domain layer organization storage through OrganizationRepository, registered as the
 * Spring bean named organizationRepository. Each method passes its arguments unchanged to the
 * delegate from getDelegate() and returns the delegate's result as is. This class adds no logic of
 * its own.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.OrganizationEntity;
import cn.obvanex.org.domain.repository.OrganizationRepository;
import cn.obvanex.org.infra.repository.delegate.OrganizationRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("organizationRepository")
public class OrganizationRepositoryImpl extends RepositoryFacade<OrganizationEntity, Long, OrganizationRepositoryDelegate> implements OrganizationRepository {

    @Override
    public long countByCode(String code) {
        return getDelegate().countByCode(code);
    }

    @Override
    public long countByCodeAndNeId(String code, Long excludeId) {
        // The second argument is the id to leave out of the count, unlike countByCode, which
        // counts every row with the code. An update can check the code against the other
        // organizations without matching its own row.
        return getDelegate().countByCodeAndNeId(code, excludeId);
    }

    @Override
    public List<OrganizationEntity> page(String name, String code, Integer state, Integer type, String industry, ReqPage reqPage) {
        // This listing has no organization id filter. pageCount takes the same five filters
        // without the ReqPage, so callers should keep them identical across both calls.
        return getDelegate().page(name, code, state, type, industry, reqPage);
    }

    @Override
    public long pageCount(String name, String code, Integer state, Integer type, String industry) {
        return getDelegate().pageCount(name, code, state, type, industry);
    }

    @Override
    public List<OrganizationEntity> findByState(Integer state) {
        return getDelegate().findByState(state);
    }

    @Override
    public long countByCreator(Long createBy) {
        return getDelegate().countByCreator(createBy);
    }
}
