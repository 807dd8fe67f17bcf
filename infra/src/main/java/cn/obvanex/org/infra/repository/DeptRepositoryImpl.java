/*
 * Gives the domain layer department storage through DeptRepository, registered as the Spring bean
 * named deptRepository. Each method passes its arguments unchanged to the delegate returned by
 * getDelegate() and returns that result as is. This class adds no checks, defaults or paging logic
 * of its own.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.DeptEntity;
import cn.obvanex.org.domain.repository.DeptRepository;
import cn.obvanex.org.infra.repository.delegate.DeptRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("deptRepository")
public class DeptRepositoryImpl extends RepositoryFacade<DeptEntity, Long, DeptRepositoryDelegate> implements DeptRepository {

    @Override
    public long countByParentId(Long parentId) {
        // The count comes back from the delegate as a primitive long, so callers never receive
        // null here.
        return getDelegate().countByParentId(parentId);
    }

    @Override
    public long countByOrganizationId(Long organizationId) {
        return getDelegate().countByOrganizationId(organizationId);
    }

    @Override
    public List<DeptEntity> page(Long organizationId, String name, Long parentId, Boolean enabled, ReqPage reqPage) {
        // pageCount takes the same four filters without the ReqPage, so callers should pass
        // identical filter values to both calls for the total to match the listed rows.
        return getDelegate().page(organizationId, name, parentId, enabled, reqPage);
    }

    @Override
    public long pageCount(Long organizationId, String name, Long parentId, Boolean enabled) {
        return getDelegate().pageCount(organizationId, name, parentId, enabled);
    }

    @Override
    public List<DeptEntity> findTree(Long organizationId) {
        return getDelegate().findTree(organizationId);
    }

    @Override
    public List<DeptEntity> findByOrganizationId(Long organizationId) {
        return getDelegate().findByOrganizationId(organizationId);
    }
}
