/*
 * Registers a MyBatis mapper that inherits BaseMapper's generic insert, update, delete and query
 * methods for DeptPO rows.
 */
package cn.obvanex.org.repository.mapper;

import cn.obvanex.org.repository.po.DeptPO;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeptMapper extends BaseMapper<DeptPO> {
}
