/*
 * MyBatis-Plus row of org_invite_link; the organization, department and inviter names are stored
 * next to their ids, and state holds an InviteLinkStateEnum code.
 */
package cn.obvanex.org.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 邀请链接表
 */
@Data
@TableName("org_invite_link")
public class InviteLinkPO {

    @TableId(type = IdType.AUTO)
    private Long id;
    private Long organizationId;
    private String organizationName;
    private Long deptId;
    private String deptName;
    private Long inviteUserId;
    private String inviteUserName;
    private String inviteCode;
    /**
     * A null expireTime means the link never times out, as the entity tests show.
     */
    private LocalDateTime expireTime;
    /**
     * Per the entity tests, a null or 0 cap means unlimited, and reaching the cap makes the link
     * unusable while its state stays VALID.
     */
    private Integer maxUseCount;
    private Integer useCount;
    private Integer state; // InviteLinkStateEnum 编码
    private Boolean deleted;
    private LocalDateTime createTime;
    private Long createBy;
    private LocalDateTime updateTime;
    private Long updateBy;
}
