/*
 * Declares how members are stored, keyed by Long id through the generic CRUD repository. Counts
 * and a single lookup pair a user with an organization. Paging filters on name, phone, department
 * and state, and lists can be fetched per organization or per department.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.structure.common.vo.ReqPage;
import cn.obvanex.org.domain.entity.MemberEntity;

import java.util.List;

/**
 * 成员仓储接口
 */
public interface MemberRepository extends ICrudRepository<MemberEntity, Long> {
    long countByUserIdAndOrganizationId(Long userId, Long organizationId);
    long countByOrganizationId(Long organizationId);
    List<MemberEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, ReqPage req);
    long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state);
    List<MemberEntity> findByOrganizationId(Long organizationId);
    List<MemberEntity> findByDeptId(Long deptId);
    /**
     * Returns a single entity, so callers expect at most one member row per user and organization
     * pair.
     */
    MemberEntity findByUserIdAndOrganizationId(Long userId, Long organizationId);
}
