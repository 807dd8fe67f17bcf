/*
 * Gives the domain layer member-request storage through MemberRequestRepository, registered as the
 * Spring bean named memberRequestRepository. Each method hands its arguments unchanged to the
 * delegate from getDelegate() and returns that value as is. This class adds no checks of its own.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.MemberRequestEntity;
import cn.obvanex.org.domain.repository.MemberRequestRepository;
import cn.obvanex.org.infra.repository.delegate.MemberRequestRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("memberRequestRepository")
public class MemberRequestRepositoryImpl extends RepositoryFacade<MemberRequestEntity, Long, MemberRequestRepositoryDelegate> implements MemberRequestRepository {

    @Override
    public long countByUserIdAndOrganizationId(Long userId, Long organizationId) {
        return getDelegate().countByUserIdAndOrganizationId(userId, organizationId);
    }

    @Override
    public List<MemberRequestEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, Integer type, ReqPage reqPage) {
        // This has the member filters plus a type filter; pageCount takes the same six without the
        // ReqPage, so both calls need identical filter values for the total to match the rows.
        return getDelegate().page(organizationId, name, phone, deptId, state, type, reqPage);
    }

    @Override
    public long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state, Integer type) {
        return getDelegate().pageCount(organizationId, name, phone, deptId, state, type);
    }

    @Override
    public List<MemberRequestEntity> findByOrganizationId(Long organizationId) {
        return getDelegate().findByOrganizationId(organizationId);
    }

    @Override
    public MemberRequestEntity findByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // Returns one entity for the user and organization, not a list; when none or several
        // match, the delegate decides the result.
        return getDelegate().findByUserIdAndOrganizationId(userId, organizationId);
    }
}
