/*
 * Declares how member invitations are stored, keyed by Long id through the generic CRUD
 * repository. It adds a count of invitations for one phone within one organization, lookup by
 * invite code, filtered paging with its matching count, and a list per organization.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.structure.common.vo.ReqPage;
import cn.obvanex.org.domain.entity.MemberInviteEntity;

import java.util.List;

/**
 * 成员邀请仓储接口
 */
public interface MemberInviteRepository extends ICrudRepository<MemberInviteEntity, Long> {
    long countByInvitePhoneAndOrganizationId(String invitePhone, Long organizationId);
    List<MemberInviteEntity> page(Long organizationId, String phone, String inviteCode, Integer state, ReqPage req);
    long pageCount(Long organizationId, String phone, String inviteCode, Integer state);
    MemberInviteEntity findByInviteCode(String inviteCode);
    List<MemberInviteEntity> findByOrganizationId(Long organizationId);
}
