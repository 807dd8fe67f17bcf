/*
 * Declares how invite links are stored: CRUD from the generic repository, lookup of a single link
 * by its invite code, paging filtered by organization, organization name, code and state with its
 * matching count, and a list per organization.
 */
package cn.obvanex.org.domain.repository;

import cn.structure.common.repository.ICrudRepository;
import cn.structure.common.vo.ReqPage;
import cn.obvanex.org.domain.entity.InviteLinkEntity;

import java.util.List;

/**
 * 邀请连接仓储接口
 */
public interface InviteLinkRepository extends ICrudRepository<InviteLinkEntity, Long> {
    InviteLinkEntity findByInviteCode(String inviteCode);
    List<InviteLinkEntity> page(Long organizationId, String organizationName, String inviteCode, Integer state, ReqPage req);
    long pageCount(Long organizationId, String organizationName, String inviteCode, Integer state);
    List<InviteLinkEntity> findByOrganizationId(Long organizationId);
}
