// Stand-in for the outside cn.structure library, which no registry serves: written from this
// project's callers, with only the members they call.
package cn.structure.infra.mybatis.plus.repository;

import cn.structure.infra.repository.RepositoryDelegate;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.util.Arrays;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;

/**
 * MyBatis-Plus 仓储委托基类
 * <p>实体与 PO 按同名属性转换，枚举以其 code 存储；id 属性为主键。</p>
 */
public abstract class MybatisPlusRepositoryDelegate<E, P, ID extends Serializable> implements RepositoryDelegate<E, ID> {

    @Autowired
    protected BaseMapper<P> baseMapper;

    private final Class<?>[] types = GenericTypeResolver.resolveTypeArguments(getClass(), MybatisPlusRepositoryDelegate.class);

    @Override
    public E findById(ID id) {
        return toEntity(baseMapper.selectById(id));
    }

    @Override
    public E save(E entity) {
        @SuppressWarnings("unchecked")
        P po = (P) copy(entity, types[1]);
        BeanWrapper saved = new BeanWrapperImpl(entity);
        if (saved.getPropertyValue("id") == null) {
            baseMapper.insert(po);
            saved.setPropertyValue("id", new BeanWrapperImpl(po).getPropertyValue("id"));
        } else {
            baseMapper.updateById(po);
        }
        return entity;
    }

    /**
     * PO 转实体，null 返回 null
     */
    @SuppressWarnings("unchecked")
    protected E toEntity(P po) {
        return po == null ? null : (E) copy(po, types[0]);
    }

    private static Object copy(Object source, Class<?> targetType) {
        Object target = BeanUtils.instantiateClass(targetType);
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            String name = property.getName();
            if (!from.isReadableProperty(name) || !to.isWritableProperty(name)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            Class<?> type = to.getPropertyType(name);
            if (value instanceof Enum<?> && !type.isEnum()) {
                value = new BeanWrapperImpl(value).getPropertyValue("code");
            } else if (value != null && type.isEnum()) {
                Object code = value;
                value = Arrays.stream(type.getEnumConstants())
                        .filter(e -> code.equals(new BeanWrapperImpl(e).getPropertyValue("code")))
                        .findFirst().orElse(null);
            }
            to.setPropertyValue(name, value);
        }
        return target;
    }
}
