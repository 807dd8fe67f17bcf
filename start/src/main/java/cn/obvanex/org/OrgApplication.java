/*
 * Spring Boot entry point; component scanning starts from this package and covers its subpackages.
 */
package cn.obvanex.org;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 组织模块启动类
 */
@SpringBootApplication
public class OrgApplication {

    public static void main(String[] args) {
        SpringApplication.run(OrgApplication.class, args);
    }
}
