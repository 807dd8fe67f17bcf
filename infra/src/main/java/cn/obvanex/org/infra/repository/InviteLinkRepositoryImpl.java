/*
 * Gives the domain layer invite-link storage through InviteLinkRepository, registered as the
 * Spring bean named inviteLinkRepository. Every method forwards its arguments unchanged to the
 * typed delegate and returns its answer directly, with no extra checks.
 */
package cn.obvanex.org.infra.repository;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryFacade;
import cn.obvanex.org.domain.entity.InviteLinkEntity;
import cn.obvanex.org.domain.repository.InviteLinkRepository;
import cn.obvanex.org.infra.repository.delegate.InviteLinkRepositoryDelegate;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("inviteLinkRepository")
public class InviteLinkRepositoryImpl extends RepositoryFacade<InviteLinkEntity, Long, InviteLinkRepositoryDelegate> implements InviteLinkRepository {

    @Override
    public InviteLinkEntity findByInviteCode(String inviteCode) {
        // Returns a single entity rather than a list, so the delegate decides the outcome when no
        // link or several links carry the code.
        return getDelegate().findByInviteCode(inviteCode);
    }

    @Override
    public List<InviteLinkEntity> page(Long organizationId, String organizationName, String inviteCode, Integer state, ReqPage reqPage) {
        // page and pageCount share the organization id, organization name, invite code and state
        // filters. Only page takes a ReqPage, so a listing should call both with matching filters.
        return getDelegate().page(organizationId, organizationName, inviteCode, state, reqPage);
    }

    @Override
    public long pageCount(Long organizationId, String organizationName, String inviteCode, Integer state) {
        return getDelegate().pageCount(organizationId, organizationName, inviteCode, state);
    }

    @Override
    public List<InviteLinkEntity> findByOrganizationId(Long organizationId) {
        return getDelegate().findByOrganizationId(organizationId);
    }
}
