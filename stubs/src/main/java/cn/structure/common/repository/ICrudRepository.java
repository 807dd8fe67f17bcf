// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.common.repository;

/**
 * 通用仓储接口
 */
public interface ICrudRepository<T, ID> {

    /**
     * 根据ID查询，不存在返回 null
     */
    T findById(ID id);

    /**
     * 保存：无ID新增，有ID更新，返回带ID的实体
     */
    T save(T entity);
}
