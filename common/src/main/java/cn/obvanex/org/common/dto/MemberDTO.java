/*
 * Input fields for an organization member; state carries a MemberStateEnum code, and the tests
 * pass 1 for NORMAL.
 */
package cn.obvanex.org.common.dto;

import lombok.Data;

/**
 * 组织成员入参
 */
@Data
public class MemberDTO {

    private Long userId;
    private String phone;
    private String name;
    private String sex;
    private Long deptId;
    private Integer state;
    private Long organizationId;
}
