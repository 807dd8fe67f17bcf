/*
 * Reads member request rows through the MyBatis-Plus mapper inherited from the base class, and
 * turns each row into a domain entity with the inherited toEntity. page and pageCount apply the
 * same optional filters, so a caller gets one slice of rows and the total matching count from two
 * separate queries. The other methods count or fetch requests by organization, or by user and
 * organization together. The class keeps no state of its own besides what the base class provides.
 */
package cn.obvanex.org.repository.repository;

import cn.hutool.core.util.StrUtil;
import cn.structure.common.vo.ReqPage;
import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.MemberRequestEntity;
import cn.obvanex.org.infra.repository.delegate.MemberRequestRepositoryDelegate;
import cn.obvanex.org.repository.po.MemberRequestPO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * MemberRequest 仓储委托实现 - MyBatis-Plus 使用层
 */
@Component
public class MemberRequestMybatisPlusDelegate extends MybatisPlusRepositoryDelegate<MemberRequestEntity, MemberRequestPO, Long> implements MemberRequestRepositoryDelegate {

    private static final Logger log = LoggerFactory.getLogger(MemberRequestMybatisPlusDelegate.class);

    @Override
    public long countByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // Counts rows matching both the user and the organization; any result above zero means at
        // least one request exists for that pair.
        return baseMapper.selectCount(Wrappers.<MemberRequestPO>lambdaQuery()
                .eq(MemberRequestPO::getUserId, userId)
                .eq(MemberRequestPO::getOrganizationId, organizationId));
    }

    @Override
    public List<MemberRequestEntity> page(Long organizationId, String name, String phone, Long deptId,
                                          Integer state, Integer type, ReqPage reqPage) {
        // Current page and size come from reqPage; MyBatis-Plus counts pages from 1, so page 2
        // with size 10 covers rows 11 to 20.
        Page<MemberRequestPO> page = new Page<>(reqPage.getPage(), reqPage.getSize());
        LambdaQueryWrapper<MemberRequestPO> wrapper = Wrappers.lambdaQuery();

        // Each filter is added only when its argument is present, so a null or blank argument
        // widens the result rather than matching NULL; with every argument absent the query spans
        // all rows.
        if (organizationId != null) {
            wrapper.eq(MemberRequestPO::getOrganizationId, organizationId);
        }
        // like wraps the value in wildcards, so name "li" matches any name containing "li"; phone
        // is matched the same way, while the id, type and state filters need exact equality.
        if (StrUtil.isNotBlank(name)) {
            wrapper.like(MemberRequestPO::getName, name);
        }
        if (StrUtil.isNotBlank(phone)) {
            wrapper.like(MemberRequestPO::getPhone, phone);
        }
        if (deptId != null) {
            wrapper.eq(MemberRequestPO::getDeptId, deptId);
        }
        if (type != null) {
            wrapper.eq(MemberRequestPO::getType, type);
        }
        if (state != null) {
            wrapper.eq(MemberRequestPO::getState, state);
        }

        // Sorting by creation time and then by id keeps the order stable when two rows share a
        // creation time, so rows do not shift between pages.
        wrapper.orderByDesc(MemberRequestPO::getCreateTime);
        wrapper.orderByDesc(MemberRequestPO::getId);

        // Only the records of the page are returned; callers take the total from pageCount.
        IPage<MemberRequestPO> result = baseMapper.selectPage(page, wrapper);
        return result.getRecords().stream()
                .map(this::toEntity)
                .toList();
    }

    @Override
    public long pageCount(Long organizationId, String name, String phone, Long deptId,
                          Integer state, Integer type) {
        // Builds the same conditions as page, without paging or ordering; the two must stay in
        // step or the total will not match the rows listed.
        LambdaQueryWrapper<MemberRequestPO> wrapper = Wrappers.lambdaQuery();

        if (organizationId != null) {
            wrapper.eq(MemberRequestPO::getOrganizationId, organizationId);
        }
        if (StrUtil.isNotBlank(name)) {
            wrapper.like(MemberRequestPO::getName, name);
        }
        if (StrUtil.isNotBlank(phone)) {
            wrapper.like(MemberRequestPO::getPhone, phone);
        }
        if (deptId != null) {
            wrapper.eq(MemberRequestPO::getDeptId, deptId);
        }
        if (type != null) {
            wrapper.eq(MemberRequestPO::getType, type);
        }
        if (state != null) {
            wrapper.eq(MemberRequestPO::getState, state);
        }

        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<MemberRequestEntity> findByOrganizationId(Long organizationId) {
        // Returns every request of the organization, unordered; an empty list when none match.
        List<MemberRequestPO> pos = baseMapper.selectList(Wrappers.<MemberRequestPO>lambdaQuery()
                .eq(MemberRequestPO::getOrganizationId, organizationId));
        return pos.stream().map(this::toEntity).toList();
    }

    @Override
    public MemberRequestEntity findByUserIdAndOrganizationId(Long userId, Long organizationId) {
        // Fetches the single row for the user and organization pair and converts it with toEntity.
        MemberRequestPO po = baseMapper.selectOne(Wrappers.<MemberRequestPO>lambdaQuery()
                .eq(MemberRequestPO::getUserId, userId)
                .eq(MemberRequestPO::getOrganizationId, organizationId));
        return toEntity(po);
    }
}
