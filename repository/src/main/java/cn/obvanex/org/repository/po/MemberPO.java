/*
 * MyBatis-Plus row of org_member; the same userId can appear under several organizationIds, as
 * MemberJobsTest does with user 11.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 成员表
 */
@Data
@TableName("org_member")
public class MemberPO {

    @TableId(type = IdType.AUTO)
    private Long id;
    private Long userId;
    private String phone;
    private String name;
    private String sex;
    private Long deptId;
    private Integer state; // MemberStateEnum 编码
    /**
     * MemberDTO carries no role, yet a member saved from it reads back as MEMBER in
     * MemberJobsTest.
     */
    private Integer roleInOrg; // MemberRoleInOrgEnum 编码
    private Long organizationId;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
