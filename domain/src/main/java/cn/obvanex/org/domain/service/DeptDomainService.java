/*
 * Gives a new department its place in the tree and persists it. A root gets parent 0 and path ",".
 * Any other department inherits its parent's path. The entity is saved twice so that buildTreePath
 * can use the ID returned by the first save.
 */
package cn.obvanex.org.domain.service;

import cn.obvanex.org.common.enums.OrgExceptionEnum;
import cn.obvanex.org.common.exception.OrgException;
import cn.obvanex.org.domain.entity.DeptEntity;
import cn.obvanex.org.domain.repository.DeptRepository;

import org.springframework.stereotype.Service;

/**
 * 部门领域服务
 */
@Service
public class DeptDomainService {

    private final DeptRepository deptRepository;

    public DeptDomainService(final DeptRepository deptRepository) {
        this.deptRepository = deptRepository;
    }

    /**
     * 创建部门时构建树路径
     * <p>
     * 先保存获取 ID，再用 ID 构建树路径。
     *
     * @param entity 部门实体
     */
    public void buildTreePathOnCreate(DeptEntity entity) {
        if (entity.isRoot()) {
            entity.setParentId(0L);
            entity.setTreePath(",");
        } else {
            // Looked up before anything is saved, so a missing parent leaves no row behind.
            DeptEntity parent = deptRepository.findById(entity.getParentId());
            if (parent == null) {
                throw new OrgException(OrgExceptionEnum.DEPT_PARENT_NOT_FOUND);
            }
            // Stores only the parent's prefix for now; the department's own ID is not known yet.
            entity.setTreePath(parent.getTreePath());
        }

        // 先保存获取 ID
        DeptEntity saved = deptRepository.save(entity);

        // 用 ID 构建树路径
        saved.buildTreePath(entity.getTreePath());

        // 再次保存
        deptRepository.save(saved);
    }
}
