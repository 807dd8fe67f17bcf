// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.infra.repository;

import cn.structure.common.repository.ICrudRepository;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 仓储门面：按类型注入委托，通用操作交给委托
 */
public abstract class RepositoryFacade<T, ID, D extends RepositoryDelegate<T, ID>> implements ICrudRepository<T, ID> {

    @Autowired
    private D delegate;

    protected D getDelegate() {
        return delegate;
    }

    @Override
    public T findById(ID id) {
        return delegate.findById(id);
    }

    @Override
    public T save(T entity) {
        return delegate.save(entity);
    }
}
