/*
 * Tiers of an organization, from FREE with code 1 up to ENTERPRISE with code 3, with a lookup by
 * code.
 */
package cn.obvanex.org.common.enums;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 组织等级
 */
@Getter
@AllArgsConstructor
public enum OrganizationLevelEnum {

    FREE(1, "免费版"),
    STANDARD(2, "标准版"),
    ENTERPRISE(3, "企业版");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;

    /**
     * 根据编码获取，未知编码返回 null
     */
    public static OrganizationLevelEnum getByCode(Integer code) {
        // Scans all three constants; a null or unknown code returns null, so callers must handle a
        // missing tier.
        return Arrays.stream(values()).filter(e -> e.code.equals(code)).findFirst().orElse(null);
    }
}
