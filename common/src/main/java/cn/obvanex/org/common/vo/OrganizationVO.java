/*
 * Read model of an organization; state, type and level each appear as the raw enum code plus a
 * matching description field, alongside who created and last updated the organization and when.
 */
package cn.obvanex.org.common.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 组织视图
 */
@Data
public class OrganizationVO {

    private Long id;
    private String name;
    private String code;
    private String logo;
    private String description;
    private String industry;
    private String address;
    private String contactPhone;
    private Integer state;
    private String stateDesc;
    private Integer type;
    private String typeDesc;
    private Integer level;
    private String levelDesc;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
