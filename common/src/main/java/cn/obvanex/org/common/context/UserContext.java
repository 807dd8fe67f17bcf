package cn.obvanex.org.common.context;

/**
 * 当前用户上下文
 */
public interface UserContext {

    /**
     * 当前用户ID
     */
    Long getCurrentUserId();

    /**
     * 当前用户名
     */
    String getCurrentUsername();

    /**
     * 当前用户Token
     */
    String getToken();
}
