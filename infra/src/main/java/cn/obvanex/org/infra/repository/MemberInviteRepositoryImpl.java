/*
 * Gives the domain layer member-invite storage through MemberInviteRepository, registered as the
 * Spring bean named memberInviteRepository. Each method hands its arguments unchanged to the
 * delegate from getDelegate() and returns the delegate's result as is. No validation or paging
 * happens in this class.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.MemberInviteEntity;
import cn.obvanex.org.domain.repository.MemberInviteRepository;
import cn.obvanex.org.infra.repository.delegate.MemberInviteRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("memberInviteRepository")
public class MemberInviteRepositoryImpl extends RepositoryFacade<MemberInviteEntity, Long, MemberInviteRepositoryDelegate> implements MemberInviteRepository {

    @Override
    public long countByInvitePhoneAndOrganizationId(String invitePhone, Long organizationId) {
        // The count comes straight from the delegate as a primitive long, so the result is never
        // null.
        return getDelegate().countByInvitePhoneAndOrganizationId(invitePhone, organizationId);
    }

    @Override
    public List<MemberInviteEntity> page(Long organizationId, String invitePhone, String inviteCode, Integer state, ReqPage reqPage) {
        // Keep the phone, code, state and organization filters identical when calling pageCount,
        // so the total matches the rows this page comes from.
        return getDelegate().page(organizationId, invitePhone, inviteCode, state, reqPage);
    }

    @Override
    public long pageCount(Long organizationId, String invitePhone, String inviteCode, Integer state) {
        return getDelegate().pageCount(organizationId, invitePhone, inviteCode, state);
    }

    @Override
    public MemberInviteEntity findByInviteCode(String inviteCode) {
        // Returns one entity, not a list; the delegate decides what happens when no invite or
        // several invites share the code.
        return getDelegate().findByInviteCode(inviteCode);
    }

    @Override
    public List<MemberInviteEntity> findByOrganizationId(Long organizationId) {
        return getDelegate().findByOrganizationId(organizationId);
    }
}
