package cn.obvanex.org.infra.repository.delegate;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.InviteLinkEntity;

import java.util.List;

/**
 * Invite links keyed by a Long id. findByInviteCode returns one entity rather than a list, so one
 * invite code is expected to match at most one link. page and pageCount share their filters and
 * must change together.
 */
public interface InviteLinkRepositoryDelegate extends RepositoryDelegate<InviteLinkEntity, Long> {
    /**
     * 根据邀请码查询
     *
     * @param inviteCode 邀请码
     * @return 邀请链接
     */
    InviteLinkEntity findByInviteCode(String inviteCode);

    /**
     * 分页查询
     *
     * @param inviteCode     邀请码
     * @param organizationName 机构名称
     * @param organizationId 机构id
     * @param state          状态
     * @param reqPage        分页参数
     * @return 列表
     */
    List<InviteLinkEntity> page(Long organizationId, String organizationName, String inviteCode, Integer state, ReqPage reqPage);

    /**
     * 分页查询
     *
     * @param inviteCode     邀请码
     * @param organizationName 机构名称
     * @param organizationId 机构id
     * @param state          状态
     * @return 数量
     */
    long pageCount(Long organizationId, String organizationName, String inviteCode, Integer state);

    /**
     * 根据机构id查询
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<InviteLinkEntity> findByOrganizationId(Long organizationId);
}
