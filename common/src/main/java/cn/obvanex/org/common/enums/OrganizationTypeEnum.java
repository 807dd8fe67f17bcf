/*
 * Kinds of organization, stored as codes 1 to 3, with a lookup that turns a code back into its
 * constant.
 */
package cn.obvanex.org.common.enums;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 组织类型
 */
@Getter
@AllArgsConstructor
public enum OrganizationTypeEnum {

    ENTERPRISE(1, "企业"),
    GOVERNMENT(2, "政府机构"),
    OTHER(3, "其他");

    /** 编码 */
    private final Integer code;
    /** 描述 */
    private final String description;

    /**
     * 根据编码获取，未知编码返回 null
     */
    public static OrganizationTypeEnum getByCode(Integer code) {
        // Scans all three constants; a null or unknown code returns null rather than throwing.
        return Arrays.stream(values()).filter(e -> e.code.equals(code)).findFirst().orElse(null);
    }
}
