/*
 * Converts organization member data with two static methods. toEntity builds a MemberEntity from a
 * MemberDTO, turning the numeric state into its enum and fixing the role. toVO copies the entity's
 * fields into a MemberVO and turns the state enum back into its code. Null input gives null output
 * in both directions.
 */
package cn.obvanex.org.domain.assembler;

import cn.obvanex.org.common.dto.MemberDTO;
import cn.obvanex.org.common.enums.MemberRoleInOrgEnum;
import cn.obvanex.org.common.enums.MemberStateEnum;
import cn.obvanex.org.common.vo.MemberVO;
import cn.obvanex.org.domain.entity.MemberEntity;

/**
 * 组织成员转换器
 * <p>MemberEntity <-> MemberVO</p>
 */
public class MemberAssembler {

    /**
     * DTO转换为Entity
     * @param dto 入参
     * @return Entity对象
     */
    public static MemberEntity toEntity(MemberDTO dto) {
        if (dto == null) {
            return null;
        }
        // Every entity built here gets the role MEMBER whatever the DTO holds, because no role is
        // read from the DTO. Id and create time are not set here.
        return MemberEntity.builder()
                .userId(dto.getUserId())
                .phone(dto.getPhone())
                .name(dto.getName())
                .sex(dto.getSex())
                .deptId(dto.getDeptId())
                .state(MemberStateEnum.getByCode(dto.getState()))
                .roleInOrg(MemberRoleInOrgEnum.MEMBER)
                .organizationId(dto.getOrganizationId())
                .build();
    }

    /**
     * Entity转换为VO
     * @param entity Entity对象
     * @return VO对象
     */
    public static MemberVO toVO(MemberEntity entity) {
        if (entity == null) {
            return null;
        }
        MemberVO vo = new MemberVO();
        vo.setId(entity.getId());
        vo.setUserId(entity.getUserId());
        vo.setPhone(entity.getPhone());
        vo.setName(entity.getName());
        vo.setSex(entity.getSex());
            vo.setDeptId(entity.getDeptId());
            // The state is guarded for null, so an entity without a state converts to a VO with a
            // null state code.
            vo.setState(entity.getState() != null ? entity.getState().getCode() : null);
                /** 所属组织ID */
            vo.setOrganizationId(entity.getOrganizationId());
        vo.setCreateTime(entity.getCreateTime());
        return vo;
    }
}
