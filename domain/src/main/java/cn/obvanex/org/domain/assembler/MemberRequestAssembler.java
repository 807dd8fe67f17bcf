/*
 * Converts member join requests between layers with two static methods. toEntity maps the
 * applicant's details, the request type and the optional invite link id from a MemberRequestDTO.
 * toVO copies the full stored record into a MemberRequestVO, including the audit outcome and who
 * changed it. Null input gives null output in both methods.
 */
package cn.obvanex.org.domain.assembler;

import cn.obvanex.org.common.dto.MemberRequestDTO;
import cn.obvanex.org.common.enums.MemberRequestTypeEnum;
import cn.obvanex.org.common.vo.MemberRequestVO;
import cn.obvanex.org.domain.entity.MemberRequestEntity;

/**
 * 成员申请转换器
 * <p>MemberRequestEntity <-> MemberRequestVO</p>
 */
public class MemberRequestAssembler {

    /**
     * DTO转换为Entity
     * @param dto 入参
     * @return Entity对象
     */
    public static MemberRequestEntity toEntity(MemberRequestDTO dto) {
        if (dto == null) {
            return null;
        }
        // The type code is resolved to MemberRequestTypeEnum through getByCode. State, reject
        // reason and audit fields are never taken from the DTO, so an entity built here has no
        // audit result yet.
        return MemberRequestEntity.builder()
                .organizationId(dto.getOrganizationId())
                .userId(dto.getUserId())
                .phone(dto.getPhone())
                .name(dto.getName())
                .deptId(dto.getDeptId())
                .type(MemberRequestTypeEnum.getByCode(dto.getType()))
                .inviteLinkId(dto.getInviteLinkId())
                .reason(dto.getReason())
                .build();
    }

    /**
     * Entity转换为VO
     * @param entity Entity对象
     * @return VO对象
     */
    public static MemberRequestVO toVO(MemberRequestEntity entity) {
        if (entity == null) {
            return null;
        }
        MemberRequestVO vo = new MemberRequestVO();
        vo.setId(entity.getId());
        vo.setOrganizationId(entity.getOrganizationId());
            vo.setUserId(entity.getUserId());
            vo.setPhone(entity.getPhone());
            vo.setName(entity.getName());
            vo.setDeptId(entity.getDeptId());
            // The type and state enums are both flattened back to codes. Each is checked for null
            // on its own, so a null enum gives a null code instead of an exception.
            vo.setType(entity.getType() != null ? entity.getType().getCode() : null);
        vo.setInviteLinkId(entity.getInviteLinkId());
            vo.setReason(entity.getReason());
        vo.setState(entity.getState() != null ? entity.getState().getCode() : null);
        // The reject reason, audit time and auditor are copied as they are, so a request that has
        // not been audited sends nulls here.
        vo.setRejectReason(entity.getRejectReason());
        vo.setAuditTime(entity.getAuditTime());
            vo.setAuditBy(entity.getAuditBy());
            vo.setCreateTime(entity.getCreateTime());
            vo.setCreateBy(entity.getCreateBy());
            vo.setUpdateTime(entity.getUpdateTime());
            vo.setUpdateBy(entity.getUpdateBy());
        return vo;
    }
}
