package cn.obvanex.org.domain.event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.time.LocalDateTime;
import java.util.UUID;

/**
 * 领域事件基类
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public abstract class DomainEvent {
    
    /**
     * 事件ID（唯一标识）
     */
    private String eventId;
    
    /**
     * 事件类型
     */
    private String eventType;
    
    /**
     * 聚合根ID
     */
    private Long aggregateId;
    
    /**
     * 事件发生时间
     */
    private LocalDateTime occurredAt;
    
    /**
     * 创建事件
     * 
     * @param event 事件对象
     * @param eventType 事件类型
     * @param aggregateId 聚合根ID
     * @param <T> 事件类型
     * @return 事件对象
     */
    protected static <T extends DomainEvent> T create(T event, String eventType, Long aggregateId) {
        // This fills the common fields on the passed instance and returns it. Each call gets a
        // fresh random id, and occurredAt is the creation time, not the publish time.
        event.setEventId(UUID.randomUUID().toString());
        event.setEventType(eventType);
        event.setAggregateId(aggregateId);
        event.setOccurredAt(LocalDateTime.now());
        return event;
    }
}
