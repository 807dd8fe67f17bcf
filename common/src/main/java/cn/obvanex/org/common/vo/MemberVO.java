/*
 * Read model of an organization member; state holds a MemberStateEnum code, such as 1 for NORMAL.
 */
package cn.obvanex.org.common.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 组织成员视图
 */
@Data
public class MemberVO {

    private Long id;
    private Long userId;
    private String phone;
    private String name;
    private String sex;
    private Long deptId;
    private Integer state;
    private Long organizationId;
    private LocalDateTime createTime;
}
