/*
 * Plain data holder for one organization's certification record, with Lombok-generated accessors,
 * builder and constructors and no behavior of its own.
 */
package cn.obvanex.org.domain.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;

/**
 * 组织认证实体
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrganizationCertificationEntity {

    private Long id;
    private Long organizationId;
    private String creditCode;
    private String businessLicenseUrl;
    private String legalPersonName;
    private String legalPersonIdCard;
    private String description;
    /**
     * A raw Integer with no enum or check here, so the code that reads and writes it sets its
     * meaning and valid range.
     */
    private Integer state;
    private String auditMessage;
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
