/*
 * Input fields for an organization; state, type and level hold codes from OrganizationStateEnum,
 * OrganizationTypeEnum and OrganizationLevelEnum.
 */
package cn.obvanex.org.common.dto;

import lombok.Data;

/**
 * 组织入参
 */
@Data
public class OrganizationDTO {

    private String name;
    private String code;
    private String logo;
    private String description;
    private String industry;
    private String address;
    private String contactPhone;
    private Integer state;
    private Integer type;
    private Integer level;
}
