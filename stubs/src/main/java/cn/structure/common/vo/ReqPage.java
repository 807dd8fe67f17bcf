// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.common.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页请求，页码从 1 开始
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReqPage {

    private Long page;
    private Long size;
}
