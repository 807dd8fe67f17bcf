package cn.obvanex.org.domain.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 组织创建事件
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrganizationCreatedEvent extends DomainEvent {
    
    private String name;
    private String code;
    private Long createBy;
    
    /**
     * 创建事件
     * 
     * @param orgId 组织ID
     * @param name 组织名称
     * @param code 组织编码
     * @param createBy 创建人ID
     * @return 事件对象
     */
    public static OrganizationCreatedEvent of(Long orgId, String name, String code, Long createBy) {
        // The orgId must already be assigned, because it becomes aggregateId. The fixed type
        // string identifies this event kind.
        OrganizationCreatedEvent event = new OrganizationCreatedEvent();
        event.setName(name);
        event.setCode(code);
        event.setCreateBy(createBy);
        return create(event, "org.organization.created", orgId);
    }
}
