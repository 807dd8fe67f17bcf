/*
 * Runs organization, certification and department flows through the started Spring beans against
 * the database. The tests cover the creation policy in the domain service, entity state changes,
 * paged and filtered repository queries, certification ordering and department tree paths. Each
 * test inserts its own rows through saveOrganization or createDept and reloads with findById after
 * saving, so assertions read stored values rather than the objects in memory. The absolute counts
 * asserted hold only if the tables contain just the rows each test inserts.
 */
package cn.obvanex.org;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.within;

import cn.obvanex.org.common.dto.OrganizationCertificationDTO;
import cn.obvanex.org.common.dto.OrganizationDTO;
import cn.obvanex.org.common.enums.OrganizationLevelEnum;
import cn.obvanex.org.common.enums.OrganizationStateEnum;
import cn.obvanex.org.common.enums.OrganizationTypeEnum;
import cn.obvanex.org.common.exception.OrgException;
import cn.obvanex.org.common.vo.OrganizationVO;
import cn.obvanex.org.domain.assembler.OrganizationAssembler;
import cn.obvanex.org.domain.assembler.OrganizationCertificationAssembler;
import cn.obvanex.org.domain.entity.DeptEntity;
import cn.obvanex.org.domain.entity.OrganizationCertificationEntity;
import cn.obvanex.org.domain.entity.OrganizationEntity;
import cn.obvanex.org.domain.event.OrganizationApprovedEvent;
import cn.obvanex.org.domain.event.OrganizationCreatedEvent;
import cn.obvanex.org.domain.repository.DeptRepository;
import cn.obvanex.org.domain.repository.OrganizationCertificationRepository;
import cn.obvanex.org.domain.repository.OrganizationRepository;
import cn.obvanex.org.domain.service.DeptDomainService;
import cn.obvanex.org.domain.service.OrganizationDomainService;
import cn.structure.common.vo.ReqPage;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * J2 至 J7：组织、认证与部门，经启动创建的 bean 读写 MariaDB
 */
class OrganizationJobsTest extends DatabaseTest {

    @Autowired
    private OrganizationDomainService organizationDomainService;
    @Autowired
    private OrganizationRepository organizationRepository;
    @Autowired
    private OrganizationCertificationRepository certificationRepository;
    @Autowired
    private DeptDomainService deptDomainService;
    @Autowired
    private DeptRepository deptRepository;

    /**
     * Level is always FREE here. Callers use the returned entity for its id, so they rely on save
     * filling it in.
     */
    private OrganizationEntity saveOrganization(String name, String code, OrganizationStateEnum state,
                                                OrganizationTypeEnum type, String industry) {
        OrganizationEntity entity = OrganizationEntity.builder().name(name).code(code).state(state).type(type)
                .industry(industry).level(OrganizationLevelEnum.FREE).build();
        return organizationRepository.save(entity);
    }

    @Test
    void createsUnderTheAutoPolicyUntilTheCreatorReachesMaxCount() {
        OrganizationDTO dto = new OrganizationDTO();
        dto.setName("甲公司");
        dto.setCode("JIA");
        dto.setType(1);
        dto.setLevel(3);
        // createBy is set by hand right after, so that countByCreator below counts this row for
        // creator 7.
        OrganizationEntity entity = organizationDomainService.handleCreation(OrganizationAssembler.toEntity(dto), 7L);
        entity.setCreateBy(7L);
        organizationRepository.save(entity);

        // The DTO asked for level 3, yet the reloaded value is 1, and state comes back as 1 ("正常")
        // under the AUTO policy.
        OrganizationVO vo = OrganizationAssembler.toVO(organizationRepository.findById(entity.getId()));
        assertThat(vo.getState()).isEqualTo(1);
        assertThat(vo.getStateDesc()).isEqualTo("正常");
        assertThat(vo.getLevel()).isEqualTo(1);
        assertThat(vo.getType()).isEqualTo(1);
        assertThat(vo.getTypeDesc()).isEqualTo("企业");
        // The event is built from plain values, so only its aggregate id and type string are
        // checked, not any publishing.
        OrganizationCreatedEvent event = OrganizationCreatedEvent.of(entity.getId(), "甲公司", "JIA", 7L);
        assertThat(event.getAggregateId()).isEqualTo(entity.getId());
        assertThat(event.getEventType()).isEqualTo("org.organization.created");

        // Four more saved rows bring creator 7 to 5, equal to the configured maximum of five. The
        // sixth call must fail with code 110501 and saves nothing.
        for (int i = 0; i < 4; i++) {
            OrganizationEntity more = organizationDomainService.handleCreation(new OrganizationEntity(), 7L);
            more.setCreateBy(7L);
            organizationRepository.save(more);
        }
        assertThat(organizationRepository.countByCreator(7L)).isEqualTo(5);
        assertThatThrownBy(() -> organizationDomainService.handleCreation(new OrganizationEntity(), 7L))
                .isInstanceOf(OrgException.class).extracting("code").isEqualTo("110501");
        // Creator 8 has no rows yet, so the same call still succeeds: the limit is counted per
        // creator. The returned entity is not saved.
        assertThat(organizationDomainService.handleCreation(new OrganizationEntity(), 8L).getState())
                .isEqualTo(OrganizationStateEnum.ACTIVE);
    }

    @Test
    void reviewsCertifiesUpgradesAndTogglesEachStepSaved() {
        // Starts PENDING with no type or industry, the state that approve and reject act on.
        Long id = saveOrganization("乙公司", "YI", OrganizationStateEnum.PENDING, null, null).getId();

        OrganizationEntity org = organizationRepository.findById(id);
        org.approve(9L);
        organizationRepository.save(org);
        org = organizationRepository.findById(id);
        assertThat(org.getState()).isEqualTo(OrganizationStateEnum.ACTIVE);
        assertThat(org.getAuditBy()).isEqualTo(9L);
        // The audit time is stamped at approval, so it is checked against now with a five-second
        // tolerance.
        assertThat(org.getAuditTime()).isCloseTo(LocalDateTime.now(), within(5, ChronoUnit.SECONDS));
        assertThat(OrganizationApprovedEvent.of(id, org.getName(), 9L).getAggregateId()).isEqualTo(id);

        org.submitCertification();
        organizationRepository.save(org);
        org = organizationRepository.findById(id);
        // Rejecting a submitted certification puts the state back to ACTIVE and keeps the reason.
        org.rejectCertification("材料不全", 10L);
        organizationRepository.save(org);
        org = organizationRepository.findById(id);
        assertThat(org.getState()).isEqualTo(OrganizationStateEnum.ACTIVE);
        assertThat(org.getRejectReason()).isEqualTo("材料不全");

        // Submit, certify and upgrade are applied before a single save. auditBy 11 then replaces
        // the earlier 9 from approval.
        org.submitCertification();
        org.certify(11L);
        org.upgrade(OrganizationLevelEnum.STANDARD);
        organizationRepository.save(org);
        org = organizationRepository.findById(id);
        assertThat(org.getState()).isEqualTo(OrganizationStateEnum.CERTIFIED);
        assertThat(org.getAuditBy()).isEqualTo(11L);
        assertThat(org.getLevel()).isEqualTo(OrganizationLevelEnum.STANDARD);

        // disable and enable act on the object still in memory, and each is saved and reloaded.
        // After enable the state is ACTIVE, not the CERTIFIED it had before disable.
        org.disable();
        organizationRepository.save(org);
        assertThat(organizationRepository.findById(id).getState()).isEqualTo(OrganizationStateEnum.DISABLED);
        org.enable();
        organizationRepository.save(org);
        assertThat(organizationRepository.findById(id).getState()).isEqualTo(OrganizationStateEnum.ACTIVE);

        OrganizationEntity refused = saveOrganization("丙公司", "BING", OrganizationStateEnum.PENDING, null, null);
        refused.reject("资料不符", 9L);
        organizationRepository.save(refused);
        assertThat(organizationRepository.findById(refused.getId()))
                .extracting(OrganizationEntity::getState, OrganizationEntity::getRejectReason)
                .containsExactly(OrganizationStateEnum.REJECTED, "资料不符");
    }

    @Test
    void findsOrganizationsByPageFiltersAndCounts() {
        List<Long> ids = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            ids.add(saveOrganization("科技" + i, "KJ" + i, OrganizationStateEnum.ACTIVE,
                    OrganizationTypeEnum.ENTERPRISE, "软件").getId());
        }
        // The only PENDING, OTHER and "餐饮" row, so each single-filter count below that matches it
        // gives 1.
        saveOrganization("餐饮", "CY", OrganizationStateEnum.PENDING, OrganizationTypeEnum.OTHER, "餐饮");

        // The name filter matches partial text: "科技" hits all five rows, and 1-based page 2 of
        // size 3 holds the remaining 5 − 3 = 2.
        assertThat(organizationRepository.page("科技", null, null, null, null, new ReqPage(2L, 3L))).hasSize(2);
        List<Long> walked = new ArrayList<>();
        // Walking pages 1 and 2 with code "KJ", state 1, type 1 and industry "软" must yield each
        // of the five ids exactly once, so code and industry also match partial text.
        for (long page = 1; page <= 2; page++) {
            organizationRepository.page(null, "KJ", 1, 1, "软", new ReqPage(page, 3L))
                    .forEach(o -> walked.add(o.getId()));
        }
        assertThat(walked).containsExactlyInAnyOrderElementsOf(ids);
        assertThat(organizationRepository.pageCount(null, "KJ", 1, 1, "软")).isEqualTo(5);
        assertThat(organizationRepository.pageCount("科技3", null, null, null, null)).isEqualTo(1);
        // The arguments are name, code, state, type and industry by code. State 0 matches only the
        // PENDING row and type 3 only the OTHER row.
        assertThat(organizationRepository.pageCount(null, null, 0, null, null)).isEqualTo(1);
        assertThat(organizationRepository.pageCount(null, null, null, 3, null)).isEqualTo(1);
        assertThat(organizationRepository.pageCount(null, null, null, null, "餐")).isEqualTo(1);

        assertThat(organizationRepository.findByState(0)).extracting(OrganizationEntity::getCode).containsExactly("CY");
        assertThat(organizationRepository.countByCode("KJ1")).isEqualTo(1);
        // The given id is excluded from the count. Excluding KJ1's own id gives 0, and excluding
        // another row's id still finds KJ1 once.
        assertThat(organizationRepository.countByCodeAndNeId("KJ1", ids.get(0))).isZero();
        assertThat(organizationRepository.countByCodeAndNeId("KJ1", ids.get(1))).isEqualTo(1);
    }

    @Test
    void savesCertificationsAndFindsThemNewestFirstAndByState() {
        // Both certifications come from this one DTO, so they differ only in create time and later
        // in state.
        OrganizationCertificationDTO dto = new OrganizationCertificationDTO();
        dto.setOrganizationId(3L);
        dto.setCreditCode("91110000");
        OrganizationCertificationEntity older = OrganizationCertificationAssembler.toEntity(dto);
        older.setCreateTime(LocalDateTime.now().minusDays(1));
        certificationRepository.save(older);
        OrganizationCertificationEntity newer = OrganizationCertificationAssembler.toEntity(dto);
        newer.setCreateTime(LocalDateTime.now());
        certificationRepository.save(newer);
        // A new certification reads back with state 0.
        assertThat(certificationRepository.findById(older.getId()).getState()).isZero();

        older.setState(1);
        certificationRepository.save(older);
        // Ordered newest first by create time: newer, created now, precedes older, created one day
        // earlier.
        assertThat(certificationRepository.findByOrganizationId(3L)).extracting(OrganizationCertificationEntity::getId)
                .containsExactly(newer.getId(), older.getId());
        // Each state now holds exactly one row for organization 3, so each lookup returns a single
        // entity.
        assertThat(certificationRepository.findByOrganizationIdAndState(3L, 1).getId()).isEqualTo(older.getId());
        assertThat(certificationRepository.findByOrganizationIdAndState(3L, 0).getId()).isEqualTo(newer.getId());
    }

    /**
     * No save is called here. The reload expects buildTreePathOnCreate to have stored the row and
     * set its id.
     */
    private DeptEntity createDept(String name, Long parentId, Long organizationId, int sort) {
        DeptEntity dept = DeptEntity.builder().name(name).parentId(parentId).organizationId(organizationId)
                .sort(sort).enabled(true).build();
        deptDomainService.buildTreePathOnCreate(dept);
        return deptRepository.findById(dept.getId());
    }

    @Test
    void createsDepartmentsWithTheirTreePaths() {
        DeptEntity root = createDept("总部", null, 1L, 0);
        // A null parent is stored as 0, and a root's path holds only its own id between commas.
        assertThat(root.getParentId()).isZero();
        assertThat(root.getTreePath()).isEqualTo("," + root.getId() + ",");
        DeptEntity child = createDept("研发部", root.getId(), 1L, 1);
        // A child's path extends the parent's. For root 4 and child 5 it is ",4,5,".
        assertThat(child.getTreePath()).isEqualTo("," + root.getId() + "," + child.getId() + ",");
        assertThat(deptRepository.countByOrganizationId(1L)).isEqualTo(2);

        // Parent 999 does not exist, so creation fails with code 110506, and the unchanged count
        // of 2 shows no orphan row is left.
        assertThatThrownBy(() -> createDept("孤儿部", 999L, 1L, 2))
                .isInstanceOf(OrgException.class).extracting("code").isEqualTo("110506");
        assertThat(deptRepository.countByOrganizationId(1L)).isEqualTo(2);
    }

    @Test
    void findsDepartmentsByPageTreeAndCounts() {
        DeptEntity root = createDept("总部", null, 1L, 0);
        for (int i = 1; i <= 4; i++) {
            createDept("研发" + i, root.getId(), 1L, i);
        }
        createDept("分部", null, 2L, 0);
        // The tree order asserted below puts root first and then 研发1 to 研发4, so index 2 is 研发2.
        DeptEntity stopped = deptRepository.findTree(1L).get(2);
        stopped.disable();
        deptRepository.save(stopped);

        // The arguments are organization, name, parent id, enabled and page. The root's four
        // children on page 2 of size 3 leave 4 − 3 = 1.
        assertThat(deptRepository.page(1L, null, root.getId(), null, new ReqPage(2L, 3L))).hasSize(1);
        assertThat(deptRepository.pageCount(1L, null, root.getId(), null)).isEqualTo(4);
        // "研发" matches the four children, and enabled true drops the disabled 研发2, leaving 3.
        assertThat(deptRepository.pageCount(1L, "研发", null, true)).isEqualTo(3);
        assertThat(deptRepository.page(1L, null, null, false, new ReqPage(1L, 10L)))
                .extracting(DeptEntity::getName).containsExactly("研发2");
        assertThat(deptRepository.findTree(1L)).extracting(DeptEntity::getName)
                .containsExactly("总部", "研发1", "研发2", "研发3", "研发4");
        // A null organization returns departments of both organizations: five in organization 1
        // and one in organization 2.
        assertThat(deptRepository.findTree(null)).hasSize(6);
        assertThat(deptRepository.findByOrganizationId(2L)).extracting(DeptEntity::getName).containsExactly("分部");
        assertThat(deptRepository.countByParentId(root.getId())).isEqualTo(4);
        // The disabled department still counts, giving 5.
        assertThat(deptRepository.countByOrganizationId(1L)).isEqualTo(5);
    }
}
