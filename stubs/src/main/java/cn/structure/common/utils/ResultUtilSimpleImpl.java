// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.common.utils;

import cn.structure.common.entity.ResResultVO;

/**
 * 响应体工具
 */
public class ResultUtilSimpleImpl {

    /**
     * 失败响应
     */
    public static <T> ResResultVO<T> fail(String code, String message, T data) {
        return new ResResultVO<>(code, message, data);
    }
}
