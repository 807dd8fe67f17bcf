/*
 * Employment states of an organization member, with a lookup that turns a stored code back into
 * its constant.
 */
package cn.obvanex.org.common.enums;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 成员状态
 */
@Getter
@AllArgsConstructor
public enum MemberStateEnum {

    NORMAL(1, "正常"),
    DISABLED(2, "停用"),
    RESIGNED(3, "离职");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;

    /**
     * 根据编码获取，未知编码返回 null
     */
    public static MemberStateEnum getByCode(Integer code) {
        // Scans all three constants; a null or unknown code such as 0 returns null rather than
        // throwing.
        return Arrays.stream(values()).filter(e -> e.code.equals(code)).findFirst().orElse(null);
    }
}
