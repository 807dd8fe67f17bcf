/*
 * Runs a standalone MockMvc with GlobalExceptionHandler as controller advice and checks that each
 * kind of exception becomes a JSON body with code, message and data. An OrgException keeps its own
 * code and message. A bean validation failure and any other exception both map to 110599:
 * validation messages are joined after a prefix, and other errors show a generic message.
 */
package cn.obvanex.org.interfaces.handler;

import static org.hamcrest.Matchers.anyOf;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.obvanex.org.common.enums.OrgExceptionEnum;
import cn.obvanex.org.common.exception.OrgException;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import lombok.Data;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * J12：异常经 Spring MVC 转为统一响应体
 */
class GlobalExceptionHandlerTest {

    /** 仅供本测试的请求体 */
    @Data
    static class Body {
        @NotBlank(message = "名称不能为空")
        private String name;
        @NotBlank(message = "编码不能为空")
        private String code;
    }

    /** 仅供本测试的控制器 */
    @RestController
    static class FailingController {
        /**
         * Validation runs before the method body, so a valid body reaches the throw, while an
         * empty one fails validation first.
         */
        @PostMapping("/organizations")
        void create(@Valid @RequestBody Body body) {
            throw new OrgException(OrgExceptionEnum.ORGANIZATION_NOT_ACTIVE);
        }

        @GetMapping("/broken")
        void broken() {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * Standalone setup wires only this controller and the advice, without starting an application
     * context.
     */
    private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController())
            .setControllerAdvice(new GlobalExceptionHandler()).build();

    @Test
    void turnsEachKindOfExceptionIntoAResultBody() throws Exception {
        // A valid body passes validation, so the OrgException's own code and message come back,
        // with data null.
        mvc.perform(post("/organizations").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"甲\",\"code\":\"J\"}"))
                .andExpect(jsonPath("$.code").value("110503"))
                .andExpect(jsonPath("$.message").value("组织不是正常状态"))
                .andExpect(jsonPath("$.data", nullValue()));
        // Both fields are blank, so the message lists both constraint messages; the test accepts
        // either order.
        mvc.perform(post("/organizations").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.code").value("110599"))
                .andExpect(jsonPath("$.message", anyOf(is("参数校验失败: 名称不能为空, 编码不能为空"),
                        is("参数校验失败: 编码不能为空, 名称不能为空"))));
        // The exception's own text, boom, does not reach the client; the generic message replaces
        // it under the same 110599 code.
        mvc.perform(get("/broken"))
                .andExpect(jsonPath("$.code").value("110599"))
                .andExpect(jsonPath("$.message").value("系统内部错误"));
    }
}
