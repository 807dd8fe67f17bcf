/*
 * Registers a MyBatis mapper that inherits BaseMapper's generic insert, update, delete and query
 * methods for MemberPO rows.
 */
package cn.obvanex.org.repository.mapper;

import cn.obvanex.org.repository.po.MemberPO;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MemberMapper extends BaseMapper<MemberPO> {
}
