/*
 * Integration tests that drive the member, invitation, invite link and join request repositories
 * against the database through the application's beans, building entities from DTOs with the
 * assemblers. Each test saves a small fixture, then checks lookups, paging and filtered counts,
 * and that state changes made on entities survive a save and reload. Tables start empty for every
 * test, because DatabaseTest truncates them first.
 */
package cn.obvanex.org;

import static org.assertj.core.api.Assertions.assertThat;

import cn.obvanex.org.common.dto.InviteLinkDTO;
import cn.obvanex.org.common.dto.MemberDTO;
import cn.obvanex.org.common.dto.MemberInviteDTO;
import cn.obvanex.org.common.dto.MemberRequestDTO;
import cn.obvanex.org.common.enums.InviteLinkStateEnum;
import cn.obvanex.org.common.enums.MemberInviteStateEnum;
import cn.obvanex.org.common.enums.MemberRequestStateEnum;
import cn.obvanex.org.common.enums.MemberRequestTypeEnum;
import cn.obvanex.org.common.enums.MemberRoleInOrgEnum;
import cn.obvanex.org.common.enums.MemberStateEnum;
import cn.obvanex.org.common.vo.MemberInviteVO;
import cn.obvanex.org.common.vo.MemberRequestVO;
import cn.obvanex.org.domain.assembler.InviteLinkAssembler;
import cn.obvanex.org.domain.assembler.MemberAssembler;
import cn.obvanex.org.domain.assembler.MemberInviteAssembler;
import cn.obvanex.org.domain.assembler.MemberRequestAssembler;
import cn.obvanex.org.domain.entity.InviteLinkEntity;
import cn.obvanex.org.domain.entity.MemberEntity;
import cn.obvanex.org.domain.entity.MemberInviteEntity;
import cn.obvanex.org.domain.entity.MemberRequestEntity;
import cn.obvanex.org.domain.repository.InviteLinkRepository;
import cn.obvanex.org.domain.repository.MemberInviteRepository;
import cn.obvanex.org.domain.repository.MemberRepository;
import cn.obvanex.org.domain.repository.MemberRequestRepository;
import cn.structure.common.vo.ReqPage;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * J8 至 J11：成员、邀请、邀请链接与加入申请，经启动创建的 bean 读写 MariaDB
 */
class MemberJobsTest extends DatabaseTest {

    @Autowired
    private MemberRepository memberRepository;
    @Autowired
    private MemberInviteRepository memberInviteRepository;
    @Autowired
    private InviteLinkRepository inviteLinkRepository;
    @Autowired
    private MemberRequestRepository memberRequestRepository;

    /**
     * Builds a member from a DTO whose state is 1, the NORMAL code, and returns the saved entity,
     * whose id is then set.
     */
    private MemberEntity saveMember(Long userId, String name, String phone, Long deptId, Long organizationId) {
        MemberDTO dto = new MemberDTO();
        dto.setUserId(userId);
        dto.setName(name);
        dto.setPhone(phone);
        dto.setDeptId(deptId);
        dto.setState(1);
        dto.setOrganizationId(organizationId);
        return memberRepository.save(MemberAssembler.toEntity(dto));
    }

    @Test
    void savesFindsPagesAndChangesMembers() {
        List<Long> ids = new ArrayList<>();
        String[] names = {"张三", "李四", "王五", "张六", "赵七", "钱八", "孙九", "周十"};
        for (int i = 0; i < names.length; i++) {
            // Saves eight members of organization 1 with user ids 11 to 18 and phones 13800000000
            // to 13800000007; the first two are in department 5 and the other six in department 6.
            ids.add(saveMember(11L + i, names[i], "1380000000" + i, i < 2 ? 5L : 6L, 1L).getId());
        }
        // User 11 also joins organization 2, so every query on organization 1 must leave this row
        // out.
        saveMember(11L, "张三", "13800000000", 7L, 2L);

        // No role was set on the DTO, yet the member reads back as MEMBER and NORMAL.
        MemberEntity member = memberRepository.findByUserIdAndOrganizationId(11L, 1L);
        assertThat(member.getRoleInOrg()).isEqualTo(MemberRoleInOrgEnum.MEMBER);
        assertThat(member.getState()).isEqualTo(MemberStateEnum.NORMAL);
        // All eight organization-1 rows come back, without the organization-2 row for user 11.
        assertThat(memberRepository.findByOrganizationId(1L)).hasSize(8);
        assertThat(memberRepository.findByDeptId(5L)).extracting(MemberEntity::getName).containsExactlyInAnyOrder("张三", "李四");

        List<Long> walked = new ArrayList<>();
        // Three pages of size 3 return 3, 3 and 2 rows and together cover every saved id exactly
        // once, so paging neither drops nor repeats a row.
        for (long page = 1; page <= 3; page++) {
            memberRepository.page(1L, null, null, null, null, new ReqPage(page, 3L)).forEach(m -> walked.add(m.getId()));
        }
        assertThat(walked).containsExactlyInAnyOrderElementsOf(ids);
        assertThat(memberRepository.page(1L, null, null, null, null, new ReqPage(3L, 3L))).hasSize(2);
        // The name filter 张 matches 张三 and 张六.
        assertThat(memberRepository.pageCount(1L, "张", null, null, null)).isEqualTo(2);
        // The phone filter 00003 matches only 13800000003, so the filter accepts part of a number.
        assertThat(memberRepository.pageCount(1L, null, "00003", null, null)).isEqualTo(1);
        // Department 6 holds the six members saved from the third one on.
        assertThat(memberRepository.pageCount(1L, null, null, 6L, null)).isEqualTo(6);
        // Gives 1 even though user 11 is also in organization 2.
        assertThat(memberRepository.countByUserIdAndOrganizationId(11L, 1L)).isEqualTo(1);
        assertThat(memberRepository.countByOrganizationId(1L)).isEqualTo(8);

        // After disable and save, filtering by state code 2 finds exactly this member.
        member.disable();
        memberRepository.save(member);
        assertThat(memberRepository.pageCount(1L, null, null, null, 2)).isEqualTo(1);
        member.resign();
        memberRepository.save(member);
        assertThat(memberRepository.findById(member.getId()).getState()).isEqualTo(MemberStateEnum.RESIGNED);
        // enable brings a resigned member back to NORMAL, which the VO shows as code 1, and
        // changeRole to ADMIN makes isAdmin true after reload.
        member.enable();
        member.changeRole(MemberRoleInOrgEnum.ADMIN);
        memberRepository.save(member);
        MemberEntity read = memberRepository.findById(member.getId());
        assertThat(read.isAdmin()).isTrue();
        assertThat(MemberAssembler.toVO(read).getState()).isEqualTo(1);
    }

    /**
     * Saves a PENDING invite in department 2; phone and code are set on the entity, because
     * MemberInviteDTO carries neither.
     */
    private MemberInviteEntity saveInvite(Long organizationId, String phone, String code) {
        MemberInviteDTO dto = new MemberInviteDTO();
        dto.setOrganizationId(organizationId);
        dto.setDeptId(2L);
        MemberInviteEntity invite = MemberInviteAssembler.toEntity(dto);
        invite.setInvitePhone(phone);
        invite.setInviteCode(code);
        invite.setState(MemberInviteStateEnum.PENDING);
        return memberInviteRepository.save(invite);
    }

    @Test
    void savesFindsAndClosesInvitations() {
        // Phone 13800000001 is invited in organizations 1 and 2, so the count by phone and
        // organization must be 1, not 2.
        MemberInviteEntity first = saveInvite(1L, "13800000001", "INV-1");
        MemberInviteEntity second = saveInvite(1L, "13900000002", "INV-2");
        MemberInviteEntity third = saveInvite(2L, "13800000001", "INV-3");

        assertThat(memberInviteRepository.findByInviteCode("INV-1").getId()).isEqualTo(first.getId());
        assertThat(memberInviteRepository.findByInviteCode("NONE")).isNull();
        // The phone filter 138 in organization 1 leaves only INV-1, since INV-2's phone starts
        // with 139.
        assertThat(memberInviteRepository.page(1L, "138", null, null, new ReqPage(1L, 10L)))
                .extracting(MemberInviteEntity::getInviteCode).containsExactly("INV-1");
        // Page 2 of size 1 over the two organization-1 invites holds one row.
        assertThat(memberInviteRepository.page(1L, null, "INV", null, new ReqPage(2L, 1L))).hasSize(1);
        // A null organization counts across all organizations, and state 0 is PENDING, so all
        // three invites match.
        assertThat(memberInviteRepository.pageCount(null, null, "INV", 0)).isEqualTo(3);
        assertThat(memberInviteRepository.countByInvitePhoneAndOrganizationId("13800000001", 1L)).isEqualTo(1);
        assertThat(memberInviteRepository.findByOrganizationId(1L)).hasSize(2);

        // Each invite takes a different closing transition; accept also stamps confirmTime, which
        // is checked after reload.
        first.accept();
        second.expire();
        third.cancel();
        List.of(first, second, third).forEach(memberInviteRepository::save);
        MemberInviteEntity accepted = memberInviteRepository.findById(first.getId());
        assertThat(accepted.getConfirmTime()).isNotNull();
        assertThat(memberInviteRepository.findById(second.getId()).getState()).isEqualTo(MemberInviteStateEnum.EXPIRED);
        assertThat(memberInviteRepository.findById(third.getId()).getState()).isEqualTo(MemberInviteStateEnum.CANCELLED);
        // Only the accepted invite in organization 1 has state 1.
        assertThat(memberInviteRepository.pageCount(1L, null, null, 1)).isEqualTo(1);
        MemberInviteVO vo = MemberInviteAssembler.toVO(accepted);
        assertThat(vo.getState()).isEqualTo(1);
        assertThat(vo.getStateDesc()).isEqualTo("已接受");
    }

    /**
     * Saves a VALID link for organization 1 with the given code and cap; the DTO has no code or
     * state, so both are set on the entity.
     */
    private InviteLinkEntity saveLink(String code, Integer maxUseCount) {
        InviteLinkDTO dto = new InviteLinkDTO();
        dto.setOrganizationId(1L);
        dto.setMaxUseCount(maxUseCount);
        InviteLinkEntity link = InviteLinkAssembler.toEntity(dto);
        link.setInviteCode(code);
        link.setState(InviteLinkStateEnum.VALID);
        return inviteLinkRepository.save(link);
    }

    @Test
    void savesFindsUsesAndClosesInviteLinks() {
        // LINK-1 allows 2 uses, LINK-2 has no cap but expired a minute ago, and LINK-3 has cap 0,
        // which also means unlimited.
        InviteLinkEntity limited = saveLink("LINK-1", 2);
        InviteLinkEntity timed = saveLink("LINK-2", null);
        timed.setExpireTime(LocalDateTime.now().minusMinutes(1));
        inviteLinkRepository.save(timed);
        InviteLinkEntity other = saveLink("LINK-3", 0);

        InviteLinkEntity link = inviteLinkRepository.findByInviteCode("LINK-1");
        assertThat(link.isUsable()).isTrue();
        // Two uses reach the cap of 2, so the reloaded link is unusable even though its state
        // stays VALID.
        link.incrementUseCount();
        link.incrementUseCount();
        inviteLinkRepository.save(link);
        link = inviteLinkRepository.findById(limited.getId());
        assertThat(link.getUseCount()).isEqualTo(2);
        assertThat(link.isUsable()).isFalse();
        // Expiry alone makes LINK-2 unusable while its stored state is still VALID.
        assertThat(inviteLinkRepository.findById(timed.getId()).isUsable()).isFalse();

        other.disable();
        inviteLinkRepository.save(other);
        timed.expire();
        inviteLinkRepository.save(timed);
        assertThat(inviteLinkRepository.findById(other.getId()).getState()).isEqualTo(InviteLinkStateEnum.DISABLED);
        // After expire, state 2 matches only LINK-2; LINK-3 now holds code 3, DISABLED.
        assertThat(inviteLinkRepository.page(1L, null, "LINK", 2, new ReqPage(1L, 10L)))
                .extracting(InviteLinkEntity::getId).containsExactly(timed.getId());
        // Page 2 of size 2 over three links holds one row.
        assertThat(inviteLinkRepository.page(1L, null, "LINK", null, new ReqPage(2L, 2L))).hasSize(1);
        // Only LINK-1, used up but never closed, still has state 1.
        assertThat(inviteLinkRepository.pageCount(1L, null, "LINK", 1)).isEqualTo(1);
        assertThat(inviteLinkRepository.findByOrganizationId(1L)).hasSize(3);
        // The VO carries the raw code 1, VALID, for the used-up link.
        assertThat(InviteLinkAssembler.toVO(link).getState()).isEqualTo(1);
    }

    /**
     * Saves a PENDING join request for organization 1, named after the user id, with type 1 for
     * APPLY or 2 for INVITE_LINK.
     */
    private MemberRequestEntity saveRequest(Long userId, Integer type) {
        MemberRequestDTO dto = new MemberRequestDTO();
        dto.setOrganizationId(1L);
        dto.setUserId(userId);
        dto.setName("申请人" + userId);
        dto.setType(type);
        MemberRequestEntity request = MemberRequestAssembler.toEntity(dto);
        request.setState(MemberRequestStateEnum.PENDING);
        return memberRequestRepository.save(request);
    }

    @Test
    void savesReviewsAndFiltersJoinRequests() {
        MemberRequestEntity approved = saveRequest(21L, 1);
        MemberRequestEntity rejected = saveRequest(22L, 1);
        saveRequest(23L, 2);
        // approve and reject both record reviewer 9, and reject also keeps the reason text.
        approved.approve(9L);
        memberRequestRepository.save(approved);
        rejected.reject("名额已满", 9L);
        memberRequestRepository.save(rejected);

        MemberRequestEntity read = memberRequestRepository.findByUserIdAndOrganizationId(21L, 1L);
        assertThat(read.getState()).isEqualTo(MemberRequestStateEnum.APPROVED);
        assertThat(read.getAuditBy()).isEqualTo(9L);
        assertThat(read.getAuditTime()).isNotNull();
        assertThat(memberRequestRepository.findById(rejected.getId()).getRejectReason()).isEqualTo("名额已满");
        assertThat(memberRequestRepository.findByUserIdAndOrganizationId(23L, 1L).getType())
                .isEqualTo(MemberRequestTypeEnum.INVITE_LINK);
        assertThat(memberRequestRepository.countByUserIdAndOrganizationId(22L, 1L)).isEqualTo(1);
        assertThat(memberRequestRepository.findByOrganizationId(1L)).hasSize(3);

        // State 0 leaves only user 23, the one request still PENDING, so the fifth argument
        // filters by state.
        assertThat(memberRequestRepository.page(1L, null, null, null, 0, null, new ReqPage(1L, 10L)))
                .extracting(MemberRequestEntity::getUserId).containsExactly(23L);
        // The sixth argument filters by type: state 2 matches the rejected request, type 2 the
        // invite-link request, and state 1 with type 1 the approved one.
        assertThat(memberRequestRepository.pageCount(1L, null, null, null, 2, null)).isEqualTo(1);
        assertThat(memberRequestRepository.pageCount(1L, null, null, null, null, 2)).isEqualTo(1);
        assertThat(memberRequestRepository.pageCount(1L, null, null, null, 1, 1)).isEqualTo(1);
        // The name fragment 申请人 matches all three requests and type 1 narrows them to two, so page
        // 2 of size 1 holds one row.
        assertThat(memberRequestRepository.page(1L, "申请人", null, null, null, 1, new ReqPage(2L, 1L))).hasSize(1);
        // The VO carries type and state as raw codes, both 1 for an approved APPLY request.
        MemberRequestVO vo = MemberRequestAssembler.toVO(read);
        assertThat(vo.getType()).isEqualTo(1);
        assertThat(vo.getState()).isEqualTo(1);
    }
}
