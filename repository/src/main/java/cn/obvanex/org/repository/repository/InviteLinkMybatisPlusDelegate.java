/*
 * Answers invite-link queries by building MyBatis-Plus lambda conditions over InviteLinkPO,
 * running them on the inherited baseMapper and converting the rows with the inherited toEntity.
 * Lookup by invite code is an exact single-row match. Paged listing is split between page, which
 * fetches one page of rows, and pageCount, which counts all rows under the same optional filters.
 * The two methods must keep matching conditions for the total to describe the rows.
 */
package cn.obvanex.org.repository.repository;

import cn.hutool.core.util.StrUtil;
import cn.structure.common.vo.ReqPage;
import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.InviteLinkEntity;
import cn.obvanex.org.infra.repository.delegate.InviteLinkRepositoryDelegate;
import cn.obvanex.org.repository.po.InviteLinkPO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class InviteLinkMybatisPlusDelegate
        extends MybatisPlusRepositoryDelegate<InviteLinkEntity, InviteLinkPO, Long>
        implements InviteLinkRepositoryDelegate {

    @Override
    public InviteLinkEntity findByInviteCode(String inviteCode) {
        // The code must match exactly. selectOne yields null when no row matches, and that null is
        // handed to toEntity unchanged.
        InviteLinkPO po = baseMapper.selectOne(Wrappers.<InviteLinkPO>lambdaQuery()
                .eq(InviteLinkPO::getInviteCode, inviteCode));
        return toEntity(po);
    }

    @Override
    public List<InviteLinkEntity> page(Long organizationId, String organizationName, String inviteCode, Integer state, ReqPage reqPage) {
        // reqPage's page is 1-based: page 2 with size 10 returns rows 11 to 20 of the filtered,
        // ordered set.
        Page<InviteLinkPO> page = new Page<>(reqPage.getPage(), reqPage.getSize());
        LambdaQueryWrapper<InviteLinkPO> wrapper = Wrappers.lambdaQuery();
        
        // Null ids and states are left out rather than matched, so an all-null call lists links of
        // every organization.
        if (organizationId != null) {
            wrapper.eq(InviteLinkPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(organizationName)) {
            // This is a partial match on the organization name stored on the link row (%name%).
            wrapper.like(InviteLinkPO::getOrganizationName, organizationName);
        }
        if (StrUtil.isNotBlank(inviteCode)) {
            // Unlike findByInviteCode, this is a contains match: "ab" matches every code holding
            // "ab" anywhere.
            wrapper.like(InviteLinkPO::getInviteCode, inviteCode);
        }
        if (state != null) {
            wrapper.eq(InviteLinkPO::getState, state);
        }
        // Newest first, then by id, so rows with equal createTime keep their place across pages.
        wrapper.orderByDesc(InviteLinkPO::getCreateTime);
        wrapper.orderByDesc(InviteLinkPO::getId);

        // The records are kept and the Page's total is discarded, so callers must call pageCount
        // for the count.
        IPage<InviteLinkPO> result = baseMapper.selectPage(page, wrapper);
        return result.getRecords().stream().map(this::toEntity).toList();
    }

    @Override
    public long pageCount(Long organizationId, String organizationName, String inviteCode, Integer state) {
        // These conditions must match page one for one, or the total and the listed rows describe
        // different sets.
        LambdaQueryWrapper<InviteLinkPO> wrapper = Wrappers.lambdaQuery();
        
        if (organizationId != null) {
            wrapper.eq(InviteLinkPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(organizationName)) {
            wrapper.like(InviteLinkPO::getOrganizationName, organizationName);
        }
        if (StrUtil.isNotBlank(inviteCode)) {
            wrapper.like(InviteLinkPO::getInviteCode, inviteCode);
        }
        if (state != null) {
            wrapper.eq(InviteLinkPO::getState, state);
        }

        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<InviteLinkEntity> findByOrganizationId(Long organizationId) {
        // No ordering is requested, so rows come back in whatever order the database returns. A
        // null organizationId matches no rows.
        List<InviteLinkPO> pos = baseMapper.selectList(Wrappers.<InviteLinkPO>lambdaQuery()
                .eq(InviteLinkPO::getOrganizationId, organizationId));
        return pos.stream().map(this::toEntity).toList();
    }
}
