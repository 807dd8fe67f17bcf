/*
 * Declares how organizations are stored: CRUD, counts by code, paging filtered by name, code,
 * state, type and industry with its matching count, and a list by state.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.structure.common.vo.ReqPage;
import cn.obvanex.org.domain.entity.OrganizationEntity;

import java.util.List;

/**
 * 组织仓储接口
 */
public interface OrganizationRepository extends ICrudRepository<OrganizationEntity, Long> {
    long countByCode(String code);
    long countByCodeAndNeId(String code, Long id);
    List<OrganizationEntity> page(String name, String code, Integer state, Integer type, String industry, ReqPage req);
    long pageCount(String name, String code, Integer state, Integer type, String industry);
    List<OrganizationEntity> findByState(Integer state);

    /**
     * 根据创建人统计组织数量
     *
     * @param creatorId 创建人 ID
     * @return 组织数量
     */
    long countByCreator(Long creatorId);
}
