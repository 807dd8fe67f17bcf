/*
 * Declares how departments are stored and queried: CRUD from the generic repository, plus counts
 * by parent and by organization, filtered paging with a matching total count, and lists scoped to
 * one organization.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.structure.common.vo.ReqPage;
import cn.obvanex.org.domain.entity.DeptEntity;

import java.util.List;

/**
 * 部门仓储接口
 */
public interface DeptRepository extends ICrudRepository<DeptEntity, Long> {
    long countByParentId(Long parentId);
    long countByOrganizationId(Long organizationId);
    List<DeptEntity> page(Long organizationId, String name, Long parentId, Boolean enabled, ReqPage req);
    long pageCount(Long organizationId, String name, Long parentId, Boolean enabled);
    List<DeptEntity> findTree(Long organizationId);
    List<DeptEntity> findByOrganizationId(Long organizationId);
}
