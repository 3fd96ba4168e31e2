/*
 * Tests HashMapTable through Table on a fixture with rows 1, 2 and columns a, b; cells for unknown
 * row 3 and column c are dropped, leaving only a/1 = xyz and b/2 = 5.
 */
package io.github.lordelia.datastructures;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class HashMapTableTest {
    private Table<Object, String, Integer> table = new HashMapTable<>();

    public HashMapTableTest() throws Exception {
        table.addRow(1);
        table.addColumn("a", Map.of(1, "xyz", 3, 0));
        table.addColumn("b");
        table.addRow(2, Map.of("b", 5, "c", 0));
    }

    @Test
    public void fillsAndReads() {
        // b/1 was never set, so the fallback comes back.
        assertEquals("-", table.getOrElse("b", 1, "-"));
        assertThrows(DuplicateIdentifierException.class, () -> table.addRow(1, Map.of()));
        assertThrows(NoSuchElementException.class, () -> table.set("c", 1, 0));
    }

    @Test
    public void changes() {
        table.set("a", 2, "w");
        table.updateRow(1, Map.of("b", 4));
        table.updateColumn("b", Map.of(2, 6));
        table.clear("a", 1);
        // a/1 was cleared, so it prints blank.
        assertEquals("t a b \n1   4 \n2 w 6 ", table.representation(2, "t"));
        assertTrue(table.clearColumn("b") && table.clearRow(2) && table.removeRow(1) && table.removeColumn("a"));
        // Only row 2 and column b remain, with b/2 cleared to one blank.
        assertEquals("tb\n2 ", table.representation(1, "t"));
    }

    @Test
    public void prints() {
        assertEquals("t a b \n1 xy  \n2   5 ", table.representation(2, "t"));
        // Zero padding prints cells empty, leaving one newline per row.
        assertEquals("\n\n", table.representation(0));
    }
}
