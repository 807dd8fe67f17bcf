/*
 * Holds one department record with its audit fields and keeps the department hierarchy in two
 * ways: parentId points to the parent, and treePath lists every ancestor id. Callers set the
 * hierarchy through the setters or builder. They should assign id before buildTreePath, which
 * extends the parent's path with this department's own id. enable and disable only flip the
 * enabled flag.
 */
package cn.obvanex.org.domain.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 部门实体
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class DeptEntity {

    /**
     * 部门编号
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 编码
     */
    private String code;

    /**
     * 父部门编号
     */
    private Long parentId;

    /**
     * 树路径（同 {@link #parentId} 作用，部门层级结构的另外一种实现思路，以 , 分割，如：,1,2,3,）
     */
    private String treePath;

    /**
     * 显示顺序
     */
    private Integer sort;

    /**
     * 状态
     */
    private Boolean enabled;

    /**
     * 组织编号
     */
    private Long organizationId;

    /**
     * 是否删除
     */
    private Boolean deleted;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 创建人编号
     */
    private Long createBy;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 更新人编号
     */
    private Long updateBy;

    // ==================== 领域行为 ====================

    /**
     * 启用部门
     */
    public void enable() {
        this.enabled = true;
    }

    /**
     * 停用部门
     */
    public void disable() {
        this.enabled = false;
    }

    /**
     * 构建树路径
     *
     * @param parentTreePath 父树路径
     */
    public void buildTreePath(String parentTreePath) {
        if (parentTreePath != null && !parentTreePath.isEmpty()) {
            // The parent path already ends with a comma, so this department's id and a closing
            // comma are appended. For example, parent ",1,2," with id 3 gives ",1,2,3,". id must
            // already be set, because it is concatenated as is.
            this.treePath = parentTreePath + this.id + ",";
        } else {
            // A null or empty parent path starts a new path from the root, so id 3 gives ",3,".
            // Every path built here begins and ends with a comma.
            this.treePath = "," + this.id + ",";
        }
    }

    /**
     * 是否是根部门
     */
    public boolean isRoot() {
        // A parentId of null or 0 both count as having no parent.
        return this.parentId == null || this.parentId == 0L;
    }
}
