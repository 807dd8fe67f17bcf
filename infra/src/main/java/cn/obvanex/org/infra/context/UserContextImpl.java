/*
 * Supplies the current user's identity to code that depends on UserContext, registered as a Spring
 * bean, and gives back the same id, username and token on every call whoever the caller is.
 */
package cn.obvanex.org.infra.context;

import cn.obvanex.org.common.context.UserContext;

import org.springframework.stereotype.Component;

@Component
public class UserContextImpl implements UserContext {

    @Override
    public Long getCurrentUserId() {
        // 固定返回默认用户ID
        return 1L;
    }

    @Override
    public String getCurrentUsername() {
        // 固定返回默认用户名
        return "admin";
    }

    @Override
    public String getToken() {
        // 固定返回空Token
        return "";
    }
}
