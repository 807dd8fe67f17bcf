package cn.obvanex.org.infra.repository.delegate;

import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.OrganizationCertificationEntity;

import java.util.List;

/**
 * findByOrganizationId returns every certification of an organization.
 * findByOrganizationIdAndState returns one, so at most one is expected per organization and state.
 */
public interface OrganizationCertificationRepositoryDelegate extends RepositoryDelegate<OrganizationCertificationEntity, Long> {
    /**
     * 根据机构id查询
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<OrganizationCertificationEntity> findByOrganizationId(Long organizationId);

    /**
     * 根据机构id和企业认证流程状态查询企业认证流程
     *
     * @param organizationId 机构id
     * @param processState   企业认证流程状态
     * @return 企业认证流程
     */
    OrganizationCertificationEntity findByOrganizationIdAndState(Long organizationId, Integer processState);
}
