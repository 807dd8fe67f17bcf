/*
 * MyBatis-Plus row of org_dept; treePath stores the comma-delimited ancestor chain, shaped like
 * ,1,2,3, in DeptEntityTest, and parentId 0 or null marks a root.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 部门表
 */
@Data
@TableName("org_dept")
public class DeptPO {

    /**
     * IdType.AUTO leaves the id to the database's auto-increment, and MyBatis-Plus fills it back
     * after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    private String name;
    private String code;
    private Long parentId;
    private String treePath;
    private Integer sort;
    private Boolean enabled;
    private Long organizationId;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
