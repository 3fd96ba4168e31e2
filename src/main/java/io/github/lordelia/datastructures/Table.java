/*
 * Declares a generic table whose cells hold values of type V, addressed by a column identifier of
 * type C and a row identifier of type R. The map-taking add overloads declare a checked
 * DuplicateIdentifierException, while their single-argument forms return a boolean. Every show
 * overload prints through representation, whose two-argument form implementations must supply.
 */
package io.github.lordelia.datastructures;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public interface Table<V, C, R> {
    boolean addColumn(C identifier);

    /**
     * Callers must handle this checked exception, unlike the declared NoSuchElementException,
     * which is unchecked and can be thrown without declaration.
     */
    void addColumn(C identifier, Map<R, V> column) throws DuplicateIdentifierException;

    boolean addRow(R identifier);

    void addRow(R identifier, Map<C, V> row) throws DuplicateIdentifierException;

    void updateColumn(C identifier, Map<R, V> column) throws NoSuchElementException;

    void updateRow(R identifier, Map<C, V> row) throws NoSuchElementException;

    Map<C, V> getRow(R identifier) throws NoSuchElementException;

    Map<R, V> getColumn(C identifier) throws NoSuchElementException;

    V get(C columnIdentifier, R rowIdentifier);

    V getOrElse(C columnIdentifier, R rowIdentifier, V instead);

    void set(C columnIdentifier, R rowIdentifier, V object) throws NoSuchElementException;

    boolean clear(C columnIdentifier, R rowIdentifier) throws NoSuchElementException;

    boolean clearRow(R identifier) throws NoSuchElementException;

    boolean clearColumn(C identifier) throws NoSuchElementException;

    boolean removeRow(R identifier);

    boolean removeColumn(C identifier);

    Set<C> getColumnHeaders();

    Set<R> getRowIdentifiers();

    boolean contains(C columnIdentifier, R rowIdentifier);

    boolean containsColumn(C identifier);

    boolean containsRow(R identifier);

    default void show() {
        show(20);
    }

    default void show(int padding) {
        System.out.println(representation(padding));
    }

    /**
     * Uses the fixed width of 20 and passes the caller's header text through unpadded.
     */
    default void show(String tableIdentifier) {
        System.out.println(representation(20, tableIdentifier));
    }

    default void show(int padding, String tableIdentifier) {
        System.out.println(representation(padding, tableIdentifier));
    }

    default String representation(int padding) {
        // Without an explicit identifier, the header cell is blank, padded to the given width
        StringBuilder tableIdentifier = new StringBuilder();
        // Appends one space per pass until the length reaches padding, so a padding of 3 yields
        // three spaces and zero or negative padding leaves it empty.
        while (tableIdentifier.length() < padding) {
            tableIdentifier.append(" ");
        }
        return representation(padding, tableIdentifier.toString());
    }

    String representation(int padding, String tableIdentifier);
}
