/*
 * Answers member queries by building MyBatis-Plus lambda conditions over MemberPO, executing them
 * on the inherited baseMapper and converting rows with the inherited toEntity. Two counters report
 * how many member rows exist for a user within an organization, or for an organization overall.
 * Paged listing uses page for one page of rows and pageCount for the total, and both apply the
 * same five optional filters. The other lookups return the members of an organization or a
 * department, or the single member row for a user in an organization.
 */
package cn.obvanex.org.repository.repository;

import cn.hutool.core.util.StrUtil;
import cn.structure.common.vo.ReqPage;
import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.MemberEntity;
import cn.obvanex.org.infra.repository.delegate.MemberRepositoryDelegate;
import cn.obvanex.org.repository.po.MemberPO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class MemberMybatisPlusDelegate
        extends MybatisPlusRepositoryDelegate<MemberEntity, MemberPO, Long>
        implements MemberRepositoryDelegate {

    @Override
    public long countByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // The user and the organization must both match, so the same user in three organizations
        // counts 1 per organization. A null for either argument binds NULL and yields zero.
        return baseMapper.selectCount(Wrappers.<MemberPO>lambdaQuery()
                .eq(MemberPO::getUserId, userId)
                .eq(MemberPO::getOrganizationId, organizationId));
    }

    @Override
    public long countByOrganizationId(Long organizationId) {
        // This counts every member row of the organization regardless of state or department. A
        // null id counts zero.
        return baseMapper.selectCount(Wrappers.<MemberPO>lambdaQuery()
                .eq(MemberPO::getOrganizationId, organizationId));
    }

    @Override
    public List<MemberEntity> page(Long organizationId, String name, String phone, Long deptId, Integer state, ReqPage reqPage) {
        // The page number is 1-based: page 4 with size 25 skips 75 rows and returns rows 76 to
        // 100.
        Page<MemberPO> page = new Page<>(reqPage.getPage(), reqPage.getSize());
        LambdaQueryWrapper<MemberPO> wrapper = Wrappers.lambdaQuery();
        
        // Each filter applies only when given. Null ids and states and blank text are skipped, so
        // an all-empty call lists every member of every organization.
        if (organizationId != null) {
            wrapper.eq(MemberPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(name)) {
            // name and phone are contains matches (%value%), so "an" finds any name with "an"
            // anywhere.
            wrapper.like(MemberPO::getName, name);
        }
        if (StrUtil.isNotBlank(phone)) {
            wrapper.like(MemberPO::getPhone, phone);
        }
        if (deptId != null) {
            // The department is matched exactly, and members of its child departments are not
            // included.
            wrapper.eq(MemberPO::getDeptId, deptId);
        }
        if (state != null) {
            wrapper.eq(MemberPO::getState, state);
        }
        // Newest first, then by id, so members with equal createTime fall on exactly one page.
        wrapper.orderByDesc(MemberPO::getCreateTime);
        wrapper.orderByDesc(MemberPO::getId);

        // Only the records are returned from the page result, and the total is left for pageCount.
        IPage<MemberPO> result = baseMapper.selectPage(page, wrapper);
        return result.getRecords().stream().map(this::toEntity).toList();
    }

    @Override
    public long pageCount(Long organizationId, String name, String phone, Long deptId, Integer state) {
        // These conditions must stay identical to page's, or the total will disagree with the rows
        // shown.
        LambdaQueryWrapper<MemberPO> wrapper = Wrappers.lambdaQuery();
        
        if (organizationId != null) {
            wrapper.eq(MemberPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(name)) {
            wrapper.like(MemberPO::getName, name);
        }
        if (StrUtil.isNotBlank(phone)) {
            wrapper.like(MemberPO::getPhone, phone);
        }
        if (deptId != null) {
            wrapper.eq(MemberPO::getDeptId, deptId);
        }
        if (state != null) {
            wrapper.eq(MemberPO::getState, state);
        }

        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<MemberEntity> findByOrganizationId(Long organizationId) {
        // Rows come back in the order the database returns them. A null organizationId binds NULL
        // and matches none.
        List<MemberPO> pos = baseMapper.selectList(Wrappers.<MemberPO>lambdaQuery()
                .eq(MemberPO::getOrganizationId, organizationId));
        return pos.stream().map(this::toEntity).toList();
    }

    @Override
    public List<MemberEntity> findByDeptId(Long deptId) {
        // Only members whose deptId equals this id are returned, with no walk down the department
        // tree and no ordering.
        List<MemberPO> pos = baseMapper.selectList(Wrappers.<MemberPO>lambdaQuery()
                .eq(MemberPO::getDeptId, deptId));
        return pos.stream().map(this::toEntity).toList();
    }

    @Override
    public MemberEntity findByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // The user and the organization must both match exactly. selectOne gives null when no
        // member row exists, and that null goes straight to toEntity.
        MemberPO po = baseMapper.selectOne(Wrappers.<MemberPO>lambdaQuery()
                .eq(MemberPO::getUserId, userId)
                .eq(MemberPO::getOrganizationId, organizationId));
        return toEntity(po);
    }
}
