/*
 * Answers member-invite queries through MyBatis-Plus lambda conditions over MemberInvitePO, run on
 * the inherited baseMapper and mapped with the inherited toEntity. A counter by phone and
 * organization reports how many invite rows already exist for that pair. Paging is split between
 * page, which returns one page of rows, and pageCount, which returns the total, and both apply the
 * same optional filters. The remaining lookups fetch by exact invite code or by organization.
 */
package cn.obvanex.org.repository.repository;

import cn.hutool.core.util.StrUtil;
import cn.structure.common.vo.ReqPage;
import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.MemberInviteEntity;
import cn.obvanex.org.infra.repository.delegate.MemberInviteRepositoryDelegate;
import cn.obvanex.org.repository.po.MemberInvitePO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class MemberInviteMybatisPlusDelegate
        extends MybatisPlusRepositoryDelegate<MemberInviteEntity, MemberInvitePO, Long>
        implements MemberInviteRepositoryDelegate {

    @Override
    public long countByInvitePhoneAndOrganizationId(String invitePhone, Long organizationId) {
        // Both equalities are ANDed. A phone invited to organizations 1 and 2 counts 1 for each
        // organization, not 2, and a null for either argument gives zero.
        return baseMapper.selectCount(Wrappers.<MemberInvitePO>lambdaQuery()
                .eq(MemberInvitePO::getInvitePhone, invitePhone)
                .eq(MemberInvitePO::getOrganizationId, organizationId));
    }

    @Override
    public List<MemberInviteEntity> page(Long organizationId, String invitePhone, String inviteCode, Integer state, ReqPage reqPage) {
        // reqPage's page is 1-based, so page 1 with size 15 returns the newest 15 matching
        // invites.
        Page<MemberInvitePO> page = new Page<>(reqPage.getPage(), reqPage.getSize());
        LambdaQueryWrapper<MemberInvitePO> wrapper = Wrappers.lambdaQuery();
        
        // A null organizationId or state, or a blank phone or code, adds no condition, so an
        // all-empty call lists every invite.
        if (organizationId != null) {
            wrapper.eq(MemberInvitePO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(invitePhone)) {
            // This is a contains match: "138" finds any phone with those digits anywhere, not only
            // as a prefix.
            wrapper.like(MemberInvitePO::getInvitePhone, invitePhone);
        }
        if (StrUtil.isNotBlank(inviteCode)) {
            wrapper.like(MemberInvitePO::getInviteCode, inviteCode);
        }
        if (state != null) {
            wrapper.eq(MemberInvitePO::getState, state);
        }
        // Newest first, then by id, so equal createTime values keep a fixed order across pages.
        wrapper.orderByDesc(MemberInvitePO::getCreateTime);
        wrapper.orderByDesc(MemberInvitePO::getId);

        // Only the page's records are returned. The total comes from pageCount instead.
        IPage<MemberInvitePO> result = baseMapper.selectPage(page, wrapper);
        return result.getRecords().stream().map(this::toEntity).toList();
    }

    @Override
    public long pageCount(Long organizationId, String invitePhone, String inviteCode, Integer state) {
        // This must apply exactly the conditions page applies, so the count matches the listed
        // set.
        LambdaQueryWrapper<MemberInvitePO> wrapper = Wrappers.lambdaQuery();
        
        if (organizationId != null) {
            wrapper.eq(MemberInvitePO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(invitePhone)) {
            wrapper.like(MemberInvitePO::getInvitePhone, invitePhone);
        }
        if (StrUtil.isNotBlank(inviteCode)) {
            wrapper.like(MemberInvitePO::getInviteCode, inviteCode);
        }
        if (state != null) {
            wrapper.eq(MemberInvitePO::getState, state);
        }

        return baseMapper.selectCount(wrapper);
    }

    @Override
    public MemberInviteEntity findByInviteCode(String inviteCode) {
        // This is an exact code match, unlike the like filter in page. selectOne gives null when
        // nothing matches, and toEntity receives it as is.
        MemberInvitePO po = baseMapper.selectOne(Wrappers.<MemberInvitePO>lambdaQuery()
                .eq(MemberInvitePO::getInviteCode, inviteCode));
        return toEntity(po);
    }

    @Override
    public List<MemberInviteEntity> findByOrganizationId(Long organizationId) {
        // Rows are unordered, and a null organizationId binds NULL and matches nothing.
        List<MemberInvitePO> pos = baseMapper.selectList(Wrappers.<MemberInvitePO>lambdaQuery()
                .eq(MemberInvitePO::getOrganizationId, organizationId));
        return pos.stream().map(this::toEntity).toList();
    }
}
