/*
 * Pins down when an invite link may still be used: it must be VALID, not past its expire time, and
 * below its use cap. A null or zero cap means unlimited.
 */
package cn.obvanex.org.domain.entity;

import static org.assertj.core.api.Assertions.assertThat;

import cn.obvanex.org.common.enums.InviteLinkStateEnum;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

/**
 * 邀请链接可用性规则
 */
class InviteLinkEntityTest {

    /**
     * Builds a VALID link with no expire time, so only the two counts decide usability.
     */
    private static InviteLinkEntity link(Integer maxUseCount, Integer useCount) {
        return InviteLinkEntity.builder().state(InviteLinkStateEnum.VALID).maxUseCount(maxUseCount).useCount(useCount).build();
    }

    @Test
    void usableOnlyWhileValidUnexpiredAndNotUsedUp() {
        assertThat(link(3, 2).isUsable()).isTrue();
        assertThat(link(3, 3).isUsable()).isFalse();
        // A null or a zero cap both count as unlimited, so 100 uses still pass, and a null use
        // count does not block the link.
        assertThat(link(null, 100).isUsable()).isTrue();
        assertThat(link(0, 100).isUsable()).isTrue();
        assertThat(link(3, null).isUsable()).isTrue();

        InviteLinkEntity timed = link(null, null);
        timed.setExpireTime(LocalDateTime.now().plusHours(1));
        assertThat(timed.isUsable()).isTrue();
        // One second in the past already counts as expired.
        timed.setExpireTime(LocalDateTime.now().minusSeconds(1));
        assertThat(timed.isExpired()).isTrue();
        assertThat(timed.isUsable()).isFalse();

        InviteLinkEntity disabled = link(null, null);
        disabled.disable();
        assertThat(disabled.isUsable()).isFalse();
        InviteLinkEntity expired = link(null, null);
        expired.expire();
        assertThat(expired.isUsable()).isFalse();

        // Incrementing a null count gives 1, which uses up a cap of 1.
        InviteLinkEntity counted = link(1, null);
        counted.incrementUseCount();
        assertThat(counted.getUseCount()).isEqualTo(1);
        assertThat(counted.hasRemainingUsage()).isFalse();
    }
}
