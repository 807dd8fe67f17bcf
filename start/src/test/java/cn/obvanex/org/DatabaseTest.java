/*
 * Base class for integration tests: it starts the application on a random port and truncates the
 * seven organization tables before every test, so each test starts with empty tables and restarted
 * auto-increment ids.
 */
package cn.obvanex.org;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 启动后端并在每个测试前清空七张表
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class DatabaseTest {

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void clearTables() {
        // Every table named here is emptied; a table missing from the list would keep rows from
        // earlier tests.
        for (String table : new String[] {"org_organization", "org_organization_certification", "org_dept",
                "org_member", "org_member_invite", "org_member_request", "org_invite_link"}) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }
}
