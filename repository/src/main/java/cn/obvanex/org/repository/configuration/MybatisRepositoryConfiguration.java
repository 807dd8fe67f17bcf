/*
 * Spring configuration that registers every interface in the mapper package as a MyBatis mapper
 * and supplies one MyBatis-Plus interceptor bean holding a pagination inner interceptor, which the
 * paged queries of the repository delegates rely on.
 */
package cn.obvanex.org.repository.configuration;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers each interface in the mapper package as a mapper bean.
 */
@Configuration
@MapperScan(basePackages = "cn.obvanex.org.repository.mapper")
public class MybatisRepositoryConfiguration {

    /**
     * 分页插件，使 selectPage 只查询一页
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The MariaDB dialect decides how the page limit clause and the count query are written,
        // so it must match the database actually in use.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
