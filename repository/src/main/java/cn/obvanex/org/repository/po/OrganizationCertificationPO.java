/*
 * MyBatis-Plus row of org_organization_certification, holding one submission of certification
 * material for the organization in organizationId, together with a state and an audit message.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 组织认证表
 */
@Data
@TableName("org_organization_certification")
public class OrganizationCertificationPO {

    /**
     * IdType.AUTO leaves the id to the database's auto-increment, and MyBatis-Plus fills it back
     * after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    private Long organizationId;
    private String creditCode;
    private String businessLicenseUrl;
    private String legalPersonName;
    private String legalPersonIdCard;
    private String description;
    private Integer state;
    private String auditMessage;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
