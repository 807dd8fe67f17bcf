/*
 * Lifecycle states of an organization. The entity tests expect approval and rejection only from
 * PENDING, certification submission only from ACTIVE, and certification review only from
 * PENDING_CERTIFY.
 */
package cn.obvanex.org.common.enums;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 组织状态
 */
@Getter
@AllArgsConstructor
public enum OrganizationStateEnum {

    PENDING(0, "待审核"),
    ACTIVE(1, "正常"),
    REJECTED(2, "已驳回"),
    PENDING_CERTIFY(3, "待认证"),
    CERTIFIED(4, "已认证"),
    DISABLED(5, "已停用");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;

    /**
     * 根据编码获取，未知编码返回 null
     */
    public static OrganizationStateEnum getByCode(Integer code) {
        // Scans all six constants; a null or unknown code returns null instead of throwing.
        return Arrays.stream(values()).filter(e -> e.code.equals(code)).findFirst().orElse(null);
    }
}
