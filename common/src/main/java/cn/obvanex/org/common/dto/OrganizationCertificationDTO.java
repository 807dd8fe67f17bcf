/*
 * Certification material submitted for an organization: credit code, business licence URL, the
 * legal person's name and ID card, and a free-text description.
 */
package cn.obvanex.org.common.dto;

import lombok.Data;

/**
 * 组织认证入参
 */
@Data
public class OrganizationCertificationDTO {

    private Long organizationId;
    private String creditCode;
    private String businessLicenseUrl;
    private String legalPersonName;
    private String legalPersonIdCard;
    private String description;
}
