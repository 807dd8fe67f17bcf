/*
 * Queries organization rows through the MyBatis-Plus mapper inherited from the base class and
 * converts them to domain entities with the inherited toEntity. page and pageCount share one set
 * of optional filters, so a list screen gets its slice and its total from two queries that must
 * agree. countByCode and countByCodeAndNeId count code matches, the second able to leave one id
 * out of the count. The remaining methods select by state or count by creator.
 */
package cn.obvanex.org.repository.repository;

import cn.hutool.core.util.StrUtil;
import cn.structure.common.vo.ReqPage;
import cn.structure.infra.mybatis.plus.repository.MybatisPlusRepositoryDelegate;
import cn.obvanex.org.domain.entity.OrganizationEntity;
import cn.obvanex.org.infra.repository.delegate.OrganizationRepositoryDelegate;
import cn.obvanex.org.repository.po.OrganizationPO;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Organization 仓储委托实现 - MyBatis-Plus 使用层
 */
@Component
public class OrganizationMybatisPlusDelegate extends MybatisPlusRepositoryDelegate<OrganizationEntity, OrganizationPO, Long> implements OrganizationRepositoryDelegate {

    private static final Logger log = LoggerFactory.getLogger(OrganizationMybatisPlusDelegate.class);

    @Override
    public long countByCode(String code) {
        // Counts exact code matches; zero means no organization uses the code.
        return baseMapper.selectCount(Wrappers.<OrganizationPO>lambdaQuery()
                .eq(OrganizationPO::getCode, code));
    }

    @Override
    public long countByCodeAndNeId(String code, Long excludeId) {
        // ne with a condition flag adds "id <> excludeId" only when excludeId is non-null; with
        // null it counts like countByCode. Example: code "A01" held only by id 5 gives 0 with
        // excludeId 5 and 1 with excludeId 7.
        return baseMapper.selectCount(Wrappers.<OrganizationPO>lambdaQuery()
                .eq(OrganizationPO::getCode, code)
                .ne(excludeId != null, OrganizationPO::getId, excludeId));
    }

    @Override
    public List<OrganizationEntity> page(String name, String code, Integer state, Integer type,
                                         String industry, ReqPage reqPage) {
        // MyBatis-Plus pages start at 1, so page 3 with size 20 covers rows 41 to 60.
        Page<OrganizationPO> page = new Page<>(reqPage.getPage(), reqPage.getSize());
        LambdaQueryWrapper<OrganizationPO> wrapper = Wrappers.lambdaQuery();

        // Name, code and industry use a contains-match like, state and type need exact equality;
        // blank strings and nulls add no condition, so an empty search lists every organization.
        if (StrUtil.isNotBlank(name)) {
            wrapper.like(OrganizationPO::getName, name);
        }
        if (StrUtil.isNotBlank(code)) {
            wrapper.like(OrganizationPO::getCode, code);
        }
        if (state != null) {
            wrapper.eq(OrganizationPO::getState, state);
        }
        if (type != null) {
            wrapper.eq(OrganizationPO::getType, type);
        }
        if (StrUtil.isNotBlank(industry)) {
            wrapper.like(OrganizationPO::getIndustry, industry);
        }

        // The id tiebreak keeps rows with equal creation times in a fixed order across pages.
        wrapper.orderByDesc(OrganizationPO::getCreateTime);
        wrapper.orderByDesc(OrganizationPO::getId);

        // Only the page records are returned; the total comes from pageCount.
        IPage<OrganizationPO> result = baseMapper.selectPage(page, wrapper);
        return result.getRecords().stream()
                .map(this::toEntity)
                .toList();
    }

    @Override
    public long pageCount(String name, String code, Integer state, Integer type, String industry) {
        // Repeats the filters of page without paging or ordering; a filter changed in one method
        // must be changed in the other or totals drift from the listed rows.
        LambdaQueryWrapper<OrganizationPO> wrapper = Wrappers.lambdaQuery();

        if (StrUtil.isNotBlank(name)) {
            wrapper.like(OrganizationPO::getName, name);
        }
        if (StrUtil.isNotBlank(code)) {
            wrapper.like(OrganizationPO::getCode, code);
        }
        if (state != null) {
            wrapper.eq(OrganizationPO::getState, state);
        }
        if (type != null) {
            wrapper.eq(OrganizationPO::getType, type);
        }
        if (StrUtil.isNotBlank(industry)) {
            wrapper.like(OrganizationPO::getIndustry, industry);
        }

        return baseMapper.selectCount(wrapper);
    }

    @Override
    public List<OrganizationEntity> findByState(Integer state) {
        // Returns every organization in the given state, unordered; an empty list when none match.
        List<OrganizationPO> pos = baseMapper.selectList(Wrappers.<OrganizationPO>lambdaQuery()
                .eq(OrganizationPO::getState, state));
        return pos.stream().map(this::toEntity).toList();
    }

    @Override
    public long countByCreator(Long createBy) {
        // Counts organizations whose createBy equals the given id.
        return baseMapper.selectCount(Wrappers.<OrganizationPO>lambdaQuery()
                .eq(OrganizationPO::getCreateBy, createBy));
    }
}
