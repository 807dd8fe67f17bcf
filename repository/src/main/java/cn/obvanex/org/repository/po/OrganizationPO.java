/*
 * MyBatis-Plus row of org_organization; state, type and level hold codes from
 * OrganizationStateEnum, OrganizationTypeEnum and OrganizationLevelEnum.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 组织表
 */
@Data
@TableName("org_organization")
public class OrganizationPO {

    @TableId(type = IdType.AUTO)
    private Long id;
    private String name;
    private String code;
    private String logo;
    private String description;
    private String industry;
    private String address;
    private String contactPhone;
    private Integer state; // OrganizationStateEnum 编码
    private Integer type; // OrganizationTypeEnum 编码
    private Integer level; // OrganizationLevelEnum 编码
    /**
     * auditBy, auditTime and rejectReason hold review results; the entity test shows that a
     * refused approval leaves auditTime null.
     */
    private Long auditBy;
    private LocalDateTime auditTime;
    private String rejectReason;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
