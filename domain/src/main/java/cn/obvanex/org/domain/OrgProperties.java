/*
 * Binds the settings under the structure.org prefix into a Spring bean, with a nested creation
 * block whose defaults are AUTO mode and a limit of 5, used unless configuration overrides them.
 */
package cn.obvanex.org.domain;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * org 模块配置属性
 * <p>前缀: structure.org</p>
 */
@Data
@Component
@ConfigurationProperties(prefix = "structure.org")
public class OrgProperties {

    /** 创建组织配置 */
    private Creation creation = new Creation();

    @Data
    public static class Creation {
        /** 创建模式: AUTO=自动创建，APPROVAL=需要审批 */
        private CreationMode mode = CreationMode.AUTO;
        /** 创建组织数上限 */
        private int maxCount = 5;

        public enum CreationMode {
            AUTO, APPROVAL
        }
    }
}
