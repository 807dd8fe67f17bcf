/*
 * Gives the domain layer member storage through MemberRepository, registered as the Spring bean
 * named memberRepository. Each method forwards its arguments unchanged to the delegate obtained
 * from getDelegate() and returns its result directly. Filtering, matching and paging rules all sit
 * in the delegate, since this class applies none.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.MemberEntity;
import cn.obvanex.org.domain.repository.MemberRepository;
import cn.obvanex.org.infra.repository.delegate.MemberRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("memberRepository")
public class MemberRepositoryImpl extends RepositoryFacade<MemberEntity, Long, MemberRepositoryDelegate> implements MemberRepository {

    @Override
    public long countByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // Gives back a primitive long from the delegate, so the caller gets a number and never
        // null.
        return getDelegate().countByUserIdAndOrganizationId(userId, organizationId);
    }

    @Override
    public long countByOrganizationId(Long organizationId) {
        return getDelegate().countByOrganizationId(organizationId);
    }

    @Override
    public List<MemberEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, ReqPage reqPage) {
        // pageCount takes the same five filters as this method minus the ReqPage. Callers should
        // pass identical name, phone, department, state and organization values to both so the
        // total agrees with the page.
        return getDelegate().page(organizationId, name, phone, deptId, state, reqPage);
    }

    @Override
    public long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state) {
        return getDelegate().pageCount(organizationId, name, phone, deptId, state);
    }

    @Override
    public List<MemberEntity> findByOrganizationId(Long organizationId) {
        return getDelegate().findByOrganizationId(organizationId);
    }

    @Override
    public List<MemberEntity> findByDeptId(Long deptId) {
        return getDelegate().findByDeptId(deptId);
    }

    @Override
    public MemberEntity findByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // Returns a single entity for the user and organization pair; the delegate alone decides
        // the result when no row or more than one row matches.
        return getDelegate().findByUserIdAndOrganizationId(userId, organizationId);
    }
}
