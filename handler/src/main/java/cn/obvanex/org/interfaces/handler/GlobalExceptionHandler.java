/*
 * Converts exceptions escaping Spring web handlers into failed ResResultVO responses. Spring picks
 * the most specific matching handler, so the Exception handler only receives what the OrgException
 * and validation handlers do not match.
 */
package cn.obvanex.org.interfaces.handler;

import cn.structure.common.entity.ResResultVO;
import cn.structure.common.utils.ResultUtilSimpleImpl;
import cn.obvanex.org.common.exception.OrgException;

import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.DefaultMessageSourceResolvable;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理器
 * <p>
 * 捕获 OrgException 和参数校验异常，返回统一格式的错误响应。
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * 处理组织领域异常
     */
    @ExceptionHandler(OrgException.class)
    public ResResultVO<Object> handleOrgException(OrgException e) {
        log.warn("组织领域异常: code={}, message={}", e.getCode(), e.getMessage());
        // Passes the domain exception's own code and message through to the client, with no data
        // payload.
        return ResultUtilSimpleImpl.fail(e.getCode(), e.getMessage(), null);
    }

    /**
     * 处理参数校验异常
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResResultVO<Object> handleValidationException(MethodArgumentNotValidException e) {
        // Only field errors are joined, so object-level errors are left out; two errors "name
        // required" and "id invalid" become "name required, id invalid".
        String errorMsg = e.getBindingResult().getFieldErrors().stream()
                .map(DefaultMessageSourceResolvable::getDefaultMessage)
                .collect(Collectors.joining(", "));
        log.warn("参数校验失败: {}", errorMsg);
        // Shares code 110599 with the generic handler, so only the message prefix tells the two
        // apart.
        return ResultUtilSimpleImpl.fail("110599", "参数校验失败: " + errorMsg, null);
    }

    /**
     * 处理其他未知异常
     */
    @ExceptionHandler(Exception.class)
    public ResResultVO<Object> handleException(Exception e) {
        // The full stack trace is logged here, while the response carries only a fixed message.
        log.error("系统内部错误", e);
        return ResultUtilSimpleImpl.fail("110599", "系统内部错误", null);
    }
}
