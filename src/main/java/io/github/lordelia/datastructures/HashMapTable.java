/*
 * Stores values in a grid addressed by a column and a row identifier, kept as a set of column
 * headers plus, per row, a map from column to value, with headers and rows in insertion order. A
 * row or column must be added before its cells can be written, and writing to an unknown one
 * throws NoSuchElementException. Reading an unknown cell just yields null. A missing or cleared
 * cell is simply an absent entry in its row's map.
 */
package io.github.lordelia.datastructures;

import java.util.*;

/**
 * Table kept in insertion-ordered hash maps.
 */
public class HashMapTable<V, C, R> implements Table<V, C, R> {
    private final Set<C> columns = new LinkedHashSet<>();
    /**
     * Each row's map holds only the cells that were set, so a cell with no entry reads as null.
     */
    private final Map<R, Map<C, V>> rows = new LinkedHashMap<>();

    public boolean addColumn(C identifier) { return columns.add(identifier); }

    public void addColumn(C identifier, Map<R, V> column) throws DuplicateIdentifierException {
        if (!addColumn(identifier)) {
            throw new DuplicateIdentifierException("Column " + identifier);
        }
        updateColumn(identifier, column);
    }

    /**
     * A new row starts with no cells; an existing row keeps its cells and false is returned.
     */
    public boolean addRow(R identifier) { return rows.putIfAbsent(identifier, new HashMap<>()) == null; }

    public void addRow(R identifier, Map<C, V> row) throws DuplicateIdentifierException {
        if (!addRow(identifier)) {
            throw new DuplicateIdentifierException("Row " + identifier);
        }
        updateRow(identifier, row);
    }

    /**
     * An unknown column throws first; keys that are not existing rows are skipped rather than
     * creating rows.
     */
    public void updateColumn(C identifier, Map<R, V> column) {
        column(identifier);
        column.keySet().stream().filter(rows::containsKey).forEach(r -> set(identifier, r, column.get(r)));
    }

    public void updateRow(R identifier, Map<C, V> row) {
        getRow(identifier);
        row.keySet().stream().filter(columns::contains).forEach(c -> set(c, identifier, row.get(c)));
    }

    /**
     * Throws NoSuchElementException for an unknown row; callers get the live row map and write
     * cells through it.
     */
    public Map<C, V> getRow(R identifier) { return Optional.ofNullable(rows.get(identifier)).orElseThrow(); }

    /**
     * Builds a new map in row order holding only this column's non-null cells.
     */
    public Map<R, V> getColumn(C identifier) {
        column(identifier);
        Map<R, V> column = new LinkedHashMap<>();
        rows.forEach((r, row) -> Optional.ofNullable(row.get(identifier)).ifPresent(value -> column.put(r, value)));
        return column;
    }

    /**
     * Never throws for an unknown row or column: a missing row reads from an empty map and returns
     * null.
     */
    public V get(C columnIdentifier, R rowIdentifier) { return rows.getOrDefault(rowIdentifier, Map.of()).get(columnIdentifier); }

    public V getOrElse(C columnIdentifier, R rowIdentifier, V instead) { return Optional.ofNullable(get(columnIdentifier, rowIdentifier)).orElse(instead); }

    public void set(C columnIdentifier, R rowIdentifier, V object) {
        getRow(rowIdentifier).put(column(columnIdentifier), object);
    }

    /**
     * True only when a non-null value was removed.
     */
    public boolean clear(C columnIdentifier, R rowIdentifier) { return getRow(rowIdentifier).remove(column(columnIdentifier)) != null; }

    /**
     * Drops the row's non-null cells but keeps the row; true if any were dropped.
     */
    public boolean clearRow(R identifier) { return getRow(identifier).values().removeIf(Objects::nonNull); }

    /**
     * The map from getColumn is a copy, so removeIf only serves to call clear for each row; true
     * when the column held any value.
     */
    public boolean clearColumn(C identifier) { return getColumn(identifier).keySet().removeIf(r -> clear(identifier, r)); }

    public boolean removeRow(R identifier) { return rows.remove(identifier) != null; }

    /**
     * Cells are stripped from every row before the header goes; the result says whether the header
     * existed.
     */
    public boolean removeColumn(C identifier) {
        rows.values().forEach(row -> row.remove(identifier));
        return columns.remove(identifier);
    }

    public Set<C> getColumnHeaders() { return columns; }

    public Set<R> getRowIdentifiers() { return rows.keySet(); }

    public boolean contains(C columnIdentifier, R rowIdentifier) { return get(columnIdentifier, rowIdentifier) != null; }

    public boolean containsColumn(C identifier) { return columns.contains(identifier); }

    public boolean containsRow(R identifier) { return rows.containsKey(identifier); }

    public String representation(int padding, String tableIdentifier) {
        // Each cell is left-aligned and cut to exactly padding characters, so padding 2 turns xyz
        // into xy; padding of zero or less prints every cell empty.
        String cell = padding > 0 ? "%-" + padding + "." + padding + "s" : "%.0s";
        Formatter text = new Formatter().format(cell, tableIdentifier);
        columns.forEach(c -> text.format(cell, c));
        // Each row goes on a new line with its identifier, then one cell per header, blank where
        // unset.
        rows.forEach((r, row) -> {
            text.format("\n" + cell, r);
            columns.forEach(c -> text.format(cell, Objects.toString(row.get(c), "")));
        });
        return text.toString();
    }

    /**
     * Returns the identifier when it is a known column, else throws NoSuchElementException.
     */
    private C column(C identifier) { return Optional.of(identifier).filter(columns::contains).orElseThrow(); }
}
