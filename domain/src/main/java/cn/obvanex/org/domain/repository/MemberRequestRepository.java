/*
 * Declares how membership requests are stored, keyed by Long id through the generic CRUD
 * repository. It adds a count and a single lookup for a user within an organization, paging and
 * its matching count with an extra requestType filter beside the member-style fields, and a list
 * per organization.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.structure.common.vo.ReqPage;
import cn.obvanex.org.domain.entity.MemberRequestEntity;

import java.util.List;

/**
 * 成员申请仓储接口
 */
public interface MemberRequestRepository extends ICrudRepository<MemberRequestEntity, Long> {
    long countByUserIdAndOrganizationId(Long userId, Long organizationId);
    List<MemberRequestEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, Integer requestType, ReqPage req);
    long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state, Integer requestType);
    List<MemberRequestEntity> findByOrganizationId(Long organizationId);
    MemberRequestEntity findByUserIdAndOrganizationId(Long userId, Long organizationId);
}
