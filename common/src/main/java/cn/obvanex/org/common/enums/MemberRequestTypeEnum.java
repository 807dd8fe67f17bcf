/*
 * Ways a join request can arise, with a lookup that turns a stored integer code back into its
 * constant.
 */
package cn.obvanex.org.common.enums;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 成员申请类型
 */
@Getter
@AllArgsConstructor
public enum MemberRequestTypeEnum {

    APPLY(1, "主动申请"),
    INVITE_LINK(2, "邀请链接加入");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;

    /**
     * 根据编码获取，未知编码返回 null
     */
    public static MemberRequestTypeEnum getByCode(Integer code) {
        // Scans both constants; because e.code.equals(code) is false for a null argument, both
        // null and an unknown code such as 3 return null.
        return Arrays.stream(values()).filter(e -> e.code.equals(code)).findFirst().orElse(null);
    }
}
