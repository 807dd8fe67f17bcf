/*
 * Answers department queries by building MyBatis-Plus lambda conditions over DeptPO, running them
 * through the baseMapper inherited from MybatisPlusRepositoryDelegate, and turning each row into a
 * DeptEntity with the inherited toEntity. A paged listing takes two calls: page returns the rows
 * of one page and pageCount returns the total under the same filters. The two filter blocks must
 * therefore stay identical. The list methods return rows ordered by sort.
 */
package cn.obvanex.org.repository.repository;

import cn.hutool.core.util.StrUtil;
import cn.structure.common.vo.ReqPage;
import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.DeptEntity;
import cn.obvanex.org.infra.repository.delegate.DeptRepositoryDelegate;
import cn.obvanex.org.repository.po.DeptPO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class DeptMybatisPlusDelegate
        extends MybatisPlusRepositoryDelegate<DeptEntity, DeptPO, Long>
        implements DeptRepositoryDelegate {

    @Override
    public long countByParentId(Long parentId) {
        // The parentId is matched exactly. A null binds SQL NULL, which equality never matches, so
        // the count is then zero.
        return baseMapper.selectCount(Wrappers.<DeptPO>lambdaQuery()
                .eq(DeptPO::getParentId, parentId));
    }

    @Override
    public long countByOrganizationId(Long organizationId) {
        return baseMapper.selectCount(Wrappers.<DeptPO>lambdaQuery()
                .eq(DeptPO::getOrganizationId, organizationId));
    }

    @Override
    public List<DeptEntity> page(Long organizationId, String name, Long parentId, Boolean enabled, ReqPage reqPage) {
        // The page number is 1-based, so page 3 with size 20 skips 40 rows and returns rows 41 to
        // 60.
        Page<DeptPO> page = new Page<>(reqPage.getPage(), reqPage.getSize());
        LambdaQueryWrapper<DeptPO> wrapper = Wrappers.lambdaQuery();
        
        // Each null filter is left out rather than matched. Calling with every filter null or
        // blank lists all departments.
        if (organizationId != null) {
            wrapper.eq(DeptPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(name)) {
            // like matches the text anywhere in the name (%name%), so "dev" finds "R&D devices".
            // Null, empty and whitespace-only names add no condition.
            wrapper.like(DeptPO::getName, name);
        }
        if (parentId != null) {
            wrapper.eq(DeptPO::getParentId, parentId);
        }
        if (enabled != null) {
            wrapper.eq(DeptPO::getEnabled, enabled);
        }
        // Rows with equal sort are ordered by id, so each row falls on exactly one page.
        wrapper.orderByAsc(DeptPO::getSort);
        wrapper.orderByAsc(DeptPO::getId);

        // Only the records are returned. Any total the Page carries is dropped, and callers get it
        // from pageCount.
        IPage<DeptPO> result = baseMapper.selectPage(page, wrapper);
        return result.getRecords().stream().map(this::toEntity).toList();
    }

    @Override
    public long pageCount(Long organizationId, String name, Long parentId, Boolean enabled) {
        // These conditions must mirror page. Without that, the reported total stops matching the
        // rows that are listed.
        LambdaQueryWrapper<DeptPO> wrapper = Wrappers.lambdaQuery();
        
        if (organizationId != null) {
            wrapper.eq(DeptPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(name)) {
            wrapper.like(DeptPO::getName, name);
        }
        if (parentId != null) {
            wrapper.eq(DeptPO::getParentId, parentId);
        }
        if (enabled != null) {
            wrapper.eq(DeptPO::getEnabled, enabled);
        }

        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<DeptEntity> findTree(Long organizationId) {
        List<DeptPO> pos = baseMapper.selectList(Wrappers.<DeptPO>lambdaQuery()
                .eq(organizationId != null, DeptPO::getOrganizationId, organizationId)
                .orderByAsc(DeptPO::getSort));
        return pos.stream().map(this::toEntity).toList();
    }

    @Override
    public List<DeptEntity> findByOrganizationId(Long organizationId) {
        List<DeptPO> pos = baseMapper.selectList(Wrappers.<DeptPO>lambdaQuery()
                .eq(DeptPO::getOrganizationId, organizationId)
                .orderByAsc(DeptPO::getSort));
        // Stream.toList yields an unmodifiable list, so callers cannot add or remove entries.
        return pos.stream().map(this::toEntity).toList();
    }
}
