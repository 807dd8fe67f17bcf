/*
 * Moves invite link data between layers through two static methods that keep no state. toEntity
 * turns an incoming InviteLinkDTO into a new entity, and toVO flattens a stored entity into the
 * view object. Both return null for null input instead of throwing.
 */
package cn.obvanex.org.domain.assembler;

import cn.obvanex.org.common.dto.InviteLinkDTO;
import cn.obvanex.org.common.vo.InviteLinkVO;
import cn.obvanex.org.domain.entity.InviteLinkEntity;

/**
 * 邀请链接转换器
 * <p>InviteLinkEntity <-> InviteLinkVO</p>
 */
public class InviteLinkAssembler {

    /**
     * DTO转换为Entity
     * @param dto 入参
     * @return Entity对象
     */
    public static InviteLinkEntity toEntity(InviteLinkDTO dto) {
        if (dto == null) {
            return null;
        }
        // Only organization, department and use limit come from the DTO. Id, invite code, inviter,
        // expiry, use count and state stay at the builder's defaults, so they must be filled
        // elsewhere before the entity is complete.
        return InviteLinkEntity.builder()
                .organizationId(dto.getOrganizationId())
                .deptId(dto.getDeptId())
                .maxUseCount(dto.getMaxUseCount())
                .build();
    }

    /**
     * Entity转换为VO
     * @param entity Entity对象
     * @return VO对象
     */
    public static InviteLinkVO toVO(InviteLinkEntity entity) {
        if (entity == null) {
            return null;
        }
        InviteLinkVO vo = new InviteLinkVO();
        vo.setId(entity.getId());
        vo.setOrganizationId(entity.getOrganizationId());
                vo.setOrganizationName(entity.getOrganizationName());
            vo.setDeptId(entity.getDeptId());
                vo.setDeptName(entity.getDeptName());
            vo.setInviteUserId(entity.getInviteUserId());
                vo.setInviteUserName(entity.getInviteUserName());
            vo.setInviteCode(entity.getInviteCode());
            vo.setExpireTime(entity.getExpireTime());
            vo.setMaxUseCount(entity.getMaxUseCount());
            vo.setUseCount(entity.getUseCount());
            // The state enum is sent out as its code, and a null state gives a null code rather
            // than a NullPointerException.
            vo.setState(entity.getState() != null ? entity.getState().getCode() : null);
        vo.setCreateTime(entity.getCreateTime());
        return vo;
    }
}
