package cn.obvanex.org.repository.configuration;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * Registers each interface in the mapper package as a mapper bean.
 */
@Configuration
@MapperScan(basePackages = "cn.obvanex.org.repository.mapper")
public class MybatisRepositoryConfiguration {
}
