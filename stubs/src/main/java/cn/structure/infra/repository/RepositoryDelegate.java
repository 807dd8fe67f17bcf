// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.infra.repository;

import cn.structure.common.repository.ICrudRepository;

/**
 * 仓储委托：持久化技术的实现层
 */
public interface RepositoryDelegate<T, ID> extends ICrudRepository<T, ID> {
}
