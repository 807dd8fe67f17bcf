// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 统一响应体
 */
@Data
@AllArgsConstructor
public class ResResultVO<T> {

    private String code;
    private String message;
    private T data;
}
