/*
 * Declares how organization certifications are stored: CRUD from the generic repository, every
 * certification of an organization, or the single one in a given state.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.obvanex.org.domain.entity.OrganizationCertificationEntity;

import java.util.List;

/**
 * 组织认证仓储接口
 */
public interface OrganizationCertificationRepository extends ICrudRepository<OrganizationCertificationEntity, Long> {
    List<OrganizationCertificationEntity> findByOrganizationId(Long organizationId);
    OrganizationCertificationEntity findByOrganizationIdAndState(Long organizationId, Integer state);
}
