package cn.obvanex.org.infra.repository.delegate;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.MemberInviteEntity;

import java.util.List;

/**
 * Member invites keyed by a Long id. The phone count is scoped to one organization, so the same
 * phone is counted separately in each. findByInviteCode returns a single entity. page and
 * pageCount take identical filters with organizationId first.
 */
public interface MemberInviteRepositoryDelegate extends RepositoryDelegate<MemberInviteEntity, Long> {
    /**
     * 根据邀请手机号和机构查询
     *
     * @param invitePhone    邀请手机号
     * @param organizationId 机构id
     * @return 数量
     */
    long countByInvitePhoneAndOrganizationId(String invitePhone, Long organizationId);

    /**
     * 分页查询
     *
     * @param organizationId 机构id
     * @param invitePhone    邀请手机号
     * @param inviteCode     邀请码
     * @param state          状态
     * @param reqPage        分页参数
     * @return 列表
     */
    List<MemberInviteEntity> page(Long organizationId, String invitePhone, String inviteCode, Integer state, ReqPage reqPage);

    /**
     * 分页查询
     *
     * @param organizationId 机构id
     * @param invitePhone    邀请手机号
     * @param inviteCode     邀请码
     * @param state          状态
     * @return 数量
     */
    long pageCount(Long organizationId, String invitePhone, String inviteCode, Integer state);

    /**
     * 根据邀请码查询
     *
     * @param inviteCode 邀请码
     * @return 成员邀请
     */
    MemberInviteEntity findByInviteCode(String inviteCode);

    /**
     * 根据机构查询
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<MemberInviteEntity> findByOrganizationId(Long organizationId);
}
