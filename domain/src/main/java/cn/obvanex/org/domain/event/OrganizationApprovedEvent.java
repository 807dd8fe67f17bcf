/*
 * Records an approved organization with its name and the reviewer's ID. The of method fills these
 * two fields first, then passes the event to the base create, which adds a random event ID, the
 * fixed type string, the organization ID as aggregate ID and the current time.
 */
package cn.obvanex.org.domain.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 组织审核通过事件
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrganizationApprovedEvent extends DomainEvent {
    
    private String name;
    private Long auditBy;
    
    /**
     * 创建事件
     * 
     * @param orgId 组织ID
     * @param name 组织名称
     * @param auditBy 审核人ID
     * @return 事件对象
     */
    public static OrganizationApprovedEvent of(Long orgId, String name, Long auditBy) {
        OrganizationApprovedEvent event = new OrganizationApprovedEvent();
        event.setName(name);
        event.setAuditBy(auditBy);
        return create(event, "org.organization.approved", orgId);
    }
}
