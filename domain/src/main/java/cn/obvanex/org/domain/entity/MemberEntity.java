/*
 * Represents a user's membership in an organization, including the department, lifecycle state and
 * role inside that organization. The state methods overwrite state directly with NORMAL, DISABLED
 * or RESIGNED and check no prior state. Role handling works the same way: changeRole replaces
 * roleInOrg, and isAdmin reads it back.
 */
package cn.obvanex.org.domain.entity;

import cn.obvanex.org.common.enums.MemberRoleInOrgEnum;
import cn.obvanex.org.common.enums.MemberStateEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 成员实体
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@Builder
public class MemberEntity {

    /**
     * 成员编号
     */
    private Long id;

    /**
     * 用户编号
     */
    private Long userId;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 用户名
     */
    private String name;

    /**
     * 性别
     */
    private String sex;

    /**
     * 部门编号
     */
    private Long deptId;

    /**
     * 状态
     */
    private MemberStateEnum state;

    /**
     * 组织内角色
     */
    private MemberRoleInOrgEnum roleInOrg;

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
     * 启用成员
     */
    public void enable() {
        // Any prior state is overwritten, so a RESIGNED member also returns to NORMAL here.
        this.state = MemberStateEnum.NORMAL;
    }

    /**
     * 停用成员
     */
    public void disable() {
        this.state = MemberStateEnum.DISABLED;
    }

    /**
     * 离职/退出组织
     */
    public void resign() {
        // Leaving is recorded as a state value only. The deleted flag and deptId are left
        // unchanged.
        this.state = MemberStateEnum.RESIGNED;
    }

    /**
     * 变更组织内角色
     *
     * @param targetRole 目标角色
     */
    public void changeRole(MemberRoleInOrgEnum targetRole) {
        // The target role is stored without validation. Passing null clears the role, and isAdmin
        // then returns false.
        this.roleInOrg = targetRole;
    }

    /**
     * 是否是组织管理员
     */
    public boolean isAdmin() {
        // Only ADMIN counts here, and a null role returns false.
        return this.roleInOrg == MemberRoleInOrgEnum.ADMIN;
    }
}
