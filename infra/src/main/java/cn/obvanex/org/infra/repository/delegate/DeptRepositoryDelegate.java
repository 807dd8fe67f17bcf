package cn.obvanex.org.infra.repository.delegate;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.DeptEntity;

import java.util.List;

/**
 * Department storage keyed by a Long id. page and pageCount take the same four filters in the same
 * order, with organizationId first and not in the documented order. Change both together so that
 * the count stays in step with the list it pages over.
 */
public interface DeptRepositoryDelegate extends RepositoryDelegate<DeptEntity, Long> {
    /**
     * 根据父id查询
     *
     * @param parentId 父id
     * @return 数量
     */
    long countByParentId(Long parentId);

    /**
     * 根据机构查询
     *
     * @param organizationId 机构id
     * @return 数量
     */
    long countByOrganizationId(Long organizationId);

    /**
     * 分页查询
     *
     * @param name           名称
     * @param parentId       父id
     * @param enabled        是否启用
     * @param organizationId 机构id
     * @param reqPage        分页参数
     * @return 列表
     */
    List<DeptEntity> page(Long organizationId, String name, Long parentId, Boolean enabled, ReqPage reqPage);

    /**
     * 分页查询
     *
     * @param name           名称
     * @param parentId       父id
     * @param enabled        是否启用
     * @param organizationId 机构id
     * @return 数量
     */
    long pageCount(Long organizationId, String name, Long parentId, Boolean enabled);

    /**
     * 查询机构树形结构
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<DeptEntity> findTree(Long organizationId);

    /**
     * 查询机构所有部门
     *
     * @param organizationId 机构id
     * @return 列表
     */
    List<DeptEntity> findByOrganizationId(Long organizationId);
}
