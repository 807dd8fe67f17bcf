/*
 * Converts organizations between the DTO, entity and VO forms. toEntity maps the descriptive
 * fields and resolves the state, type and level codes to their enums through getByCode. toVO
 * copies the entity out and gives each of the three enums as a code and a description pair. Both
 * methods return null for null input.
 */
package cn.obvanex.org.domain.assembler;

import cn.obvanex.org.common.dto.OrganizationDTO;
import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.common.enums.OrganizationTypeEnum;
import cn.obvanex.org.common.vo.OrganizationVO;
import cn.obvanex.org.domain.entity.OrganizationEntity;

/**
 * 组织转换器
 * <p>OrganizationEntity <-> OrganizationVO</p>
 */
public class OrganizationAssembler {

    /**
     * DTO转换为Entity
     * @param dto 入参
     * @return Entity对象
     */
    public static OrganizationEntity toEntity(OrganizationDTO dto) {
        if (dto == null) {
            return null;
        }
        // The state is taken from the caller's code here. Id and audit fields such as the creator
        // and times are not set, so they must be filled after conversion.
        return OrganizationEntity.builder()
                .name(dto.getName())
                .code(dto.getCode())
                .logo(dto.getLogo())
                .description(dto.getDescription())
                .industry(dto.getIndustry())
                .address(dto.getAddress())
                .contactPhone(dto.getContactPhone())
                .state(OrganizationStateEnum.getByCode(dto.getState()))
                .type(OrganizationTypeEnum.getByCode(dto.getType()))
                .level(OrganizationLevelEnum.getByCode(dto.getLevel()))
                .build();
    }

    /**
     * Entity转换为VO
     * @param entity Entity对象
     * @return VO对象
     */
    public static OrganizationVO toVO(OrganizationEntity entity) {
        if (entity == null) {
            return null;
        }
        OrganizationVO vo = new OrganizationVO();
        vo.setId(entity.getId());
        vo.setName(entity.getName());
        vo.setCode(entity.getCode());
        vo.setLogo(entity.getLogo());
        vo.setDescription(entity.getDescription());
        vo.setIndustry(entity.getIndustry());
        vo.setAddress(entity.getAddress());
        vo.setContactPhone(entity.getContactPhone());
        // Each enum field is written twice, as its code and as its description. Each read is
        // guarded, so a null enum gives null for both the code and the description instead of
        // throwing.
        vo.setState(entity.getState() != null ? entity.getState().getCode() : null);
        vo.setStateDesc(entity.getState() != null ? entity.getState().getDescription() : null);
        vo.setType(entity.getType() != null ? entity.getType().getCode() : null);
        vo.setTypeDesc(entity.getType() != null ? entity.getType().getDescription() : null);
        vo.setLevel(entity.getLevel() != null ? entity.getLevel().getCode() : null);
        vo.setLevelDesc(entity.getLevel() != null ? entity.getLevel().getDescription() : null);
        // Create and update audit values are only passed out from the entity. toEntity never reads
        // them from the DTO.
        vo.setCreateTime(entity.getCreateTime());
        vo.setCreateBy(entity.getCreateBy());
        vo.setUpdateTime(entity.getUpdateTime());
        vo.setUpdateBy(entity.getUpdateBy());
        return vo;
    }
}
