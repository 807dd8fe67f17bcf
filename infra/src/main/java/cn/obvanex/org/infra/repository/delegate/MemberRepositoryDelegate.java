package cn.obvanex.org.infra.repository.delegate;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.MemberEntity;

import java.util.List;

/**
 * @description 成员资料表
 */
public interface MemberRepositoryDelegate extends RepositoryDelegate<MemberEntity, Long> {
    /**
     * 根据用户查询
     *
     * @param userId         用户id
     * @param organizationId 机构id
     * @return 数量
     */
    long countByUserIdAndOrganizationId(Long userId, Long organizationId);

    /**
     * 根据机构id查询
     *
     * @param organizationId 机构id
     * @return 数量
     */
    long countByOrganizationId(Long organizationId);

    /**
     * 分页查询
     *
     * @param name    成员名称
     * @param phone   手机号
     * @param deptId  部门id
     * @param state   状态
     * @param reqPage 分页参数
     * @return 列表
     */
    List<MemberEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, ReqPage reqPage);

    /**
     * 分页查询数量
     *
     * @param name           成员名称
     * @param phone          手机号
     * @param deptId         部门
     * @param organizationId 机构id
     * @return 数量
     */
    long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state);

    /**
     * 查询机构的所有成员
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<MemberEntity> findByOrganizationId(Long organizationId);

    /**
     * 根据部门id查询成员
     *
     * @param deptId 部门id
     * @return 列表
     */
    List<MemberEntity> findByDeptId(Long deptId);

    /**
     * 根据用户查询
     *
     * @param userId         用户id
     * @param organizationId 机构id
     * @return 成员
     */
    MemberEntity findByUserIdAndOrganizationId(Long userId, Long organizationId);
}
