/*
 * Builds an OrganizationCertificationEntity from its DTO in one direction only, with no VO
 * conversion. It copies the credit code, license, legal person details and description, and
 * returns null for null input.
 */
package cn.obvanex.org.domain.assembler;

import cn.obvanex.org.common.dto.OrganizationCertificationDTO;
import cn.obvanex.org.domain.entity.OrganizationCertificationEntity;

/**
 * 组织认证转换器
 * <p>OrganizationCertificationDTO -> OrganizationCertificationEntity</p>
 */
public class OrganizationCertificationAssembler {

    /**
     * DTO转换为Entity
     * @param dto 入参
     * @return Entity对象
     */
    public static OrganizationCertificationEntity toEntity(OrganizationCertificationDTO dto) {
        if (dto == null) {
            return null;
        }
        // The state is always set to 0 whatever the DTO contains, so every certification entity
        // built here starts in the same state.
        return OrganizationCertificationEntity.builder()
                .organizationId(dto.getOrganizationId())
                .creditCode(dto.getCreditCode())
                .businessLicenseUrl(dto.getBusinessLicenseUrl())
                .legalPersonName(dto.getLegalPersonName())
                .legalPersonIdCard(dto.getLegalPersonIdCard())
                .description(dto.getDescription())
                .state(0)
                .build();
    }
}
