/*
 * Reads certification rows for one organization through the MyBatis-Plus mapper inherited from the
 * base class and converts them to domain entities with the inherited toEntity. Both queries sort
 * newest first by creation time.
 */
package cn.obvanex.org.repository.repository;

import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.OrganizationCertificationEntity;
import cn.obvanex.org.infra.repository.delegate.OrganizationCertificationRepositoryDelegate;
import cn.obvanex.org.repository.po.OrganizationCertificationPO;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * OrganizationCertification 仓储委托实现 - MyBatis-Plus 使用层
 */
@Component
public class OrganizationCertificationMybatisPlusDelegate extends MybatisPlusRepositoryDelegate<OrganizationCertificationEntity, OrganizationCertificationPO, Long> implements OrganizationCertificationRepositoryDelegate {

    private static final Logger log = LoggerFactory.getLogger(OrganizationCertificationMybatisPlusDelegate.class);

    @Override
    public List<OrganizationCertificationEntity> findByOrganizationId(Long organizationId) {
        // Lists all certifications of the organization, newest creation time first; an empty list
        // when there are none.
        List<OrganizationCertificationPO> pos = baseMapper.selectList(Wrappers.<OrganizationCertificationPO>lambdaQuery()
                .eq(OrganizationCertificationPO::getOrganizationId, organizationId)
                .orderByDesc(OrganizationCertificationPO::getCreateTime));
        return pos.stream().map(this::toEntity).toList();
    }

    @Override
    public OrganizationCertificationEntity findByOrganizationIdAndState(Long organizationId, Integer state) {
        // last appends LIMIT 1 as raw SQL after the ORDER BY, so when several rows share the state
        // the newest is picked: two rows in state 1 created on different days yield the later one.
        // With no match po is null and null is returned without calling toEntity.
        OrganizationCertificationPO po = baseMapper.selectOne(Wrappers.<OrganizationCertificationPO>lambdaQuery()
                .eq(OrganizationCertificationPO::getOrganizationId, organizationId)
                .eq(OrganizationCertificationPO::getState, state)
                .orderByDesc(OrganizationCertificationPO::getCreateTime)
                .last("LIMIT 1"));
        return po != null ? toEntity(po) : null;
    }
}
