package cn.obvanex.org.infra.repository.delegate;

import cn.structure.common.vo.ReqPage;
import cn.structure.infra.repository.RepositoryDelegate;
import cn.obvanex.org.domain.entity.OrganizationEntity;

import java.util.List;

/**
 * Organizations keyed by a Long id. countByCodeAndNeId takes the code first and the id second, the
 * reverse of its doc order. page and pageCount also filter on state, type and industry, which the
 * docs leave out, and must change together.
 */
public interface OrganizationRepositoryDelegate extends RepositoryDelegate<OrganizationEntity, Long> {
    /**
     * 根据编码查询
     *
     * @param code 编码
     * @return 数量
     */
    long countByCode(String code);

    /**
     * 根据id和编码查询
     *
     * @param code 编码
     * @param id   id
     * @return 数量
     */
    long countByCodeAndNeId(String code, Long id);

    /**
     * 分页查询
     *
     * @param name    名称
     * @param code    编码
     * @param reqPage 分页参数
     * @return 列表
     */
    List<OrganizationEntity> page(String name, String code, Integer state, Integer type, String industry, ReqPage reqPage);

    /**
     * 分页查询数量
     *
     * @param name    名称
     * @param code    编码
     * @return 数量
     */
    long pageCount(String name, String code, Integer state, Integer type, String industry);

    /**
     * 查询机构
     *
     * @param state 状态
     * @return 列表
     */
    List<OrganizationEntity> findByState(Integer state);

    /**
     * 统计个人创建的机构
     *
     * @param userId 用户id
     * @return 数量
     */
    long countByCreator(Long userId);
}
