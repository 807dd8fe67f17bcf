/*
 * Registers a MyBatis mapper that inherits BaseMapper's generic insert, update, delete and query
 * methods for InviteLinkPO rows.
 */
package cn.obvanex.org.repository.mapper;

import cn.obvanex.org.repository.po.InviteLinkPO;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InviteLinkMapper extends BaseMapper<InviteLinkPO> {
}
