/*
 * Applies the configured creation mode to a new organization before it is stored. In AUTO mode it
 * can cap how many organizations one creator has, using the repository count, then marks the
 * organization ACTIVE at FREE level. Any other mode marks it PENDING and leaves the level as
 * given. requiresApproval reports the same split. Nothing is saved here; the caller persists the
 * returned entity.
 */
package cn.obvanex.org.domain.service;

import cn.obvanex.org.common.enums.OrgExceptionEnum;
import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.common.exception.OrgException;
import cn.obvanex.org.domain.OrgProperties;
import cn.obvanex.org.domain.entity.OrganizationEntity;
import cn.obvanex.org.domain.repository.OrganizationRepository;

import org.springframework.stereotype.Service;

/**
 * 组织领域服务
 */
@Service
public class OrganizationDomainService {

    private final OrganizationRepository organizationRepository;

    private final OrgProperties orgProperties;

    /**
     * 根据创建模式校验并处理组织创建
     *
     * @param entity   组织实体
     * @param createUserId 创建人用户 ID
     * @return 校验通过后的组织实体
     */
    public OrganizationEntity handleCreation(OrganizationEntity entity, Long createUserId) {
        OrgProperties.Creation.CreationMode mode = orgProperties.getCreation().getMode();

        if (mode == OrgProperties.Creation.CreationMode.AUTO) {
            // 自动创建模式：检查单用户创建数量限制
            int maxCount = orgProperties.getCreation().getMaxCount();
            // A maxCount of zero or less turns the cap off and skips the count query.
            if (maxCount > 0) {
                long currentCount = organizationRepository.countByCreator(createUserId);
                // With maxCount 3, a creator who already has 3 organizations is rejected and one
                // with 2 passes, because the check is >=.
                if (currentCount >= maxCount) {
                    throw new OrgException(OrgExceptionEnum.ORGANIZATION_CREATE_MAX_COUNT_EXCEEDED);
                }
            }
            // 自动创建直接设为正常状态和免费版
            entity.setState(OrganizationStateEnum.ACTIVE);
            entity.setLevel(OrganizationLevelEnum.FREE);
        } else {
            // 申请模式：待审批状态
            entity.setState(OrganizationStateEnum.PENDING);
        }
        // Returns the same instance it received, changed in place.
        return entity;
    }

    /**
     * 是否需要审批
     *
     * @return true 需要审批，false 直接生效
     */
    public boolean requiresApproval() {
        return orgProperties.getCreation().getMode() != OrgProperties.Creation.CreationMode.AUTO;
    }

    public OrganizationDomainService(final OrganizationRepository organizationRepository,
                                     final OrgProperties orgProperties) {
        this.organizationRepository = organizationRepository;
        this.orgProperties = orgProperties;
    }
}
