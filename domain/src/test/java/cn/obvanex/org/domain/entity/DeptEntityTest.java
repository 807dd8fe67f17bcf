/*
 * Checks how a department builds its tree path from its parent's path and when it counts as a
 * root.
 */
package cn.obvanex.org.domain.entity;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

/**
 * 部门树路径与根部门规则
 */
class DeptEntityTest {

    @Test
    void treePathAppendsTheIdToTheParentPathOrStartsANewOne() {
        DeptEntity dept = DeptEntity.builder().id(3L).parentId(2L).build();
        // Parent path ,1,2, plus id 3 gives ,1,2,3,; a null or empty parent path starts over at
        // ,3,.
        dept.buildTreePath(",1,2,");
        assertThat(dept.getTreePath()).isEqualTo(",1,2,3,");
        dept.buildTreePath(null);
        assertThat(dept.getTreePath()).isEqualTo(",3,");
        dept.buildTreePath("");
        assertThat(dept.getTreePath()).isEqualTo(",3,");

        // Only a parentId of 0 or null makes a root, so id 3 under parent 2 is not one.
        assertThat(dept.isRoot()).isFalse();
        assertThat(DeptEntity.builder().parentId(0L).build().isRoot()).isTrue();
        assertThat(new DeptEntity().isRoot()).isTrue();
    }
}
