/*
 * Converts member invitation data with two static methods that keep no state. toEntity reads only
 * the organization and department from a MemberInviteDTO. toVO copies the stored entity, including
 * the names resolved for organization, department and inviter, into the view object. Both return
 * null for null input.
 */
package cn.obvanex.org.domain.assembler;

import cn.obvanex.org.common.dto.MemberInviteDTO;
import cn.obvanex.org.common.vo.MemberInviteVO;
import cn.obvanex.org.domain.entity.MemberInviteEntity;

/**
 * 成员邀请转换器
 * <p>MemberInviteEntity <-> MemberInviteVO</p>
 */
public class MemberInviteAssembler {

    /**
     * DTO转换为Entity
     * @param dto 入参
     * @return Entity对象
     */
    public static MemberInviteEntity toEntity(MemberInviteDTO dto) {
        if (dto == null) {
            return null;
        }
        // The invite code, phone, inviter, expiry and state are not taken from the DTO and keep
        // the builder's defaults, so a caller must set them after conversion.
        return MemberInviteEntity.builder()
                .organizationId(dto.getOrganizationId())
                .deptId(dto.getDeptId())
                .build();
    }

    /**
     * Entity转换为VO
     * @param entity Entity对象
     * @return VO对象
     */
    public static MemberInviteVO toVO(MemberInviteEntity entity) {
        if (entity == null) {
            return null;
        }
        MemberInviteVO vo = new MemberInviteVO();
        vo.setId(entity.getId());
        vo.setOrganizationId(entity.getOrganizationId());
                vo.setOrganizationName(entity.getOrganizationName());
            vo.setDeptId(entity.getDeptId());
                vo.setDeptName(entity.getDeptName());
            vo.setInviteUserId(entity.getInviteUserId());
                vo.setInviteUserName(entity.getInviteUserName());
            vo.setInvitePhone(entity.getInvitePhone());
            vo.setInviteCode(entity.getInviteCode());
        vo.setExpireTime(entity.getExpireTime());
            // The state's code and its description each check for null separately, so a missing
            // state leaves both VO fields null together.
            vo.setState(entity.getState() != null ? entity.getState().getCode() : null);
        vo.setStateDesc(entity.getState() != null ? entity.getState().getDescription() : null);
        vo.setCreateTime(entity.getCreateTime());
        return vo;
    }
}
