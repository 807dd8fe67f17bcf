/*
 * Runtime exception built from an OrgExceptionEnum; the enum's message becomes getMessage and its
 * code is kept for getCode.
 */
package cn.obvanex.org.common.exception;

import cn.obvanex.org.common.enums.OrgExceptionEnum;
import lombok.Getter;

/**
 * 组织领域异常
 */
@Getter
public class OrgException extends RuntimeException {

    /**
     * 错误码
     */
    private final String code;

    public OrgException(OrgExceptionEnum exceptionEnum) {
        super(exceptionEnum.getMessage());
        this.code = exceptionEnum.getCode();
    }
}
