/*
 * Boots the application against the test database and checks what startup leaves in place: seven
 * tables with the org_ prefix, AUTO creation mode with a maximum of five, no approval step, null
 * for an unknown department id, and the error body for an unmapped path. The second test pins the
 * current user to the fixed values the context supplies.
 */
package cn.obvanex.org;

import static org.assertj.core.api.Assertions.assertThat;

import cn.obvanex.org.common.context.UserContext;
import cn.obvanex.org.domain.OrgProperties;
import cn.obvanex.org.domain.repository.DeptRepository;
import cn.obvanex.org.domain.service.OrganizationDomainService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * J1 启动与 J13 当前用户
 */
class OrgApplicationTest extends DatabaseTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private OrgProperties orgProperties;
    @Autowired
    private UserContext userContext;
    @Autowired
    private OrganizationDomainService organizationDomainService;
    @Autowired
    private DeptRepository deptRepository;

    @Test
    void startsWithBeansTablesAndCatchAllHandler() {
        // The Java literal yields LIKE 'org\_%', where the backslash makes the underscore literal;
        // unescaped, _ would match any single character.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM information_schema.tables "
                + "WHERE table_schema = DATABASE() AND table_name LIKE 'org\\_%'", Long.class)).isEqualTo(7L);
        assertThat(orgProperties.getCreation().getMode()).isEqualTo(OrgProperties.Creation.CreationMode.AUTO);
        assertThat(orgProperties.getCreation().getMaxCount()).isEqualTo(5);
        assertThat(organizationDomainService.requiresApproval()).isFalse();
        assertThat(deptRepository.findById(-1L)).isNull();

        Map<?, ?> body = rest.getForObject("/nothing-here", Map.class);
        assertThat(body.get("code")).isEqualTo("110599");
        assertThat(body.get("message")).isEqualTo("系统内部错误");
        assertThat(body.get("data")).isNull();
    }

    @Test
    void currentUserIsTheFixedDefault() {
        assertThat(userContext.getCurrentUserId()).isEqualTo(1L);
        assertThat(userContext.getCurrentUsername()).isEqualTo("admin");
        // isEmpty fails on null, so the token must be an empty string rather than absent.
        assertThat(userContext.getToken()).isEmpty();
    }
}
