/*
 * Checked exception carrying only a message, thrown by Table's map-taking add methods.
 */
package io.github.lordelia.datastructures;

public class DuplicateIdentifierException extends Exception {
    public DuplicateIdentifierException(String message) {
        super(message);
    }
}
