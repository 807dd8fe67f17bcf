package cn.obvanex.org.infra.repository.delegate;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.MemberRequestEntity;

import java.util.List;

/**
 * Member requests keyed by a Long id. Both user lookups take the user and organization as a pair,
 * so a user's requests are kept apart per organization, and the find returns a single entity. page
 * and pageCount share six filters in the same order. state and type are both Integer codes, so
 * passing them swapped still compiles.
 */
public interface MemberRequestRepositoryDelegate extends RepositoryDelegate<MemberRequestEntity, Long> {
    /**
     * 根据用户查询
     *
     * @param userId         用户id
     * @param organizationId 机构
     * @return 数量
     */
    long countByUserIdAndOrganizationId(Long userId, Long organizationId);

    /**
     * 分页查询
     *
     * @param organizationId 机构id
     * @param name           申请认证名称
     * @param phone          申请人手机号
     * @param deptId         部门id
     * @param state          状态
     * @param type           申请类型
     * @param reqPage        分页信息
     * @return 列表
     */
    List<MemberRequestEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, Integer type, ReqPage reqPage);

    /**
     * 分页查询数量
     *
     * @param organizationId 机构id
     * @param name           申请人名称
     * @param phone          申请人手机号
     * @param deptId         部门id
     * @param state          状态
     * @param type           申请类型
     * @return 数量
     */
    long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state, Integer type);

    /**
     * 根据机构查询
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<MemberRequestEntity> findByOrganizationId(Long organizationId);

    /**
     * 根据用户查询
     *
     * @param userId         用户
     * @param organizationId 机构
     * @return 成员申请
     */
    MemberRequestEntity findByUserIdAndOrganizationId(Long userId, Long organizationId);
}
